/*
 * An EditText that puts a clear icon in its end compound-drawable slot while it is focused and not
 * empty. Text changes and focus changes both call updateClearIcon, which adds or removes the icon.
 * A touch released over the icon's area empties the text, and that text change then hides the icon
 * again.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input with a clear button at its end, shown while it has focus and text. Tapping the button
 * empties the input.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clearIcon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        if (clearIcon != null) {
            // 20dp in pixels, so 60px at density 3. The bounds must be set by hand because
            // setCompoundDrawablesRelative uses the drawable's own bounds rather than its
            // intrinsic size.
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            clearIcon.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit can take the length across zero, so the icon is re-checked after each
                // change.
                updateClearIcon();
            }
        });
        // Sets the starting state. Because the end slot is overwritten here, an end drawable given
        // in the layout is cleared.
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Runs after super, so hasFocus() already reports the new state and losing focus hides the
        // icon.
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = clearIcon != null && hasFocus() && length() > 0;
        // Index 2 is the end slot. Start, top and bottom drawables (0, 1, 3) are put back
        // unchanged.
        Drawable[] d = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(d[0], d[1], show ? clearIcon : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot holds a drawable only while updateClearIcon is showing the clear icon.
        Drawable end = getCompoundDrawablesRelative()[2];
        // The hit strip is the icon's width just inside the end padding. In LTR, with width 600,
        // right padding 30 and a 60px icon, a release at x ≥ 510 clears the text. In RTL the strip
        // sits at the left edge instead.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getPaddingLeft() + end.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width())) {
            setText("");
            // Only the release is consumed. The down and move events still went to super.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
