/*
 * Reports app events to the ad URL obtained from GrayControl by posting plain JSON over
 * HttpURLConnection inside a TaskExecutor task. reportEvent combines the identity block from
 * buildBaseInfo, an optional vendor track id and the event's type and value. It then maps the
 * reply's status onto the callback: "0" passes the whole reply, "100027" gives a fixed
 * permission-or-upgrade message, and any other status gives the server's descinfo. Any exception,
 * including a non-JSON reply, is reported as the localized network_error string from the stored
 * Context.
 */
package com.bl.twd.api;

import android.content.Context;

import com.bl.baseutils.router.HashUtils;
import com.bl.twd.AppConstants;
import com.bl.twd.AppSession;
import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.data.GrayControl;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.data.UserProfile;
import com.bl.twd.utils.AdUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import logging.core.util.Logger;


public class EventReporter {

    /**
     * Used only to look up the network_error string when a report fails.
     */
    Context context;

    public EventReporter(Context context) {
        this.context = context;
    }

    public interface EventCallback {
        void onSuccess(String msg);

        void onFailed(String msg);
    }

    /**
     * Fills the identity fields from the AppSession, UserProfile and BaseApplication singletons at
     * the moment of the call. An exception stops the filling and is swallowed, so the returned
     * object may lack every key after the one that failed.
     */
    public JSONObject buildBaseInfo() {
        JSONObject info = new JSONObject();
        try {
            AppSession.getInstance();
            if (StringUtil.isEmpty("2b558627466e65e3c3ecd76bda61b80bc5efd764")) {
                AppSession.getInstance().collectDeviceInfo();
            }
            AppSession.getInstance();
            info.put("sha1", "2b558627466e65e3c3ecd76bda61b80bc5efd764");
            info.put("df", AppConstants.appChannel);
            info.put("userid", UserProfile.getInstance().userId);
            info.put("sid", UserProfile.getInstance().sessionId);
            info.put("deviceid", AppSession.getInstance().deviceId);
            info.put("osid", AppSession.getInstance().platform);
            info.put("lg", AppSession.getInstance().language);
            info.put("version", AppSession.getInstance().versionName);
            info.put("ua", AppSession.getInstance().deviceInfo);
            String model = AppSession.getInstance().deviceInfo;
            info.put("model", model);
            // These keys are sent as fixed values: "ap" is always "wifi", and imei, ip and idfa
            // are always empty strings.
            info.put("ap", "wifi");
            info.put("appid", "aitwyu");
            info.put("uag",AppSession.getInstance().userAgent);
            info.put("imei", "");
            info.put("oaid", BaseApplication.getInstance2().getOaid());
            // The MD5 hashes of the oaid and the Android id are sent alongside the raw values.
            info.put("oaidmd5", HashUtils.md5(BaseApplication.getInstance2().getOaid()));
            info.put("androidid", Utils.getAndroidId());
            info.put("androididmd5", HashUtils.md5(Utils.getAndroidId()));
            info.put("ip", "");
            info.put("idfa", "");
        } catch (Exception e) {

        }
        return info;
    }

    public void reportEvent(final String type, final String value, final  EventCallback callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // The target URL is read from GrayControl on every report, so a changed
                    // configuration takes effect on the next call.
                    String URL = GrayControl.getInstance().getAdUrl();
                    URL url = new URL(URL);

                    JSONObject params = new JSONObject();
                    params.put("cmd", "eventCall");
                    params.put("appid",  "aitwyu");
                    JSONObject base = buildBaseInfo();
                    params.put("base", base);
                    JSONObject vend = new JSONObject();
                    JSONObject event = new JSONObject();
                    // The track id is cached in the static AppConstants.trackId after the first
                    // lookup. If the lookup returns empty, it is tried again on the next report,
                    // and the vendor object is still sent, just without trackid.
                    if(StringUtil.isEmpty(AppConstants.trackId)){
                        AppConstants.trackId=AdUtils.getTrackId(BaseApplication.getInstance2(),"com.peiyintek.aitwyu");
                    }
                    if(StringUtil.isNotEmpty(AppConstants.trackId)){
                        vend.put("trackid", AppConstants.trackId);
                    }

                    event.put("type", type);
                    // The value key is left out entirely when value is null or empty, rather than
                    // being sent as an empty string.
                    if(StringUtil.isNotEmpty(value)){
                        event.put("value", value);
                    }

                    params.put("vendor", vend);

                    params.put("event", event);


                    Logger.d(URL);

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set, at 20 seconds.
                    connection.setConnectTimeout(20 * 1000);
                    connection.setRequestMethod("POST");//提交模式
                    connection.setDoOutput(true);//是否输入参数
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");

                    String json = params.toString();//要传递的参数
                    DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                    // The body is encoded as UTF-8, matching the charset declared in the
                    // Content-Type header.
                    dos.write(json.getBytes("utf8"));
                    dos.flush();
                    dos.close();

                    // For HTTP status codes of 400 and above, getInputStream throws, so those
                    // replies end up in the catch below with the network error message.
                    InputStream input = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    String line = "";
                    String values = "";
                    try {
                        // readLine strips line breaks, so the lines are joined with no separator;
                        // this is harmless for JSON.
                        while ((line = reader.readLine()) != null) {
                            values += line;
                        }
                    } finally {
                        reader.close();
                        connection.disconnect();
                    }

                    Logger.d(values);

                    JSONObject result = new JSONObject(values);
                    String status = result.getString("status");
                    if(status.equals("0")){
                        callback.onSuccess(values);
                    }else  if(status.equals("100027")){
                        callback.onFailed("请检查权限或升级版本");
                    }else {
                        // A non-zero status without a descinfo field throws here and is reported
                        // as a network error instead.
                        callback.onFailed(result.getString("descinfo"));
                    }
                } catch (Exception e) {
                    Logger.d("requestUnifyEvent==" + e);
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        });

    }
}
