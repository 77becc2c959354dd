/*
 * Builds the dialog once, on the first show, with a clock face spun by a looping animator and a
 * hint text beneath, and reuses it on later shows.
 */
package com.zyao89.view.zloading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for ZLoading (com.zyao89.view.zloading), in the app's fork: a loading dialog with a
 * clock face turning in the loading color, a hint text, and (fork only) a "取消" control that
 * calls its click listener. The duration time is how long one turn of the clock hand takes.
 */
public class ZLoadingDialog {

    private final Context context;
    private Dialog dialog;
    private TextView hintView;
    private int loadingColor = Color.WHITE;
    private String hintText;
    private float hintTextSize = 14;
    private int hintTextColor = Color.WHITE;
    private int dialogBackgroundColor = Color.TRANSPARENT;
    private double durationTime = 1;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private View.OnClickListener cancelClickListener;

    public ZLoadingDialog(Context context) {
        this.context = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        // The type is ignored in this stub, so every type draws the same clock; the library builds
        // the animation of the chosen type.
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        loadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintText = text;
        if (hintView != null) {
            hintView.setText(text);
            hintView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public ZLoadingDialog setHintTextSize(float size) {
        hintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintTextColor = color;
        return this;
    }

    public ZLoadingDialog setDurationTime(double seconds) {
        durationTime = seconds;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        dialogBackgroundColor = color;
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /** Fork-only: shows a cancel control that calls the listener when tapped. */
    public ZLoadingDialog setOnCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public void show() {
        if (dialog == null) {
            dialog = build();
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog build() {
        Dialog created = new Dialog(context);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(dialogBackgroundColor);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(loadingColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(pad / 5f);
        View clock = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                float middle = getWidth() / 2f;
                canvas.drawCircle(middle, middle, middle - paint.getStrokeWidth(), paint);
                canvas.drawLine(middle, middle, middle, paint.getStrokeWidth() * 3, paint);
            }
        };
        content.addView(clock, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        ObjectAnimator turn = ObjectAnimator.ofFloat(clock, View.ROTATION, 0f, 360f);
        turn.setDuration((long) (durationTime * 1000));
        turn.setInterpolator(new LinearInterpolator());
        turn.setRepeatCount(ValueAnimator.INFINITE);
        created.setOnDismissListener(d -> turn.cancel());
        created.setOnShowListener(d -> turn.start());
        hintView = new TextView(context);
        hintView.setTextColor(hintTextColor);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, hintTextSize);
        hintView.setPadding(0, pad / 2, 0, 0);
        content.addView(hintView);
        setHintText(hintText);
        if (cancelClickListener != null) {
            TextView cancel = new TextView(context);
            cancel.setText("取消");
            cancel.setTextColor(hintTextColor);
            cancel.setPadding(pad, pad / 2, pad, 0);
            cancel.setOnClickListener(cancelClickListener);
            content.addView(cancel);
        }
        created.setContentView(content);
        if (created.getWindow() != null) {
            created.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return created;
    }
}
