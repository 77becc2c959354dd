/*
 * The sheet comes from a layout, and its window is set to full width at the bottom with the bottom
 * animation. The three option texts are set in code. Both pay options go through choose, which
 * closes the sheet and then reports the constant, and cancel only closes it. The four setter names
 * all store the same single listener, so the last one set wins.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bl.twd.R;

/**
 * Bottom sheet to choose how to pay: the listener gets PAY_ALIPAY (1) or PAY_WECHAT (2) after the
 * sheet closes; cancel only closes it.
 */
public class PayChannelDialog extends Dialog {

    /**
     * These two values are the only ones choose passes to the listener.
     */
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_WECHAT = 2;

    public interface OnPayTypeListener {
        void onPayType(int payType);
    }

    /**
     * Null by default, so picking an option only closes the sheet.
     */
    private OnPayTypeListener listener;

    public PayChannelDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_pay_channel);
        Window window = getWindow();
        // getWindow can return null, and the sheet then keeps the theme's window settings.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomAnimStyle);
        }
        TextView alipayTv = findViewById(R.id.pay_alipay_tv);
        TextView wechatTv = findViewById(R.id.pay_wechat_tv);
        TextView cancelTv = findViewById(R.id.pay_cancel_tv);
        alipayTv.setText("支付宝支付");
        wechatTv.setText("微信支付");
        cancelTv.setText("取消");
        alipayTv.setOnClickListener(view -> choose(PAY_ALIPAY));
        wechatTv.setOnClickListener(view -> choose(PAY_WECHAT));
        cancelTv.setOnClickListener(view -> dismiss());
    }

    private void choose(int payType) {
        // Dismissing first means the listener can start payment or open another screen with the
        // sheet already gone.
        dismiss();
        if (listener != null) {
            listener.onPayType(payType);
        }
    }

    public void setOnPayTypeListener(OnPayTypeListener listener) {
        this.listener = listener;
    }

    public void setOnPayTypeSelectListener(OnPayTypeListener listener) {
        setOnPayTypeListener(listener);
    }

    public void setOnSelectListener(OnPayTypeListener listener) {
        setOnPayTypeListener(listener);
    }

    public void setItemClickListener(OnPayTypeListener listener) {
        setOnPayTypeListener(listener);
    }
}
