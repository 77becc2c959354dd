/*
 * Lets a signed-in user delete their account. A WebView shows the account-removal page, and the
 * confirm button opens a two-choice tip whose position 1 sends the stored credentials as JSON in
 * request "1037". Both network callbacks post to mHandler, so results are handled on the thread
 * that built the activity. On success it shows a toast and runs clearAccountData, which sends
 * request "1185", drops the WEIXIN authorization, wipes local files and the UserProfile singleton,
 * posts a "refresh" event and finishes. On failure it re-enables the confirm button and shows a
 * notice dialog.
 */
package com.bl.twd.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.aiui.dialog.DialogUtils;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.ProgressWheel;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;

public class UnregisterActivity extends BaseActivity {


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;

    @BindView(R.id.webView1)
    WebView wv;
    private RelativeLayout loadingLayout;
    private ProgressWheel progressWheel;

    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAILED = 2;
    private boolean registering = false;


    /**
     * Any exception from startActivity is only printed, so callers never see a failed launch.
     */
    public static void start(Activity context){
        try {
            Intent intent = new Intent(context, UnregisterActivity.class);
            context.startActivity(intent);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The Handler binds to the looper of the thread that constructs the activity, so handleMessage
     * runs there no matter which thread calls the RequestCallback2 methods; returning false lets
     * Handler's own empty handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case MSG_SUCCESS:
                    Toast.makeText(UnregisterActivity.this, "注销成功！",
                            Toast.LENGTH_LONG).show();
                    clearAccountData();
                    break;

                case MSG_FAILED:
                    // Undoes the setClickable(false) made when confirm was tapped, so the user can
                    // try again after the failure.
                    findViewById(R.id.confirm).setClickable(true);
                    DialogUtils.showNoticeDialog(UnregisterActivity.this,"认证出错，请退出后重新登录，然后再试一次， 或"
                            + "者您也可以联系客服进行删除！");
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Serializes the four auth fields of UserProfile into one JSON object, keyed authtype,
     * authname, authpassword and authunionid, and sends it as the parameters of request "1037".
     */
    private void submitUnregister(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("authtype", UserProfile.getInstance().authType);
        map.put("authname", UserProfile.getInstance().authName);
        map.put("authpassword", UserProfile.getInstance().authPassword);
        map.put("authunionid", UserProfile.getInstance().authUnionid);
        String requestparams = new Gson().toJson(map);

        NetworkRequest.requestApi(UnregisterActivity.this,
                "1037", requestparams, new RequestCallback2() {
                    @Override
                    public void onFailed(String log) {
                        // The failure log travels as message.obj, but the MSG_FAILED branch shows
                        // a fixed text instead of reading it.
                        Message message = mHandler.obtainMessage(MSG_FAILED);
                        message.obj = log;
                        message.sendToTarget();
                    }

                    @Override
                    public void onSuccess(String resultParams) {
                        mHandler.sendEmptyMessage(MSG_SUCCESS);
                    }
                });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister;
    }

    @Override
    protected void initView() {
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        mTitleTv.setText("注销账号");
        Utils.setStatusBar(this,mRootLl);

         // Reassigns the field that view binding already set from the same id, so wv is the same
         // view either way.
         wv = (WebView) this.findViewById(R.id.webView1);

        // Cache, form data, history and all WebStorage data are cleared before the first load, so
        // the page starts without state left by earlier visits.
        wv.clearCache(true);
        wv.clearFormData();
        wv.clearHistory();
        WebStorage.getInstance().deleteAllData();
        wv.getSettings().setJavaScriptEnabled(true);
        progressWheel = (ProgressWheel) this.findViewById(R.id.progress_wheel);
        progressWheel.setBarWidth(Utils.dip2px(this,1.5f));
        wv.getSettings().setPluginState(WebSettings.PluginState.ON);

        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the loading overlay, and any lower value shows it again, so
                // the spinner comes back for each new page load inside the WebView.
                if (100 == newProgress) {
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    if (loadingLayout.getVisibility() != View.VISIBLE) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any url starting with "http", https included, loads in this same WebView.
                // Returning true for every url means other schemes are consumed and open nowhere.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        wv.loadUrl("https://www.voice-studio.example/newpage/account_unregister.html");

    }

    @Override
    protected void onDestroy() {
        // Stops loading and destroys the WebView before super.onDestroy, releasing its resources
        // while the activity still exists.
        if (wv != null) {
            wv.stopLoading();
            wv.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        wv.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        wv.onResume();
    }


    @OnClick({R.id.confirm, R.id.m_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                // Back steps through the page history first and closes the activity only when
                // there is nothing left to go back to.
                if(wv.canGoBack()){
                    wv.goBack();
                }else {
                    finish();
                }


                break;

            case R.id.confirm:
                // Disabled while the dialog is open so a second tap cannot stack another dialog.
                // It is re-enabled after cancelling, or after a failed request.
                findViewById(R.id.confirm).setClickable(false);
                Utils.showTip(this, "是否要注销您的账号", "取消", "注销", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int position) {
                        // Position 1 submits the request, and the button stays disabled until the
                        // failure path re-enables it. Any other position restores the button right
                        // away.
                        if (position == 1) {
                            submitUnregister();
                        } else {
                            findViewById(R.id.confirm).setClickable(true);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }




    /**
     * 清空所有账户信息
     */
    public void clearAccountData() {

        // Request "1185" is only sent here. The local wipe below and finish() run at once, without
        // waiting for its result or depending on it.
        NetworkRequest.requestApi(UnregisterActivity.this,
                "1185", "",new RequestCallback2() {
                    @Override
                    public void onFailed(String log) {
                        dismissDialog();
                    }
                    @Override
                    public void onSuccess(String resultParams) {

                    }
                });

        // 删除微信授权缓存
        UMShareAPI.get(this).deleteOauth(UnregisterActivity.this, SHARE_MEDIA.WEIXIN, null);

        // Deletes the contents of the configured root path and of the app's cache, databases and
        // shared_prefs directories, using fixed absolute paths.
        FileUtil.delAllFile(CommonConfig.getRootPath());
        FileUtil.delAllFile("/data/data/com.bl.twd/cache");
        FileUtil.delAllFile("/data/data/com.bl.twd/databases");
        FileUtil.delAllFile("/data/data/com.bl.twd/shared_prefs");


        // Resets the in-memory profile: strings become empty, sex becomes 2, netCoins 0, and
        // musicIds a new empty list.
        UserProfile.getInstance().name = "";
        UserProfile.getInstance().email = "";
        UserProfile.getInstance().sex = 2;
        UserProfile.getInstance().qq = "";
        UserProfile.getInstance().telephone = "";
        UserProfile.getInstance().weixin = "";
        UserProfile.getInstance().photo = "";
        UserProfile.getInstance().netCoins = 0;

        UserProfile.getInstance().authName = "";
        UserProfile.getInstance().authPassword = "";
        UserProfile.getInstance().province = "";
        UserProfile.getInstance().city = "";
        UserProfile.getInstance().area = "";
        UserProfile.getInstance().serverUpdateIndex = "";
        UserProfile.getInstance().authPassword = "";

        UserProfile.getInstance().authUnionid = "";
        UserProfile.getInstance().userId = "";
        UserProfile.getInstance().sessionId = "";

        UserProfile.getInstance().musicIds = new ArrayList<>();
        UserProfile.getInstance().serverUpdateIndex = "";
        CommonSetting.instance().setVipEndTime("");
        // A VIP status of "-1" and an empty end time are written so that VIP state no longer
        // applies after the account is gone.
        CommonSetting.instance().setVipStatus("-1");

        // Persists the blanked profile, so the cleared values outlive this activity.
        UserProfile.getInstance().save();

        // Subscribers to the "refresh" tag receive a CouponMp3Holder carrying "userinfo" and can
        // reload user data before this screen closes.
        RxBus.get().post("refresh", new CouponMp3Holder("userinfo") );
        finish();
    }
}
