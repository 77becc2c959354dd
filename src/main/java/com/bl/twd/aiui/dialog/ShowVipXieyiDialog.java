/*
 * Presents a membership-agreement prompt whose three buttons close it, confirm it or open the
 * agreement text in HelpActivity. Clicks arrive through ButterKnife-bound listeners on
 * onViewClicked.
 */
package com.bl.twd.aiui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.twd.callback.ListCallback;
import com.bl.twd.R;
import com.bl.twd.aiui.activity.mine.HelpActivity;

public class ShowVipXieyiDialog extends Dialog {

    Context context;

    ListCallback clickListener;
    int pendingId;

    public ShowVipXieyiDialog(@NonNull Context context) {
        super(context,R.style.DialogStyle);
        this.context = context;

    }

    public void setClickListener(ListCallback listener){
        this.clickListener = listener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_xieyi);
        // Binding looks the views up in the dialog window, so it must follow setContentView.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.m_cancle_iv, R.id.m_sure_tv, R.id.m_xieyi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_cancle_iv:
                dismiss();
                break;

            case R.id.m_sure_tv:
                // Confirm calls the listener before dismissing, so setClickListener must be called
                // before the user can tap it.
                clickListener.onEmpty();
                dismiss();
                break;

            case R.id.m_xieyi_tv:
                // The cast needs an Activity context. This case does not dismiss, so the dialog
                // stays open behind the opened page.
                HelpActivity.start((Activity) context,"会员协议","https://www.agreement-host.example/newapp/default/#/pages/agreement/agreement?app=示例应用&abb=示例&c=示例企业&type=tw");
                break;
        }
    }

}
