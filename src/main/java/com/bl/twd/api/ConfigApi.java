package com.bl.twd.api;

import com.bl.twd.BaseApplication;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.GsonUtils;

import java.util.Collections;

/**
 * Reads the ban notice of the signed-in user, {users:[{status}]}, where status "0" means the ban
 * is lifted. The code names no c code for it; it is sent as API code "1105" with the user's id.
 */
public class ConfigApi {

    public void loadNotice(final RequestCallback2 callback) {
        String param = GsonUtils.beanToJson(Collections.singletonMap("userid", UserProfile.userId));
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1105", param, callback);
    }
}
