/*
 * Loads the chargeable product list with request code "1041" and an empty body on a new background
 * thread. The response is parsed by Gson into Data, and its product list goes to
 * ProductCallback.onSuccess3. Parse errors, a null parse result, a missing product list and
 * exceptions thrown while sending all become onFailed with the network_error string.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.manager.bean.ChargeInfo;
import com.bl.twd.network.bean.Data;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

public class ProductService {
    Context context;

    public ProductService(Context context) {
        this.context = context;
    }

    public void loadProducts(final ProductCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NetworkRequest.requestApi(context, "1041", "", new RequestCallback2() {
                        @Override
                        public void onFailed(String errorMsg) {
                            callback.onFailed(errorMsg);
                        }

                        @Override
                        public void onSuccess(String result) {
                            // There is no status check. Gson leaves product null when the response
                            // has no such field, which is reported as a failure.
                            Data data;
                            try {
                                data = new Gson().fromJson(result, Data.class);
                            } catch (JsonParseException e) {
                                data = null;
                            }
                            if (data == null || data.product == null) {
                                callback.onFailed(context.getString(R.string.network_error));
                                // The return prevents onSuccess3 from also being called after the
                                // failure.
                                return;
                            }
                            List<ChargeInfo> products = data.product;

                            callback.onSuccess3(products);
                        }
                    });
                }
                catch (Exception e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    public interface ProductCallback {
        void onSuccess3(List<ChargeInfo> products);
        void onFailed(String message);
    }
}
