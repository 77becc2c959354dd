/*
 * Lets the user pick a color by touching a hue strip, a saturation/value plate and, if enabled, an
 * alpha strip, and reports the result through ColorChangeListener. The current color is held in
 * the shared hsv array plus the alpha field. Each touch handler writes to them, moves its cursor,
 * repaints the preview view and calls onColorChanged. Cursor placement needs measured sizes, so
 * the constructor inflates the layout, builds the AlertDialog without showing it, and registers a
 * one-shot layout listener that places the cursors. Callers then call show(); the confirm button
 * sends onColorSelected and the close button sends onCancel.
 */
package com.bl.twd.aiui.dialog;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;
import com.bl.twd.widget.colorpicker.ColorPlateView;
import com.bl.twd.widget.colorpicker.ColorChangeListener;

public class ColorPickerDialog implements View.OnClickListener {
    /**
     * Holds hue in degrees (0 to 360), saturation (0 to 1) and value (0 to 1), in the order that
     * Color.colorToHSV and Color.HSVToColor use.
     */
    private final float[] hsv = new float[3];
    private final View hueView;
    private final ColorPlateView colorPlate;
    private final View newColorView;
    private final ViewGroup container;
    private final View overlayView;
    private final ColorChangeListener listener;
    private final boolean showAlpha;
    private final ImageView hueCursor;
    private final ImageView plateCursor;
    private final ImageView alphaCursor;
    private final ImageView alphaImage;
    GradientView sureButton;
    private final ImageView closeButton;
    /**
     * Alpha from 0 to 255, kept apart from hsv because the HSV array carries no alpha.
     */
    private int alpha;
    private AlertDialog dialog;
    private static final String TAG = ColorPickerDialog.class.getName();

    public ColorPickerDialog(Context context, int initialColor,
                             ColorChangeListener listener) {
        this(context, initialColor, false, listener);
    }

    private float getHue() {
        return hsv[0];
    }

    private void setHue(float hue) {
        hsv[0] = hue;
    }

    /**
     * Places the plate cursor on the current point. The horizontal offset is saturation times
     * plate width, for example 0.2 on a 300-wide plate gives 60. The vertical offset is (1 -
     * value) times plate height. Half the cursor size (halved by integer division) and the
     * container padding are then subtracted, because the margins are measured inside the padded
     * container.
     */
    private void updatePlateCursor() {
        float sat = getSaturation();
        float sat_y = sat * colorPlate.getMeasuredWidth();
        float value_x = (1 - getValue()) * colorPlate.getMeasuredHeight();

        // update cursor position
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) plateCursor
                .getLayoutParams();
        params.leftMargin = (int) (colorPlate.getLeft() + sat_y
                - Math.floor(plateCursor.getMeasuredWidth() / 2)
                - container.getPaddingLeft());
        params.topMargin = (int) (colorPlate.getTop() + value_x
                - Math.floor(this.plateCursor.getMeasuredHeight() / 2)
                - container.getPaddingTop());
        plateCursor.setLayoutParams(params);
    }

    private void setupTouchListeners() {

        hueView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // DOWN, MOVE and UP all update the hue, so a tap and a drag act the same;
                // returning true keeps the later events of the gesture coming to this view.
                if ((event.getAction() == MotionEvent.ACTION_DOWN)
                        || (event.getAction() == MotionEvent.ACTION_MOVE)
                        || (event.getAction() == MotionEvent.ACTION_UP)) {
                    float y = event.getY();

                    if (y < 0.f)
                        y = 0.f;
                    // Clamping just under the height keeps the bottom edge at a hue slightly above
                    // 0, rather than 0, which updateHueCursor draws at the top.
                    if (y > hueView.getMeasuredHeight()) {
                        y = hueView.getMeasuredHeight() - 0.001f; // to avoid jumping the cursor from bottom to top.
                    }
                    // Hue falls linearly from 360 at the top to 0 at the bottom; for example,
                    // height 200 and y 50 give 360 - 1.8*50 = 270. The exact top value of 360
                    // wraps to 0, so hue stays below 360.
                    float hue = 360.f - 360.f / hueView.getMeasuredHeight() * y;
                    if (hue == 360.f)
                        hue = 0.f;
                    // The plate gradient and the alpha overlay are repainted from the new hue so
                    // both follow the strip.
                    setHue(hue);
                    // update view
                    colorPlate.setHue(getHue());
                    updateHueCursor();
                    newColorView.setBackgroundColor(getColor());
                    if (listener != null)
                        listener.onColorChanged(ColorPickerDialog.this,
                                getColor());
                    updateOverlay();

                    return true;
                }
                return false;
            }
        });

        if (showAlpha) {
            alphaImage.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if ((event.getAction() == MotionEvent.ACTION_DOWN)
                            || (event.getAction() == MotionEvent.ACTION_MOVE)
                            || (event.getAction() == MotionEvent.ACTION_UP)) {
                        float y = event.getY();

                        if (y < 0.f)
                            y = 0.f;
                        if (y > hueView.getMeasuredHeight())
                            y = hueView.getMeasuredHeight() - 0.001f; // to avoid jumping the cursor from bottom to top.

                        // Maps y linearly from 255 at the top to 0 at the bottom and rounds it;
                        // for example, height 200 and y 100 give round(127.5) = 128.
                        int alpha = Math.round(255.f
                                - ((255.f / alphaImage.getMeasuredHeight()) * y));
                        setAlpha(alpha);

                        // update view
                        updateAlphaCursor();
                        // The preview joins the new alpha with the current RGB; the listener's
                        // getColor() reads the same field that setAlpha just wrote.
                        int color = alpha << 24 | (getColor() & 0x00ffffff);
                        newColorView.setBackgroundColor(color);
                        if (listener != null)
                            listener.onColorChanged(ColorPickerDialog.this,
                                    getColor());

                        return true;
                    }
                    return false;
                }
            });
        }

        colorPlate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_DOWN)
                        || (event.getAction() == MotionEvent.ACTION_MOVE)
                        || (event.getAction() == MotionEvent.ACTION_UP)) {
                    // Both coordinates are clamped to the plate, so a drag that leaves the plate
                    // pins to the nearest edge.
                    float x = event.getX();
                    float y = event.getY();
                    if (x < 0.f)
                        x = 0.f;
                    if (x > colorPlate.getMeasuredWidth())
                        x = colorPlate.getMeasuredWidth();
                    if (y < 0.f)
                        y = 0.f;
                    if (y > colorPlate.getMeasuredHeight())
                        y = colorPlate.getMeasuredHeight();

                    // Saturation grows from left to right and value falls from top to bottom; for
                    // example, on a 300x200 plate, x 150 and y 50 give saturation 0.5 and value
                    // 0.75.
                    setSaturation(1.f / colorPlate.getMeasuredWidth() * x);
                    setValue(1.f - (1.f / colorPlate.getMeasuredHeight() * y));

                    // update view
                    updatePlateCursor();
                    newColorView.setBackgroundColor(getColor());
                    if (listener != null)
                        listener.onColorChanged(ColorPickerDialog.this,
                                getColor());
                    return true;
                }
                return false;
            }
        });
    }

    private void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /**
     * Builds the dialog with the inflated layout as its whole content, with no spacing on any
     * side, and the same bottom-sheet window settings as the other dialogs; showing is left to
     * show().
     */
    private void showDialog(Context context, View rootView) {

        dialog = new AlertDialog.Builder(context, R.style.DialogStyle).create();

        Window window = dialog.getWindow();
        if (null != window) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.BottomAnimStyle);  //添加动画
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.setView(rootView, 0, 0, 0, 0);
    }

    private void setSaturation(float sat) {
        hsv[1] = sat;
    }

    private float getSaturation() {
        return hsv[1];
    }

    private void updateHueCursor() {
        // Reverses the touch mapping: y = height - hue*height/360, so hue 270 on height 200 gives
        // 50. Hue 0 would land on the bottom edge, so it is moved to the top, where a touch at y 0
        // also yields hue 0.
        float y = hueView.getMeasuredHeight() - ((getHue() * hueView.getMeasuredHeight()) / 360.f);
        if (y == hueView.getMeasuredHeight())
            y = 0.f;

        // update cursor position
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) hueCursor
                .getLayoutParams();
        // The cursor sits a third of its width to the left of the strip and is centred vertically
        // on y; padding is subtracted because the margins are relative to the padded container.
        params.leftMargin = (int) (hueView.getLeft()
                - Math.floor(hueCursor.getMeasuredWidth() / 3)
                - container.getPaddingLeft());
        params.topMargin = (int) (hueView.getTop() + y
                - Math.floor(hueCursor.getMeasuredHeight() / 2)
                - container.getPaddingTop());
        hueCursor.setLayoutParams(params);
    }

    private void updateAlphaCursor() {
        // Reverses the alpha touch mapping; for example, alpha 128 on height 200 gives 200 -
        // 100.4, about 99.6.
        float ay = alphaImage.getMeasuredHeight()
                - ((getAlpha() * alphaImage.getMeasuredHeight()) / 255f);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) alphaCursor
                .getLayoutParams();
        params.leftMargin = (int) (alphaImage.getLeft()
                - Math.floor(alphaCursor.getMeasuredWidth() / 3)
                - container.getPaddingLeft());
        params.topMargin = (int) (alphaImage.getTop() + ay
                - Math.floor(alphaCursor.getMeasuredHeight() / 2) -
                container.getPaddingTop());
        alphaCursor.setLayoutParams(params);
    }

    private void setValue(float val) {
        hsv[2] = val;
    }

    private int getAlpha() {
        return alpha;
    }

    private float getValue() {
        return hsv[2];
    }

    private void updateOverlay() {
        // The overlay runs from the opaque color of the current HSV at the top to fully
        // transparent at the bottom, showing the alpha range for that color.
        int color = Color.HSVToColor(hsv);
        int TRANSPARENT = 0x00000000;
        GradientDrawable gradient;

        gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{
                        color,
                        TRANSPARENT
                });

        overlayView.setBackgroundDrawable(gradient);
    }

    // Updating the cursor positions here because at this point the views
    // have a valid width and height.
    private void addLayoutListener(final View view) {
        // The listener removes itself after its first pass, so cursor placement runs once, when
        // the views first have real sizes.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                updateHueCursor();
                updatePlateCursor();
                if (showAlpha) {
                    updateAlphaCursor();
                    updateOverlay();
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public ColorPickerDialog(Context context, int initialColor,
                             boolean showAlpha, ColorChangeListener listener) {
        this.showAlpha = showAlpha;
        this.listener = listener;

        if (!showAlpha)
            initialColor |= 0xff000000; // If not alpha bar is set we have to
        // set the opacity of the initial color to
        // opaque so it is shown properly selected
        // in the dialog box.
        Color.colorToHSV(initialColor, hsv);
        // Alpha is read after opacity may have been forced, so without the alpha bar it is 255 and
        // getColor() returns an opaque color.
        alpha = Color.alpha(initialColor);

        LayoutInflater inflater = LayoutInflater
                .from(context);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.color_picker_dialog, null);

        hueView = view.findViewById(R.id.img_hue);
        colorPlate = view.findViewById(R.id.color_plate);
        hueCursor = view.findViewById(R.id.hue_cursor);
        newColorView = view.findViewById(R.id.view_new_color);
        plateCursor = view.findViewById(R.id.plate_cursor);
        container = view.findViewById(R.id.container);
        overlayView = view.findViewById(R.id.view_overlay);
        alphaCursor = view.findViewById(R.id.alpha_Cursor);
        alphaImage = view.findViewById(R.id.img_alpha_bottom);
        sureButton = view.findViewById(R.id.m_sure_tv);
        closeButton = view.findViewById(R.id.m_close_iv);

        // Without the alpha option, the alpha strip, its overlay and its cursor are removed from
        // the layout, and no touch listener is set on the strip.
        alphaImage.setVisibility(showAlpha ? View.VISIBLE : View.GONE);
        overlayView.setVisibility(showAlpha ? View.VISIBLE : View.GONE);
        alphaCursor.setVisibility(showAlpha ? View.VISIBLE : View.GONE);

        // The plate and the preview start from initialColor here; the cursors wait for the layout
        // listener because sizes are still zero at this point.
        colorPlate.setHue(getHue());
        newColorView.setBackgroundColor(initialColor);
        setupTouchListeners();

        showDialog(context, view);
        addLayoutListener(view);
        sureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Acts only on the dialog's standard positive and negative buttons and skips any that
     * getButton returns as null; the layout's own confirm and close views are not affected.
     */
    public void setButtonTextColor(int color) {
        if (dialog != null) {
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (positiveButton != null) positiveButton.setTextColor(color);
            if (negativeButton != null) negativeButton.setTextColor(color);

        }
    }

    /**
     * Reverses the byte order of a 6-digit hex RGB string, for example "1A2B3C" becomes "3C2B1A",
     * and the output is upper case. A null or other-length input throws IllegalArgumentException,
     * and non-hex digits make parseInt throw NumberFormatException.
     */
    public String swapRgbHex(String rgbHexStr) {
        if (rgbHexStr != null && rgbHexStr.length() == 6) {
            int r = Integer.parseInt(rgbHexStr.substring(0, 2),16);
            int g = Integer.parseInt(rgbHexStr.substring(2, 4),16);
            int b = Integer.parseInt(rgbHexStr.substring(4, 6),16);

            return String.format("%02X%02X%02X",b,g,r);
        } else {
            throw new IllegalArgumentException("Invalid RGB hex string format.");
        }
    }


    /**
     * Puts the stored alpha in the top byte above the RGB taken from hsv; for example, alpha 128
     * with pure red gives 0x80FF0000.
     */
    public int getColor() {
        int alpha = getAlpha();
        return alpha << 24 | (Color.HSVToColor(hsv) & 0x00ffffff);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Returns this so construction and display can be chained; the full-width layout is applied to
     * the window again after it is shown.
     */
    public ColorPickerDialog show() {
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    @Override
    public void onClick(View view) {
        // Both buttons close the dialog, but only the confirm button passes the final color; the
        // close button reports a cancel.
        switch (view.getId()) {
            case R.id.m_close_iv:
                if (listener != null) {
                    listener.onCancel(ColorPickerDialog.this);
                }
                dialog.dismiss();
                break;
            case R.id.m_sure_tv:
                if (listener != null) {
                    listener.onColorSelected(ColorPickerDialog.this, getColor());
                }
                dialog.dismiss();
                break;
        }
    }

    //获取16进制颜色值
    public String getHexColor() {
        // Integer.toHexString drops leading zeros. An 8-character result loses its two alpha
        // digits, so 0xFF3366CC gives "3366cc". When alpha is below 0x10 the result is shorter and
        // is returned whole.
        int color = getColor();
        String hexString = Integer.toHexString(color);

        if (hexString.length() == 8) {
            return hexString.substring(2, 8);
        }
        return hexString;
    }

}
