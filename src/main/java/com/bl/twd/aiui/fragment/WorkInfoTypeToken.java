/*
 * Gson type token for BaseNetBean<DBWorkInfo>; as a subclass it keeps the generic argument, so
 * getType returns the full parameterized type.
 */
package com.bl.twd.aiui.fragment;

import com.bl.twd.network.bean.BaseNetBean;
import com.bl.twd.network.bean.DBWorkInfo;
import com.google.gson.reflect.TypeToken;

class WorkInfoTypeToken extends TypeToken<BaseNetBean<DBWorkInfo>> {
    final CreateWorkCallback createWorkCallback;

    WorkInfoTypeToken(CreateWorkCallback createWorkCallback) {
        this.createWorkCallback = createWorkCallback;
    }
}
