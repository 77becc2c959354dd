/*
 * Shows a full-width bottom sheet offering two upload sources and reports the choice through
 * ItemClickListener.onItemsClick, then dismisses. The take-photo row sends 0 and the album row
 * sends 1, while the cancel view only dismisses. setItemClickListener must be called before the
 * user can tap a row, because onClick calls the listener without a null check.
 */
package com.bl.twd.aiui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.callback.ItemClickListener;

/**
 * 选择拍照/相册 上传图片
 */
public class ChoiceUploadDialog extends Dialog implements View.OnClickListener {

    ItemClickListener itemClickListener;

    Context context;

    public ChoiceUploadDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 拍照
     */
    LinearLayout takePhotoLayout;
    /**
     * 相册
     */
    LinearLayout albumLayout;
    /**
     * 取消
     */
    ImageView cancelView;

    @Override
    public void onClick(View view) {
        // The listener is notified before dismiss(), so its code runs while the dialog is still
        // showing.
        switch (view.getId()) {
            case R.id.m_take_photo_ll:
                // 拍照
                itemClickListener.onItemsClick(0);
                dismiss();
                break;
            case R.id.m_album_ll:
                // 相册
                itemClickListener.onItemsClick(1);
                dismiss();
                break;
            case R.id.m_cancel_iv:
                dismiss();
                break;
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_upload);
        Window window = this.getWindow();
        // getWindow() can return null, so the layout, animation and gravity are applied only when
        // a window exists. MATCH_PARENT width with BOTTOM gravity lays the sheet along the lower
        // edge of the screen.
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);
            window.setGravity(Gravity.BOTTOM);
        }
        takePhotoLayout = findViewById(R.id.m_take_photo_ll);
        albumLayout = findViewById(R.id.m_album_ll);
        cancelView = findViewById(R.id.m_cancel_iv);
        takePhotoLayout.setOnClickListener(this);
        albumLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }
}
