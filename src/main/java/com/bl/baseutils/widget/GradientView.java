/*
 * A TextView that, when the layout gives it no background, draws itself as white centred text on a
 * left-to-right gradient. The gradient's corner radius tracks the view's height, so the ends stay
 * fully rounded.
 */
package com.bl.baseutils.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button on a rounded left-to-right blue gradient, unless the layout gives it a
 * background of its own.
 */
public class GradientView extends AppCompatTextView {

    private static final int START_COLOR = 0xFF4F8BE9;
    private static final int END_COLOR = 0xFF275AF3;

    private GradientDrawable gradient;

    public GradientView(Context context) {
        super(context);
        init();
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A layout background wins. In that case gradient stays null, and text colour and gravity
        // are left as the layout set them.
        if (getBackground() == null) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{START_COLOR, END_COLOR});
            setBackground(gradient);
            setGravity(Gravity.CENTER);
            setTextColor(0xFFFFFFFF);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (gradient != null) {
            // Half the height gives a pill shape. A 44px-tall view gets a 22px radius, and the
            // radius is recomputed on every size change.
            gradient.setCornerRadius(h / 2f);
        }
    }
}
