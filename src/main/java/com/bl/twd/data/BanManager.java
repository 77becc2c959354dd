/*
 * Keeps a map of per-user ban records in Hawk storage under banKey and raises a user's count each
 * time showBanDialog runs. Each call increments the count held as a decimal string, sets state "1"
 * once the count reaches the GrayControl limit, saves the map, posts a "refresh" userinfo event on
 * RxBus and shows a BanDialog with the count. Most storage methods call ensureStorage first, so
 * Hawk is built with the application context before use. The class is a lazily created singleton
 * that also holds an in-memory token for isLoggedIn.
 */
package com.bl.twd.data;

import android.app.Activity;
import android.content.Context;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.BaseApplication;
import com.bl.twd.aiui.dialog.BanDialog;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.manager.bean.BanInfo;
import com.bl.twd.utils.StringUtil;
import com.hwangjr.rxbus.RxBus;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BanManager {

    public static String banKey = "banAccount";
    private String token = null;
    /**
     * Static, so every constructor call sets it again; it holds the application context, not an
     * Activity.
     */
    private static Context context;
    private static BanManager instance;


    public BanManager() {
        context = BaseApplication.getInstance2();
    }

    /**
     * Calls API 1104; a JSON status of "0" posts a userinfo refresh, any other status toasts
     * descinfo, and a request failure toasts its message.
     */
    private void fetchUserInfo() {
        NetworkRequest.requestApi(context, "1104", "", new RequestCallback2() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String status = jsonObject.getString("status");
                    if (status.equals("0")) {
                        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                    } else {
                        ToastUtils.show(context, jsonObject.getString("descinfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String result) {
                ToastUtils.show(context, result);
            }
        });
    }

    public static BanManager getInstance() {
        if (instance == null) {
            synchronized (BanManager.class) {
                if (instance == null) {
                    instance = new BanManager();
                }
            }
        }
        return instance;
    }

    public void removeBan(String userId) {
        ensureStorage();
        // Storage is rewritten only when the user had an entry, so removing an unknown id changes
        // nothing.
        if (Hawk.contains((banKey))) {
            HashMap<String, BanInfo> bans = Hawk.get(banKey);
            if (bans.containsKey(userId)) {
                bans.remove(userId);
                Hawk.put(banKey, bans);
            }
        }
    }

    public BanInfo getBanInfo(String userId) {
        ensureStorage();
        if (Hawk.contains((banKey))) {
            HashMap<String, BanInfo> bans = Hawk.get(banKey);
            if (bans.containsKey(userId)) {
                return bans.get(userId);
            }
        }
        return null;
    }

    /**
     * This skips ensureStorage and returns null when nothing has been saved; showBanDialog relies
     * on that null.
     */
    public HashMap<String, BanInfo> getAllBans() {
        return Hawk.get(banKey);
    }

    /**
     * The whole map is loaded, changed and stored back as one value; the first save creates the
     * map, and saving an existing userId replaces its record.
     */
    public void saveBan(String userId, BanInfo ban) {
        ensureStorage();
        if (Hawk.contains((banKey))) {
            HashMap<String, BanInfo> bans = Hawk.get(banKey);
            bans.put(userId, ban);
            Hawk.put(banKey, bans);
        } else {
            HashMap<String, BanInfo> bans = new HashMap<>();
            bans.put(userId, ban);
            Hawk.put(banKey, bans);
        }
    }

    public void clearBans() {
        ensureStorage();
        Hawk.delete(banKey);
    }

    /**
     * Stays true after removeBan empties the map, because only clearBans deletes the key.
     */
    public boolean hasBans() {
        ensureStorage();
        if (Hawk.contains((banKey))) {
            return true;
        }
        return false;
    }

    public String getToken() {
        return token;
    }

    /**
     * Example with a limit of 3: a user with no record is stored as number "1", state "0"; the
     * third call stores "3", state "1", and later calls keep state "1" while the number grows.
     */
    public void showBanDialog(Activity activity, String userid) {
        BanInfo banInfo;
        BanInfo exists;
        HashMap<String, BanInfo> allBans = getAllBans();
        if (allBans == null) {
            banInfo = new BanInfo();
            banInfo.userid = userid;
            banInfo.number = "1";
        } else {
            exists = allBans.get(userid);
            if (exists == null) {
                // 添加新的记录
                banInfo = new BanInfo();
                banInfo.userid = userid;
                banInfo.number = "1";
            } else {
                // 更新次数
                banInfo = exists;
                String s = banInfo.number;
                // number must hold a decimal integer, or parseInt throws NumberFormatException.
                int i = Integer.parseInt(s);
                banInfo.number = "" + (i + 1);
            }
        }

        int unbanTime = GrayControl.getInstance().getBanLimit();
        // 次数达到上限后 state 置为 "1"
        if (Integer.parseInt(banInfo.number) < unbanTime) {
            banInfo.state = "0";
        } else {
            banInfo.state = "1";
        }
        saveBan(userid, banInfo);
        // Posted after saveBan, so listeners reading the stored bans see the new count.
        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
        BanDialog banDialog = new BanDialog(activity);
        banDialog.setType(2);
        banDialog.setBanCount(Integer.parseInt(banInfo.number));
        banDialog.show();
    }

    public void setToken(String token) {
        this.token = token;
    }


    /**
     * True only after setToken stored a value that StringUtil does not consider empty.
     */
    public boolean isLoggedIn() {
        return !StringUtil.isEmpty(getToken());
    }

    /**
     * Needs context, which the constructor sets; isBuilt keeps Hawk from being built a second
     * time.
     */
    public void ensureStorage() {
        if (!Hawk.isBuilt()) {
            Hawk.init(context).build();
        }
    }
}
