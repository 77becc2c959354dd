// Stand-in for the result callback of Aliyun's one-click phone login (vendor SDK, not available
// here). Both methods get a TokenRet as JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
