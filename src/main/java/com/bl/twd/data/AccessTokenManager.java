package com.bl.twd.data;

import com.bl.twd.AppSession;
import com.bl.twd.BaseApplication;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.utils.SPUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the access token fresh: SharedPreferences "access_token", which AppSession loads. The code
 * names no c code for the refresh; it is sent as API code "1198", which NetworkRequest already
 * exempts from its repeat guard, and the reply with status "0" carries the new "access_token".
 * After the start, a timer refreshes it every REFRESH_INTERVAL_MS.
 */
public class AccessTokenManager {

    static final long REFRESH_INTERVAL_MS = 30 * 60 * 1000L;
    private static final String SP_TIME = "access_token_time";
    private static volatile AccessTokenManager instance;
    private ScheduledExecutorService timer;

    public static AccessTokenManager getInstance() {
        if (instance == null) {
            synchronized (AccessTokenManager.class) {
                if (instance == null) {
                    instance = new AccessTokenManager();
                }
            }
        }
        return instance;
    }

    public synchronized void startRefreshTimer() {
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "token-refresh");
                thread.setDaemon(true);
                return thread;
            });
            timer.scheduleWithFixedDelay(() -> refreshToken(false), 0, REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * force refreshes at once; otherwise a token younger than the interval is kept.
     */
    public void refreshToken(boolean force) {
        long last = (long) SPUtils.get(SP_TIME, 0L);
        if (!force && System.currentTimeMillis() - last < REFRESH_INTERVAL_MS) {
            return;
        }
        final long requestedAt = System.currentTimeMillis();
        NetworkRequest.requestApi(BaseApplication.getInstance2(), "1198", "", new RequestCallback2() {
            @Override
            public void onSuccess(String data) {
                String token = "";
                try {
                    token = new JSONObject(data).optString("access_token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!token.isEmpty()) {
                    SPUtils.put("access_token", token);
                    SPUtils.put(SP_TIME, requestedAt);
                    AppSession.getInstance().accessToken = token;
                }
            }
        });
    }
}
