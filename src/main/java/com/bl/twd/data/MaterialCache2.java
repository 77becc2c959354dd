/*
 * Loads material types and materials from two numbered API requests and hands the parsed data list
 * to a ResultCallback. Each reply is parsed with Gson into a BaseNetBean2 wrapper. Each loader
 * answers straight from its in-memory list when that list is non-empty, and otherwise asks the
 * network. loadMaterialsByType builds on loadMaterials and filters the result by a type string. A
 * null callback is allowed, because every reply path checks it before calling.
 */
package com.bl.twd.data;

import android.content.Context;

import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.callback.ResultCallback;
import com.bl.twd.network.bean.BaseNetBean2;
import com.bl.twd.network.bean.DBMaterialBean;
import com.bl.twd.network.bean.MaterialTypeBean;
import com.bl.twd.utils.GsonUtils;
import com.bl.twd.utils.StringUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MaterialCache2 {
    /**
     * Acts as the cache for loadMaterials. A non-empty list is returned as is, without a request.
     */
    List<DBMaterialBean> materials = new ArrayList<>();
    /**
     * Acts as the cache for loadMaterialTypes, with the same non-empty rule as materials.
     */
    List<MaterialTypeBean> materialTypes = new ArrayList<>();


    private MaterialCache2() {
    }

    private static MaterialCache2 instance;

    public static MaterialCache2 getInstance() {
        if (instance == null) {
            synchronized (MaterialCache2.class) {
                if (instance == null) {
                    instance = new MaterialCache2();
                }
            }
        }
        return instance;
    }

    public void loadMaterialTypes(Context context, ResultCallback<List<MaterialTypeBean>> callback) {
        // Only an empty list triggers the request. The parsed reply goes to the callback and is
        // not written back into materialTypes.
        if (materialTypes.isEmpty()) {
            NetworkRequest.requestApi(context, "1174", "", new RequestCallback2() {

                @Override
                public void onFailed(String message) {
                    if (callback != null) {
                        callback.onError(message);
                    }
                }

                @Override
                public void onSuccess(String data) {
                    // The anonymous TypeToken subclass keeps the full generic type at runtime, so
                    // Gson builds a list of MaterialTypeBean instead of generic maps.
                    BaseNetBean2<List<MaterialTypeBean>> materialTypeBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean2<List<MaterialTypeBean>>>() {
                    }.getType());
                    if (callback != null) {
                        callback.onSuccess(materialTypeBean.getData());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(materialTypes);
            }
        }
    }

    public void loadMaterialsByType(Context context, String type, ResultCallback<List<DBMaterialBean>> callback) {
        loadMaterials(context, new ResultCallback<List<DBMaterialBean>>() {
            @Override
            public void onSuccess(List<DBMaterialBean> materialBeans) {
                // A type for which StringUtil.isEmpty is true means no filtering, and the full
                // list passes through unchanged.
                if (StringUtil.isEmpty(type)) {
                    if (callback != null) {
                        callback.onSuccess(materialBeans);
                    }
                    return;
                }
                // A new list is built, so the list given by loadMaterials is left unmodified.
                List<DBMaterialBean> materialBeanList = new ArrayList<>();
                for (DBMaterialBean materialBean : materialBeans) {
                    // Matching is exact string equality on each bean's type. For example, type "2"
                    // keeps only beans whose type is "2".
                    if (materialBean.getType().equals(type)) {
                        materialBeanList.add(materialBean);
                    }
                }
                if (callback != null) {
                    callback.onSuccess(materialBeanList);
                }
            }

            @Override
            public void onError(String message) {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    public void loadMaterials(Context context, ResultCallback<List<DBMaterialBean>> callback) {
        // Same rule as loadMaterialTypes: a request is made only when the list is empty, and the
        // reply is not stored in materials.
        if (materials.isEmpty()) {
            NetworkRequest.requestApi(context, "1173", "", new RequestCallback2() {

                @Override
                public void onFailed(String message) {
                    if (callback != null) {
                        callback.onError(message);
                    }
                }

                @Override
                public void onSuccess(String data) {
                    // The reply is parsed the same way as the type list, but into a list of
                    // DBMaterialBean.
                    BaseNetBean2<List<DBMaterialBean>> materialTypeBean = GsonUtils.buildGson().fromJson(data, new TypeToken<BaseNetBean2<List<DBMaterialBean>>>() {
                    }.getType());
                    if (callback != null) {
                        callback.onSuccess(materialTypeBean.getData());
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(materials);
            }
        }
    }


}
