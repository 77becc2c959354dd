/*
 * Shows a full-width bottom sheet with three choice views and a cancel view. The third, six and
 * nine views pass indices 0, 1 and 2 to ItemClickListener.onItemsClick. Unlike cancel, a choice
 * does not dismiss the dialog, so closing it after a choice is left to the listener. The listener
 * must be set before a choice is tapped, because onClick calls it without a null check.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bl.twd.R;
import com.bl.twd.callback.ItemClickListener;

public class ThirdFaceDialog extends Dialog implements View.OnClickListener {

    ItemClickListener itemClickListener;

    Context context;

    public ThirdFaceDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    TextView thirdView;
    TextView sixView;
    TextView nineView;
    /**
     * 取消
     */
    TextView cancelView;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_cancle_tv:
                // 取消
                dismiss();
                break;
            case R.id.m_third_tv:
                itemClickListener.onItemsClick(0);
                break;
            case R.id.m_six_tv:
                itemClickListener.onItemsClick(1);
                break;
            case R.id.m_nine_tv:
                itemClickListener.onItemsClick(2);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_third_face);
        Window window = this.getWindow();
        // Window settings are skipped when getWindow() returns null. Otherwise the sheet fills the
        // width, sizes to its content and slides in with BottomAnimStyle at the bottom edge.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }

        // These views exist only after the setContentView call above, so the listener wiring must
        // stay below it.
        thirdView = findViewById(R.id.m_third_tv);
        sixView = findViewById(R.id.m_six_tv);
        nineView = findViewById(R.id.m_nine_tv);
        cancelView = findViewById(R.id.m_cancle_tv);
        thirdView.setOnClickListener(this);
        sixView.setOnClickListener(this);
        nineView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }


}
