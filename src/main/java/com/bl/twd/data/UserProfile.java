/*
 * Holds the signed-in user's profile and session, persisted as DES-encrypted JSON in a file whose
 * name derives from the device id. The constructor loads that file, or first migrates a copy found
 * under the config path. save writes every field back and also pushes the user and session ids to
 * the common user config. logout blanks the account fields and saves. clear blanks them, drops the
 * cached instance and overwrites the file with encrypted empty text. Music ids are held as a list
 * and stored as one '|'-joined string.
 */
package com.bl.twd.data;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bl.baseutils.router.StringEncoder;
import com.bl.twd.BaseApplication;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.DESEncrypter;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.mingyang.common.CommonManager;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import logging.core.util.Logger;


public class UserProfile {
    /**
     * Static, so they are shared across instances and outlive a cleared instance. isLogin reads
     * both.
     */
    public static String userId = "";
    public static String sessionId = "";
    /**
     * Used both to encrypt and to decrypt the profile file. With a different key, existing files
     * fail to load and the fields keep their defaults.
     */
    private static final String encryptKey = "CHANGEME";
    private static UserProfile instance;
    public String name = "";
    /**
     * Default value 2, which clear and logout also restore.
     */
    public int sex = 2;
    public String qq = "";
    public String telephone = "";
    public String weixin = "";
    public String email = "";
    public String photo = "";
    public int netCoins = 0; // 网络币
    public String authType = "";
    public String authName = "";
    public String authPassword = "";
    public String authUnionid = "";

    public String province = "";
    public String deviceId = "";
    public String city = "";
    public String area = "";

    /**
     * Stored under the JSON key "serverupdateindexinclient". It starts as "0" but clear and logout
     * reset it to "".
     */
    public String serverUpdateIndex = "0";

    public boolean enabled = false;
    public ArrayList<String> musicIds = new ArrayList<String>();

    private UserProfile() {
        // The files-dir copy wins. The config-dir copy is read only when the files-dir copy is
        // missing; it is then copied over and deleted, so later runs read the files-dir copy.
        File f = new File(getFilePath());
        if (f.exists()) {
            loadFromFile(f);
        } else {
            File conf = new File(getConfFilePath());
            if (conf.exists()) {
                try {
                    FileUtil.copyFile(conf, f);
                    conf.delete();
                    loadFromFile(f);
                } catch (IOException e) {
                    // If the copy fails, the profile keeps its default field values.
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadFromFile(File f) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(f);

            // available() is taken as the whole file size, and the file is read in a single call.
            int size = fis.available();
            byte[] buffer = new byte[size];
            fis.read(buffer);

            // Decoded with the platform default charset, matching the getBytes() used when saving.
            String content = new String(DESEncrypter.desDecrypt(buffer, encryptKey.getBytes()));

            JSONObject json = JSON.parseObject(content);
            // Each key is applied only if present, so a field missing from the file keeps its
            // default.
            if (json.containsKey("name"))
                name = json.getString("name");
            if (json.containsKey("sex"))
                sex = json.getIntValue("sex");
            if (json.containsKey("qq"))
                qq = json.getString("qq");
            if (json.containsKey("telephone"))
                telephone = json.getString("telephone");
            if (json.containsKey("weixin"))
                weixin = json.getString("weixin");
            if (json.containsKey("email"))
                email = json.getString("email");
            if (json.containsKey("photo"))
                photo = json.getString("photo");
            if (json.containsKey("netCoins"))
                netCoins = json.getIntValue("netCoins");
            if (json.containsKey("authType"))
                authType = json.getString("authType");
            if (json.containsKey("authName"))
                authName = json.getString("authName");
            if (json.containsKey("authPassword"))
                authPassword = json.getString("authPassword");
            if (json.containsKey("province"))
                province = json.getString("province");
            if (json.containsKey("city"))
                city = json.getString("city");
            if (json.containsKey("area"))
                area = json.getString("area");
            if (json.containsKey("serverupdateindexinclient"))
                serverUpdateIndex = json.getString("serverupdateindexinclient");
            // userid and sid fill the static fields, not instance fields.
            if (json.containsKey("userid"))
                userId = json.getString("userid");
            if (json.containsKey("deviceId"))
                deviceId = json.getString("deviceId");
            if (json.containsKey("sid"))
                sessionId = json.getString("sid");
            if (json.containsKey("authUnionid")) {
                authUnionid = json.getString("authUnionid");
            }
            if (json.containsKey("musicids")) {
                String musicids = json.getString("musicids");
                parseMusicIds(musicids);
            }
            fis.close();

        } catch (Exception e) {
            // Any failure (read, decrypt or parse) only closes the stream. Fields set before the
            // failure keep their loaded values and the rest keep defaults.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
    }

    /**
     * Without a device id, every install uses the fixed suffix "default". Otherwise the device id
     * plus "userinfo" is encoded, so the file name is tied to the device.
     */
    public static String getFileSuffix() {
        String deviceid = Utils.getDeviceId(BaseApplication.getInstance2());
        if (StringUtil.isEmpty(deviceid))
            return "default";
        return StringEncoder.encode(deviceid + "userinfo");
    }

    private static String getFilePath() {
        return BaseApplication.getInstance2().getFilesDir().getAbsolutePath() + getFileSuffix();
    }

    private static String getConfFilePath() {
        return CommonConfig.getConfPath() + getFileSuffix();
    }

    /**
     * Called only from clear. It deletes both the files-dir and config-dir copies, then writes the
     * encrypted content to the files-dir path.
     */
    private void saveToFile(String content) {
        try {
            File f = new File(getFilePath());
            File conf = new File(getConfFilePath());
            Logger.debug(getFilePath());
            Logger.debugValue(f.exists());
            if (f.exists()) {
                f.delete();
            }
            if (conf.exists()) {
                conf.delete();
            }
            FileOutputStream fos = new FileOutputStream(f);
            try {
                byte[] encodedBytes = DESEncrypter.desEncrypt(content.getBytes(), encryptKey.getBytes());
                fos.write(encodedBytes);
            } finally {
                fos.close();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized lazy creation. After clear or a failed isLogin nulls the field, the next call
     * rebuilds the profile from disk.
     */
    public synchronized static UserProfile getInstance() {
        if (instance == null) {
            instance = new UserProfile();
        }
        return instance;
    }

    /**
     * Adds the id only when no equal entry exists; the loop ends with i equal to the size only
     * when nothing matched. Nothing is saved here.
     */
    public void addMusicId(String id) {
        int i = 0;
        while (i < musicIds.size()) {
            if (musicIds.get(i).equals(id)) {
                break;
            }
            i++;
        }
        if (i == musicIds.size())
            musicIds.add(id);
    }

    /**
     * Blanks this object's fields and also drops the shared reference. Code still holding this
     * object keeps using it, while getInstance will build a new one.
     */
    public void clear() {
        instance = null;
        name = "";
        email = "";
        sex = 2;
        qq = "";
        telephone = "";
        weixin = "";
        photo = "";
        netCoins = 0;
        authName = "";
        authPassword = "";
        province = "";
        city = "";
        area = "";

        serverUpdateIndex = "";

        authPassword = "";

        userId = "";
        deviceId = "";
        sessionId = "";
        musicIds = new ArrayList<String>();

        serverUpdateIndex = "";
        // 清除 vip 数据
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        // Writes encrypted empty text, so the next load finds no keys and all fields keep their
        // defaults.
        saveToFile("");
    }

    /**
     * Persists at once by rewriting the whole profile.
     */
    public void setNetCoins(int coin) {
        netCoins = coin;
        save();
    }

    public boolean containsMusicId(String musicid) {
        for (int i = 0; i < musicIds.size(); i++)
            if (musicIds.get(i).equals(musicid))
                return true;
        return false;
    }

    public int getNetCoins() {
        return netCoins;
    }

    /**
     * Unlike clear, this keeps the cached instance and deviceId, and persists the blanked fields
     * through save instead of writing an empty file. Neither method resets authType or
     * authUnionid.
     */
    public void logout(Context activity) {
        name = "";
        email = "";
        sex = 2;
        qq = "";
        telephone = "";
        weixin = "";

        photo = "";

        netCoins = 0;
        authName = "";
        authPassword = "";

        province = "";
        city = "";
        area = "";

        serverUpdateIndex = "";

        authPassword = "";

        userId = "";
        sessionId = "";
        musicIds = new ArrayList<String>();

        serverUpdateIndex = "";
        // 清除 vip 数据
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");

        // Ends the signed-in profile in the analytics SDK.
        MobclickAgent.onProfileSignOff();
        save();
    }

    /**
     * The separator goes in only after the first id. For example, ["a","b","c"] gives "a|b|c", and
     * an empty list gives "".
     */
    public String joinMusicIds() {
        String musicidsStr = "";
        for (int i = 0; i < musicIds.size(); i++) {
            String musicid = musicIds.get(i);
            if (musicidsStr.length() != 0)
                musicidsStr += "|";
            musicidsStr += musicid;
        }
        return musicidsStr;
    }

    /**
     * Includes the static userId and sessionId, so the file carries the session as well as the
     * profile.
     */
    public void save() {
        JSONObject propertiesJson = new JSONObject();
        propertiesJson.put("name", name);
        propertiesJson.put("sex", Integer.valueOf(sex));
        propertiesJson.put("qq", qq);
        propertiesJson.put("telephone", telephone);
        propertiesJson.put("weixin", weixin);
        propertiesJson.put("email", email);
        propertiesJson.put("photo", photo);
        propertiesJson.put("netCoins", Integer.valueOf(netCoins));
        propertiesJson.put("authType", authType);
        propertiesJson.put("authName", authName);
        propertiesJson.put("authPassword", authPassword);
        propertiesJson.put("authUnionid", authUnionid);
        propertiesJson.put("province", province);
        propertiesJson.put("city", city);
        propertiesJson.put("area", area);
        propertiesJson.put("serverupdateindexinclient", serverUpdateIndex);
        propertiesJson.put("userid", userId);

        propertiesJson.put("sid", sessionId);
        propertiesJson.put("musicids", joinMusicIds());
        propertiesJson.put("deviceId", deviceId);
        try {
            // The ids reach the common user config before the file is written, so they update even
            // if writing then fails.
            CommonManager.getInstance().getUserConfig().setUserId(userId);
            CommonManager.getInstance().getUserConfig().setSessionId(sessionId);
            String json = propertiesJson.toString();

            File f = new File(getFilePath());

            // Only the files-dir copy is deleted and rewritten; the config-dir path is not
            // touched.
            if (f.exists())
                f.delete();

            FileOutputStream fos = new FileOutputStream(f);
            try {
                byte[] encodedBytes = DESEncrypter.desEncrypt(json.getBytes(), encryptKey.getBytes());
                fos.write(encodedBytes);
            } finally {
                fos.close();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Every failure is only printed, so callers get no signal that saving failed.
            e.printStackTrace();
        }

    }

    /**
     * Logged in only when both static ids are non-empty. Otherwise the cached instance is dropped,
     * so the next getInstance reloads from disk.
     */
    public boolean isLogin() {
        if (StringUtil.isNotEmpty(sessionId) && StringUtil.isNotEmpty(userId)) {
            return sessionId.length() > 0 && userId.length() > 0;
        } else {
            instance = null;
            return false;
        }
    }

    /**
     * Empty input leaves the current list untouched. Otherwise the list is replaced; for example,
     * "a|b" gives [a, b]. The pipe is escaped because split takes a regex.
     */
    public void parseMusicIds(String musicids) {
        if (musicids.length() == 0)
            return;
        String[] ids = musicids.split("\\|");
        musicIds = new ArrayList<String>();
        for (int i = 0; i < ids.length; i++) {
            musicIds.add(ids[i]);
        }
    }

}
