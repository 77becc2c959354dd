/*
 * Builds a dialog from R.layout.dialog_camera_limit, and the dialog is the click listener for both
 * of its views. The confirm view opens the VIP center through Utils.goVipCenter(context, 0), and
 * the close view dismisses the dialog. Views are bound in onCreate, which runs on first show, so
 * they are null before then. A handler on the creating thread's looper shows a toast whenever it
 * receives a MSG_TOAST message.
 */
package com.bl.twd.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.bl.baseutils.router.ToastUtils;
import com.bl.twd.R;
import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.utils.Utils;

/**
 * 拍照超出次数
 */
public class CameraLimitDialog extends Dialog implements View.OnClickListener {

    private boolean enabled = false;

    private static final int DEFAULT_COUNT = 2;
    private static int sDialogCount = 0;

    private static final int MSG_TOAST = 4;

    ItemClickListener itemClickListener;

    Context context;

    public CameraLimitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    View closeView;
    TextView sureView;

    /**
     * The no-argument Handler constructor ties messages to the looper of the thread that creates
     * the dialog. msg.obj goes through String.valueOf, so a null obj is shown as the text null.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_TOAST){
                ToastUtils.show(context, String.valueOf(msg.obj));
            }
        }
    };

    @Override
    public void onClick(View view) {
        // Only the close branch dismisses the dialog; tapping confirm leaves it showing while the
        // VIP center opens.
        switch (view.getId()){
            case R.id.m_sure_tv:
                // 升级会员
                Utils.goVipCenter(context, 0);
                break;
            case R.id.m_close_iv:
                // 关闭
                dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_camera_limit);
        // The width is whatever ScreenUtil.getScreenWidth(context) returns, minus 80dp converted to pixels. The
        // height follows the content.
        getWindow().setLayout((ScreenUtil.getScreenWidth(context)- Utils.dip2px(getContext(),80)), WindowManager.LayoutParams.WRAP_CONTENT);
        // These lookups must come after setContentView, or findViewById returns null and the
        // setOnClickListener calls below throw.
        closeView = findViewById(R.id.m_close_iv);
        sureView = findViewById(R.id.m_sure_tv);
        closeView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }
}
