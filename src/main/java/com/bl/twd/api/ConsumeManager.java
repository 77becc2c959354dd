/*
 * Handles usage quotas and coin spending through server APIs and local state. fetchConsumeInfo
 * sends API "1042" with an empty body and parses the reply into ConsumeInfo. It copies six limit
 * and count values into CommonSetting before checking the status, then reports to a
 * ConsumeListener. consumeOrRefresh has two paths: a coin-deduction request ("1043") that
 * refreshes VIP info when it succeeds, or a local one-coin decrement through CoinManager followed
 * by an RxBus "refresh" event. consume takes the local path.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.R;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.CoinManager;
import com.bl.twd.data.VipManager;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.network.bean.ConsumeInfo;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Consumption management
 */
public class ConsumeManager implements ToastHelper {
    /**
     * Used for NetworkRequest calls and for the network-error string resource.
     */
    Context context;

    public ConsumeManager(Context context) {
        this.context = context;
    }

    /**
     * Receives the result of fetching consumption information
     */
    public interface ConsumeListener {
        void onInfoLoaded(ConsumeInfo consumeInfo);

        void onFailed(String error);
    }

    /**
     * Local consumption followed by a refresh event
     *
     * @param type consumption type
     */
    public void consume(int type) {
        // With the local path, type is not sent anywhere, because only the "1043" request carries
        // it.
        consumeOrRefresh(type, false);
    }

    /**
     * Retrieve consumption information
     * call "NetworkRequest.requestApi("1042"..."
     *
     * @param listener
     */
    public void fetchConsumeInfo(final ConsumeListener listener) {
        try {
            NetworkRequest.requestApi(context, "1042", "", new RequestCallback2() {
                @Override
                public void onSuccess(String response) {
                    // The whole reply, status included, maps onto ConsumeInfo.
                    ConsumeInfo consumeInfo = new Gson().fromJson(response, ConsumeInfo.class);
                    // These writes happen whatever the status, so a failed reply still overwrites
                    // the stored limits and counts with whatever the parsed body holds.
                    CommonSetting.instance().setAIWriteLimit(consumeInfo.aiWriteLimit);
                    CommonSetting.instance().setAIWriteNum(consumeInfo.aiWriteNum);
                    CommonSetting.instance().setSeniorLimit(consumeInfo.seniorLimit);
                    CommonSetting.instance().setSeniorNum(consumeInfo.seniorNum);
                    CommonSetting.instance().setOriginalLimit(consumeInfo.originalLimit);
                    CommonSetting.instance().setOriginalNum(consumeInfo.originalNum);

                    if ("0".equals(consumeInfo.status)) {
                        // The listener may be null on this path, and the result is then only
                        // reflected in CommonSetting.
                        if (listener != null) {
                            listener.onInfoLoaded(consumeInfo);
                        }
                    } else if (listener != null) {
                        // Status 100027 gets a fixed local message, and other non-zero statuses
                        // pass the server's descinfo.
                        if ("100027".equals(consumeInfo.status)) {
                            listener.onFailed("请检查权限或升级版本");
                        } else {
                            listener.onFailed(consumeInfo.descinfo);
                        }
                    }
                }

                @Override
                public void onFailed(String msg) {
                    listener.onFailed(msg);
                }

                @Override
                public void onFailed(String msg, String data) {
                    // The two-argument failure forwards data rather than msg.
                    listener.onFailed(data);
                }
            });
        } catch (Exception ex) {
            // Reached only if starting the request throws, not for server or network failures
            // reported through the callback.
            listener.onFailed(context.getString(R.string.network_error));
        }
    }

    /**
     * If consumecoins is true, call "NetworkRequest.requestApi("1043"..." and refresh the VIP info on success;
     * otherwise call "CoinManager.getInstance().consumeOne();" and post a refresh event
     *
     * @param consumetype
     * @param consumecoins
     */
    public void consumeOrRefresh(int consumetype, boolean consumecoins) {
        if (consumecoins) {
            // consumecoins and consumetype are always 1, and descinfo is a fixed label. Only type
            // varies with the caller.
            Map<String, Object> param = new HashMap<>();
            param.put("type", consumetype);
            param.put("consumecoins", 1);
            param.put("descinfo", "扣除金币");
            param.put("consumetype", 1);
            NetworkRequest.requestApi(context, "1043", GsonUtils.beanToJson(param), new RequestCallback2() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        // VIP info is refreshed only on status "0". Other statuses and parse
                        // errors change nothing and notify nobody.
                        if (jsonObject.getString("status").equals("0")) {
                            // An empty string and a null listener are passed, so the refresh
                            // result is not reported back here.
                            VipManager.getInstance(context).fetchVipInfo("", null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Network failures of the deduction are ignored.
                @Override
                public void onFailed(String msg) {
                }
            });
        } else {
            // The local decrement happens without any server call, and the event is posted under
            // the "refresh" tag with a "userinfo" holder.
            CoinManager.getInstance().consumeOne();
            RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
        }
    }
}
