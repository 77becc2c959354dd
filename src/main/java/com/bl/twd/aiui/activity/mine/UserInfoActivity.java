/*
 * Shows the signed-in user's name, phone and WeChat value from the shared UserProfile singleton,
 * saves edits to it, and logs the user out. initView fills the fields from the profile. When no
 * phone is stored, it puts placeholder text in the phone field and makes the field non-focusable,
 * and onViewClicked later reads that focusable state to decide whether a tap opens
 * BindMobileActivity. Saving checks both fields, writes them into the profile and uploads it
 * through ProfileUploadApi. A successful save and a logout both post the same "refresh" RxBus
 * event and close the screen.
 */
package com.bl.twd.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.api.ProfileUploadApi;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.BaseActivity;
import com.bl.twd.data.UserProfile;
import com.bl.twd.event.CouponMp3Holder;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.SPUtils;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.hwangjr.rxbus.RxBus;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class UserInfoActivity extends BaseActivity{


    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_title_tv)
    TextView mTitleTv;
    @BindView(R.id.m_right_tv)
    TextView mRightTv;
    @BindView(R.id.m_username_et)
    EditText mUserNameEt;
    @BindView(R.id.m_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.m_wx_tv)
    TextView mWxTv;

    /**
     * Set from the two edit texts only in the save branch of onViewClicked, and read by
     * saveUserInfo after both have passed the empty checks.
     */
    String userName, phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }


    @Override
    protected void initView() {
        Utils.setStatusBar(this, mRootLl);
        mTitleTv.setText("用户资料");
        mRightTv.setText("退出");
        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        // A null name is shown as an empty field, so a later save reads "" and is rejected by the
        // name check.
        mUserNameEt.setText(UserProfile.getInstance().name == null ? "" : UserProfile.getInstance().name);
        // With no stored phone, the field shows the placeholder, cannot take focus and still takes
        // clicks. isFocusable then works as the marker for the unbound state.
        if (StringUtil.isEmpty(UserProfile.getInstance().telephone)) {
            mPhoneEt.setText("绑定手机号");
            mPhoneEt.setFocusable(false);
            mPhoneEt.setClickable(true);
        } else {
            mPhoneEt.setText(UserProfile.getInstance().telephone);
        }

        // The WeChat value is only displayed here; saveUserInfo writes this text back into the
        // profile unchanged.
        mWxTv.setText(UserProfile.getInstance().weixin != null ? UserProfile.getInstance().weixin : "");


    }


    @OnClick({R.id.m_back_iv, R.id.m_save_tv, R.id.m_phone_et,R.id.m_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;
            case R.id.m_right_tv://  退出登录
                logout();
                break;
            case R.id.m_phone_et:
                // A focusable field means a phone was already stored, so the tap is ignored and
                // the field is edited in place.
                if (mPhoneEt.isFocusable()) {
                    break;
                }
                // The stored auth type defaults to "weixin" when none is saved and is passed on as
                // the "type" extra. This screen then finishes instead of staying under the bind
                // screen.
                String type = (String) SPUtils.get("authtype","weixin");
                Intent intent = new Intent();
                intent.setClass(this, BindMobileActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
                finish();
                break;
            case R.id.m_save_tv:
                phone = mPhoneEt.getText().toString();
                userName = mUserNameEt.getText().toString();
                // The placeholder counts as an empty phone. For example, a user with no bound
                // phone who taps save gets the phone prompt and nothing is saved.
                if (phone.equals("绑定手机号")) {
                    phone = "";
                }
                // The phone is checked before the name, so when both are empty only the phone
                // prompt is shown.
                if (StringUtil.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(userName)) {
                    ToastUtils.showToast(this, "请输入用户名");
                    return;
                }
                saveUserInfo();
                break;
                default:
                    break;
        }
    }

    private void saveUserInfo() {

        // The profile is changed and saved locally before the upload. If the upload fails, the
        // local values stay changed, the failure is shown and the screen stays open.
        UserProfile.getInstance().name = userName;
        UserProfile.getInstance().telephone = phone;
        UserProfile.getInstance().weixin = mWxTv.getText().toString();
        UserProfile.getInstance().save();

        // On success, the screen posts the refresh event, shows a toast and closes itself; on
        // failure, the error code is shown as the toast text and the screen stays open.
        new ProfileUploadApi(this).uploadProfile(new ProfileUploadApi.ProfileCallback() {
            @Override
            public void onSuccess(String errCode) {
                RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));
                showToast("保存成功");
                UserInfoActivity.this.finish();
            }

            @Override
            public void onFailed(String errCode) {
                showToast(errCode);
            }
        });

    }
    /**
     * Sends the logout request and then clears local state at once, without waiting for the
     * callback. The reset runs whatever the server replies; the callback only dismisses the dialog
     * on failure.
     */
    private void logout() {
        NetworkRequest.requestApi(this, "1185", "", new RequestCallback2() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailed(String failedMsg) {
                dismissDialog();
            }
        });

        // Removes the WeChat authorization through UMShareAPI with no listener, so its outcome is
        // not observed.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UserProfile.getInstance().name = "";
        UserProfile.getInstance().email = "";
        // Sex is reset to 2 rather than 0, unlike the numeric coin count below.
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
        UserProfile.getInstance().userId = "";
        UserProfile.getInstance().sessionId = "";
        UserProfile.getInstance().deviceId = "";
        // The music id list is replaced with a new empty list rather than cleared in place.
        UserProfile.getInstance().musicIds = new ArrayList<>();
        UserProfile.getInstance().serverUpdateIndex = "";
        // Persists the cleared profile, so the reset survives a restart.
        UserProfile.getInstance().save();

        // VIP state lives in CommonSetting, not in UserProfile, so it has to be reset separately;
        // the status becomes "-1" and the end time empty.
        CommonSetting.instance().setVipEndTime("");
        CommonSetting.instance().setVipStatus("-1");
        // Same event that a successful save posts, so listeners reload the profile values that
        // were just cleared.
        RxBus.get().post("refresh", new CouponMp3Holder("userinfo"));

        finish();
    }

}
