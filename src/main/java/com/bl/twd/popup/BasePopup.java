/*
 * Wraps a PopupWindow so that click handlers can close it. The window is built through a
 * self-typed builder whose setters return T, so subclass builders keep chaining their own setters.
 * The builder only collects settings and listeners. showAsDropDown then inflates the layout,
 * creates the window, wires each listener to its view and shows it. setContentView must have been
 * called with a real layout before showAsDropDown.
 */
package com.bl.twd.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window over a layout. BasePopupBuilder sets the layout, the animation, the gravity and a
 * click listener per view id; each listener gets the shown popup, so it can dismiss it.
 */
public class BasePopup {
    private final PopupWindow window;

    BasePopup(PopupWindow window) {
        this.window = window;
    }

    public void dismiss() {
        window.dismiss();
    }

    public interface OnClickListener {
        void onClick(BasePopup popup, View view);
    }

    public static class BasePopupBuilder<T extends BasePopupBuilder<T>> {
        private final Context context;
        /**
         * Keyed by view id; registering the same id twice keeps only the last listener.
         */
        private final SparseArray<OnClickListener> listeners = new SparseArray<>();
        private int layoutId;
        /**
         * Passed unchanged to setAnimationStyle, where -1 selects the platform's default popup
         * animation.
         */
        private int animStyle = -1;
        private int gravity = Gravity.NO_GRAVITY;

        public BasePopupBuilder(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            // The unchecked cast holds as long as each subclass names itself as T, e.g. class X
            // extends BasePopupBuilder<X>.
            return (T) this;
        }

        public T setContentView(int layoutId) {
            this.layoutId = layoutId;
            return self();
        }

        public T setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return self();
        }

        public T setGravity(int gravity) {
            this.gravity = gravity;
            return self();
        }

        public T setOnClickListener(int viewId, OnClickListener listener) {
            listeners.put(viewId, listener);
            return self();
        }

        /**
         * Shows the popup below the anchor; a tap outside it dismisses it.
         */
        public BasePopup showAsDropDown(View anchor) {
            View content = LayoutInflater.from(context).inflate(layoutId, null);
            PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A transparent background keeps only the inflated layout visible around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            window.setAnimationStyle(animStyle);
            final BasePopup popup = new BasePopup(window);
            // Every registered id must exist in the inflated layout, since its view is looked up
            // and given a listener right away. Each listener closes over this popup, so onClick
            // can dismiss it.
            for (int i = 0; i < listeners.size(); i++) {
                final OnClickListener listener = listeners.valueAt(i);
                content.findViewById(listeners.keyAt(i)).setOnClickListener(v -> listener.onClick(popup, v));
            }
            // gravity aligns the popup against the anchor, with no x or y offset.
            window.showAsDropDown(anchor, 0, 0, gravity);
            return popup;
        }
    }
}
