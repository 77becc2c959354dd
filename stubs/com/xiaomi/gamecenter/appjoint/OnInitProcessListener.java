// Stand-in for the Xiaomi game SDK's init callback (vendor SDK, not available here).
package com.xiaomi.gamecenter.appjoint;

public interface OnInitProcessListener {
    void finishInitProcess(int code, String message);
}
