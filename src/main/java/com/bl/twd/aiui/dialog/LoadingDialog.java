/*
 * Shows a modal loading popup with a text line under an image that spins from an animation
 * resource. The message is held in a field, so it can be set before the first show and is applied
 * in onCreate; after that, messageView updates it in place. onCreate must run before onStart,
 * because onStart uses the image view that onCreate finds. The show and dismiss helpers act only
 * when the current state calls for it, so repeat calls do nothing extra.
 */
package com.bl.twd.aiui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;

/**
 * 显示加载的对话框
 */
public class LoadingDialog extends AlertDialog {

    Context context;
    /**
     * Only onCreate reads this flag, so hideMessage takes effect only when it is called before the
     * dialog is first shown.
     */
    private boolean messageVisible=true;
    private String message="合成中...";
    private TextView messageView;
    private ImageView imageView;
    private ProgressBar progressBar;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }
    public LoadingDialog(@NonNull Context context,String message) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.message=message;
    }
    public void showIfHidden(){
        if(!isShowing()){
            show();
        }
    }
    public void dismissIfShowing(){
        if(isShowing()){
            dismiss();
        }
    }
    /**
     * Before the first show, messageView is null, so the text is kept and onCreate applies it.
     */
    public void showWithMessage(String message){
        this.message=message;
        if(messageView!=null){
            messageView.setText(message);
        }

        if(!isShowing()){
            show();
        }
    }
    public void hideMessage(){
        messageVisible=false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void placeholder(){

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        Window window = this.getWindow(); // 得到对话框的窗口．
        if (window != null) {
            window.setContentView(R.layout.dialog_loading); // 添加布局文件到 Window 对话框

            messageView=(TextView) window.findViewById(R.id.txt_info);
            imageView=(ImageView) window.findViewById(R.id.imageView);

            if(!messageVisible){
                messageView.setVisibility(View.GONE);
            }
            messageView.setText(message);
        }

        // From here on neither the back key nor an outside touch cancels the dialog, so callers
        // must dismiss it themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


    }

    @Override
    protected void onStart() {
        super.onStart();


        // A fresh animation is loaded on every start, so each show restarts the spin from the
        // beginning.
        Animation animation= AnimationUtils.loadAnimation(context,R.anim.load_animation);
        animation.start();
        imageView.startAnimation(animation);
    }

}
