/*
 * Shows a dialog anchored to the bottom of the screen, where a logged-in user types a redemption
 * code and submits it to the server. A tap on the pay button checks the input and the login state.
 * Then exchangeCoupon shows a progress dialog and posts the code. On either reply it shows a toast
 * and closes both the progress dialog and this dialog. A successful redemption also asks
 * VipManager to fetch VIP info again.
 */
package com.bl.twd.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.api.NetworkRequest;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.UserProfile;
import com.bl.twd.data.VipManager;
import com.bl.twd.R;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.StringUtil;
import com.bl.twd.utils.Utils;
import com.google.gson.Gson;

import java.util.HashMap;

public class CashCouponDialog extends Dialog implements View.OnClickListener, ToastHelper {
    ImageView closeButton;
    TextView payButton;
    ProgressDialog progressDialog;
    EditText couponInput;
    /**
     * Context kept from the constructor; it hosts the progress dialog and toasts, and the login
     * redirect casts it to Activity.
     */
    Context context;

    public CashCouponDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cash_coupon);

        // Full width, wrap-content height and bottom gravity make the dialog sit as a sheet along
        // the bottom edge with the bottom animation style.
        Window window = getWindow();
        if (null != window) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);  //添加动画
            window.setGravity(Gravity.BOTTOM);
        }
        couponInput = findViewById(R.id.m_coupon_et);
        closeButton = findViewById(R.id.m_close_iv);
        payButton = findViewById(R.id.m_pay_tv);
        payButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void exchangeCoupon() {
        String code = couponInput.getText().toString();
        // An empty code returns before the progress dialog opens, so no request is sent.
        if (StringUtil.isEmpty(code)) {
            showToast("请输入兑换码！");
            return;
        }
        progressDialog = ProgressDialog.show(context, null,
                "兑换中，请稍候...");
        // The body is the code as a one-field JSON object, sent under API id "1140"; for example,
        // input ABC123 becomes {"code":"ABC123"}.
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        NetworkRequest.requestApi(getContext(), "1140", new Gson().toJson(params), new RequestCallback2() {
            @Override
            public void onSuccess(String remote) {
                // Re-fetches VIP info after the redemption, passing an empty string and no
                // callback, so nothing here depends on that result.
                VipManager.getInstance(context).fetchVipInfo("", null);
                CashCouponDialog.this.showToast("兑换成功");
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                CashCouponDialog.this.dismiss();
            }

            @Override
            public void onFailed(String msg) {
                // The server message is shown when there is one, otherwise a generic failure
                // toast; the dialog closes either way, so a retry means opening it again.
                if (!StringUtil.isEmpty(msg)) {
                    CashCouponDialog.this.showToast(msg);
                } else {
                    CashCouponDialog.this.showToast("兑换失败");
                }
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }
                CashCouponDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_pay_tv:
                // Empty input gets its own toast here. A non-empty code goes to exchangeCoupon
                // only when the user is logged in; otherwise the user is sent to login and the
                // dialog stays open with the typed code.
                if (StringUtil.isEmpty(couponInput.getText().toString())) {
                    ToastUtils.show(context, "请输入兑换码号");
                } else {
                    if (UserProfile.getInstance().isLogin()) {
                        exchangeCoupon();
                    } else {
                        Utils.goLogin((Activity) context);
                    }
                }
                break;
        }
    }
}
