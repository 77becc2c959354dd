/*
 * Shows a non-cancelable progress dialog that fakes loading through three stages, each counting a
 * bar up one step per tick on a Handler. startProgress posts a runnable that adds to progress,
 * updates the bar and percent text, and reposts itself until the bar's max. At the max it switches
 * the message, resets to zero and starts the next stage. dismiss resets the counters and texts and
 * removes every pending callback, which ends the loop. startProgress uses the views that onCreate
 * finds, so the dialog must be shown first.
 */
package com.bl.twd.aiui.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bl.twd.R;
import com.bl.twd.ui.HandlerHost;

public class LoadingDialog2 extends AlertDialog implements HandlerHost {

    private boolean showMessage = true;
    /**
     * progress is the current bar value; stageIndex picks the message in stageMessages and the
     * next stage to run. Both start at 0, and dismiss returns them there.
     */
    private int progress, stageIndex = 0;
    private TextView progressText, messageText;
    private ProgressBar progressBar;
    private Handler handler;
    private String message = "生成中,请稍后";
    Context context;
    /**
     * Static, so it is shared by every instance: each new tick is posted with the delay last set
     * by any dialog's startProgress call.
     */
    private static int delayMillis = 60;
    private static final int STEP_COUNT = 1;
    /**
     * Indexed by stageIndex, and its length (3) bounds how many stages run, since a stage only
     * advances while it is below length - 1.
     */
    private String[] stageMessages = {"生成中,请稍后", "优化中,请稍后", "合并中,请稍后"};


    public LoadingDialog2(@NonNull Context context) {
        super(context, R.style.Loading_Layout);
        this.context = context;
    }

    public LoadingDialog2(@NonNull Context context, String message) {
        super(context, R.style.Loading_Layout);
        this.context = context;
        this.message = message;

    }



    /**
     * The stage sets the tick delay: 0 gives 60 ms, 1 gives 600 ms and 2 gives 1000 ms, and any
     * other value keeps the previous delay. Each call posts a single tick.
     */
    public void startProgress(final int stage) {

        // Created lazily on the calling thread, so the first call must come from a thread with a
        // Looper, and every later tick runs on that same thread.
        if (handler == null) {
            handler = new Handler();
        }

        switch (stage) {
            case 0:
                delayMillis = 60;
                break;
            case 1:
                delayMillis = 600;
                break;
            case 2:
                delayMillis = 1000;
                break;
        }


        handler.postDelayed(new Runnable() {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            @Override
            public void run() {

                progress += STEP_COUNT;
                // In the last stage progress stops at 99 and the dialog becomes cancelable. If the
                // bar's max is above 99, the tick keeps reposting every second at 99 until dismiss
                // clears the handler.
                if (stage == 2 && progress >= 99) {
                    progress = 99;
                    setCancelable(true);
                }
                progressBar.setProgress(progress);
                progressText.setText(String.format("%d%%", progress));

                // With a max of 100, stage 0 takes 100 ticks of 60 ms, about 6 s, before the stage
                // switches.
                if (progress < progressBar.getMax()) {
                    // 继续递归调用以模拟下一次加载
                    startProgress(stage);
                } else {
                    // Stages 0 and 1 advance. Stage 2 only reaches this branch when the bar's max
                    // is 99 or less, and then the chain stops.
                    if (stage < stageMessages.length - 1) {
                        // 进入下一个阶段
                        stageIndex++;
                        messageText.setText(stageMessages[stageIndex]);
                        progress = 0; // 重置进度
                        progressBar.setProgress(progress);
                        // The next stage comes from stageIndex, not from stage + 1, so it relies
                        // on stageIndex matching the stage in progress.
                        startProgress(stageIndex);
                    }
                }


            }
        }, delayMillis);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resets the counters so a later show starts again from stage 0 at 0%.
        stageIndex = 0;
        progress = 0;
        // messageText is null until onCreate has run, and the three views are found together, so
        // one check covers all of them.
        if (messageText != null) {
            messageText.setText(stageMessages[0]);
            progressBar.setProgress(progress);
            progressText.setText(String.format("%d%%", progress));
        }
        if (handler != null) {
            // Passing null removes every pending tick, which stops the startProgress chain.
            handler.removeCallbacksAndMessages(null);
        }
        cancelAll();
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
            // Ten seconds after showing, the dialog is made non-cancelable again. If stage 2
            // already reached 99, this overrides the cancelable flag it set.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setCancelable(false);
                }
            }, 10000);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            window.setWindowAnimations(R.style.IOSAnimStyle);
            window.setGravity(Gravity.CENTER);

            window.setContentView(R.layout.dialog_loading2);
            messageText = (TextView) window.findViewById(R.id.txt_info);
            progressText = (TextView) window.findViewById(R.id.progress_tv);
            progressBar = (ProgressBar) window.findViewById(R.id.progress_bar);

            // showMessage is read only here, so hideMessage must be called before the first show
            // to take effect.
            if (!showMessage) {
                messageText.setVisibility(View.GONE);
            }



            messageText.setText(message);



        }
        // Starts non-cancelable, and only stage 2 reaching 99 makes it cancelable.
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setMessage(String msg) {
        // Before the first show messageText is null, so msg is kept in the message field, which
        // show() then displays.
        message = msg;
        if (messageText != null)
            messageText.setText(msg);
        if (!isShowing())
            show();
    }

    public void hideMessage() {
        showMessage = false;
    }


}
