// Stand-in for the user settings of com.mingyang.common.CommonManager (a private library that
// can't be had here): the signed-in user's ids.
package com.mingyang.common;

public class UserConfig {
    private String userId;
    private String sessionId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
