// Stand-in for the callback types of com.mingyang.common's CommonApi (a private library that can't
// be had here).
package com.mingyang.common.api;

public interface ApiCallback {

    interface OnResultListener {
        void onSuccess(String data);

        void onFailed(String message);
    }
}
