// Stand-in for the Xiaomi game SDK's alert callback (vendor SDK, not available here).
package com.xiaomi.gamecenter.appjoint;

public interface OnAlertListener {
    void onAlert(int code, String message, String extra);
}
