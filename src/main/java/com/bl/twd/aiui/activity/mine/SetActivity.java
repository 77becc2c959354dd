/*
 * Builds the settings rows from the view binding and sends each row to its handler. Login state is
 * read once in initView, so the account rows reflect the state when the screen opened. Clearing
 * the cache and resetting the permission prompts stay on the device. Logout also notifies the
 * server, revokes the share login and broadcasts a refresh to the rest of the app.
 */
package com.bl.twd.aiui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseVBActivity;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.binding.ActivitySetBinding;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.FileUtil;
import com.bl.twd.utils.SPUtils;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Account settings: clear the cache, ask again for the permissions once refused, delete the
 * account (UnregisterActivity) and log out. The account rows show only while logged in.
 */
public class SetActivity extends BaseVBActivity<ActivitySetBinding> {

    @Override
    protected void initView() {
        TextView titleTv = findViewById(R.id.m_title_tv);
        titleTv.setText("账户设置");
        findViewById(R.id.m_back_iv).setOnClickListener(view -> finish());
        // Read only here, so logging in or out elsewhere while this screen is open does not update
        // the visibility below.
        boolean login = UserProfile.getInstance().isLogin();
        getBinding2().unregisterLayout.setVisibility(login ? View.VISIBLE : View.GONE);
        getBinding2().mOutLoginTv.setVisibility(login ? View.VISIBLE : View.GONE);
        getBinding2().mClearLl.setOnClickListener(this::onClearClick);
        getBinding2().mResetLl.setOnClickListener(this::onResetClick);
        getBinding2().mUnregisterLl.setOnClickListener(view -> UnregisterActivity.start(this));
        getBinding2().mOutLoginTv.setOnClickListener(this::onLogoutClick);
    }

    private void onClearClick(View view) {
        // Removes both the app's temp cache path and the system cache directory. The toast shows
        // whatever deleteDir actually removed.
        FileUtil.deleteDir(CommonConfig.getCacheTempPath());
        FileUtil.deleteDir(getCacheDir().getAbsolutePath());
        ToastUtils.show(this, "缓存已清除");
    }

    private void onResetClick(View view) {
        // Resets the four stored refusal flags to false, so later permission checks no longer see
        // an earlier refusal.
        SPUtils.put("refuse_sdcard", false);
        SPUtils.put("refuse_camera", false);
        SPUtils.put("refuse_record", false);
        SPUtils.put("refuse_clipboard", false);
        ToastUtils.show(this, "已重置，使用时将重新询问权限");
    }

    /**
     * The server is told without waiting for its answer; the local account is cleared at once.
     */
    private void onLogoutClick(View view) {
        // Only onSuccess is overridden, and it is empty, so no server answer affects the steps
        // below.
        NetworkRequest.requestApi(this, "1185", "", new RequestCallback2() {
            @Override
            public void onSuccess(String s) {
            }
        });
        // Revokes the WeChat authorization with a null listener, so its result is neither awaited
        // nor checked.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // Clears the local profile before the refresh event is posted, so subscribers reloading
        // user info see the logged-out state.
        UserProfile.getInstance().logout(this);
        // Posts under the "refresh" tag with a holder carrying "userinfo", which lets subscribers
        // on the bus tell this refresh apart from others.
        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
        ToastUtils.show(this, "已退出登录");
        finish();
    }
}
