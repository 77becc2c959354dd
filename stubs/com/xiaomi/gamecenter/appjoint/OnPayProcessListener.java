// Stand-in for the Xiaomi game SDK's payment callback (vendor SDK, not available here).
package com.xiaomi.gamecenter.appjoint;

public interface OnPayProcessListener {
    void finishPayProcess(int code, String message);
}
