package com.bl.twd.api;

import android.content.Context;

import com.bl.twd.callback.RequestCallback2;

/**
 * Asks the server for the signed-in user's VIP coupons. The code names no c code for this request;
 * it is sent as API code "1139". The reply, {status:"0", coupo:[…]}, is handed on whole for the
 * caller to read as CouponInfos; another status fails with its descinfo.
 */
public class AccessCheckApi {
    Context context;

    public AccessCheckApi(Context context) {
        this.context = context;
    }

    public void checkAccess(final RequestCallback2 callback) {
        NetworkRequest.requestApi(context, "1139", "", callback);
    }
}
