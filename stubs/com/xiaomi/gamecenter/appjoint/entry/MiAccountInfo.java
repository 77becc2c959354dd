// Stand-in for the Xiaomi game SDK's logged-in account (vendor SDK, not available here). The
// stand-in never logs anyone in, so it never hands one out.
package com.xiaomi.gamecenter.appjoint.entry;

public class MiAccountInfo {
    private String uid;
    private String sessionId;
    private String nickName;
    private String headImg;

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
