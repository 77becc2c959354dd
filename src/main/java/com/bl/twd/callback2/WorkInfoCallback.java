/*
 * Callback that receives one DBWorkInfo result when it is ready.
 */
package com.bl.twd.callback2;

import com.bl.twd.network.bean.DBWorkInfo;

public interface WorkInfoCallback {
    void onWorkInfo(DBWorkInfo materialInfo);
}
