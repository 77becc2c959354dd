// Stand-in for the log switch of Aliyun's one-click phone login (vendor SDK, not available here).
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
