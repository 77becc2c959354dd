/*
 * Shows a bottom-sheet dialog with three share choices and a close button, with views and clicks
 * wired through ButterKnife. Each choice passes a fixed number to the ItemClickListener and then
 * closes the dialog. The type set in advance decides whether the poster choice is shown.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bl.twd.callback.ItemClickListener;
import com.bl.twd.R;

public class ShareDialog extends Dialog {

    @BindView(R.id.m_wx_ll)
    LinearLayout mWxLl;
    @BindView(R.id.m_poster_ll)
    LinearLayout mPosterLl;
    @BindView(R.id.m_link_ll)
    LinearLayout mLinkLl;
    Context context;
    ItemClickListener listener;
    /**
     * Read only in onCreate, which runs when the dialog is first shown, so setType must be called
     * before show() to take effect.
     */
    int type;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Binding must come after setContentView so that the bound ids exist in the content view.
        ButterKnife.bind(this);

        Window window = getWindow();
        if (null != window) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);  //添加动画
            window.setGravity(Gravity.BOTTOM);
        }
        // Type 1 hides the poster choice; any other value, including the default 0, shows it.
        if (type == 1) {
            mPosterLl.setVisibility(View.GONE);
        } else {
            mPosterLl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.m_link_ll, R.id.m_close_iv, R.id.m_wx_ll, R.id.m_poster_ll})
    public void onViewClicked(View view) {
        // Passes code 3 for link, 2 for wx and 1 for poster, and close only dismisses. The
        // listener is called before dismiss and must be set before any of the three choices is
        // tapped.
        switch (view.getId()) {
            case R.id.m_link_ll:
                listener.onItemsClick(3);
                dismiss();
                break;
            case R.id.m_close_iv:
                dismiss();
                break;
            case R.id.m_wx_ll:
                listener.onItemsClick(2);
                dismiss();
                break;
            case R.id.m_poster_ll:
                listener.onItemsClick(1);
                dismiss();
                break;
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
