/*
 * Builder keeps the settings and the content view, and create() turns them into one BottomDialog
 * the first time it is called. Setters called after that also push their value to the live dialog:
 * the content view directly, the cancel flags through the dialog's setters, and gravity and
 * animation through applyWindow. Click listeners are set on views inside the content view and look
 * the dialog up through create() when a click arrives. So a click before any show builds the
 * dialog, and later clicks get the same one.
 */
package com.bl.twd.aiui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Dialog shown from a layout by Builder, at the bottom or in the centre. The builder inflates the
 * content at once, so its views can be looked up and wired before the dialog is shown; show()
 * creates the dialog the first time and shows the same one after that.
 */
public class BottomDialog extends BaseDialog {

    /**
     * Receives the dialog and the clicked view; the dialog stays open unless the listener
     * dismisses it.
     */
    public interface ClickListener<V extends View> {
        void onClick(BottomDialog dialog, V view);
    }

    public interface OnClickListener extends ClickListener<View> {
    }

    public BottomDialog(Context context) {
        super(context);
    }

    /**
     * B is the builder type that a subclass names; the setters return this builder.
     */
    public static class Builder<B> {

        private final Context context;
        private BottomDialog dialog;
        private View contentView;
        /**
         * With these defaults the window is centred, full width and as tall as its content; width
         * and height have no setters, so every dialog from a builder uses them.
         */
        private int gravity = Gravity.CENTER;
        /**
         * 0 means no animation was chosen; applyWindow then leaves the window's animations as they
         * are.
         */
        private int animStyle;
        private int width = ViewGroup.LayoutParams.MATCH_PARENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder<B> setContentView(int layoutId) {
            // The FrameLayout parent lets the layout's root size attributes be read, while
            // attachToRoot false leaves the view unattached for the dialog to take.
            return setContentView(LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false));
        }

        public Builder<B> setLayoutId(int layoutId) {
            return setContentView(layoutId);
        }

        public Builder<B> setLayout(int layoutId) {
            return setContentView(layoutId);
        }

        public Builder<B> setContentView(View view) {
            contentView = view;
            // Before create() the view is only stored, and create() sets it; after create() it
            // replaces the dialog's content at once.
            if (dialog != null) {
                dialog.setContentView(view);
            }
            return this;
        }

        public View getContentView() {
            return contentView;
        }

        public Builder<B> setGravity(int gravity) {
            this.gravity = gravity;
            // applyWindow returns early until create() has made the dialog, so before that only
            // the stored value changes.
            applyWindow();
            return this;
        }

        public Builder<B> setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            applyWindow();
            return this;
        }

        public Builder<B> setAnimation(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder<B> setAnimationStyle(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder<B> setStyle(int animStyle) {
            return setAnimStyle(animStyle);
        }

        public Builder<B> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        public Builder<B> setCanceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(canceled);
            }
            return this;
        }

        /**
         * findViewById throws IllegalStateException without a content view; an id that is missing
         * gives a null view and so a NullPointerException, and a non-TextView a
         * ClassCastException.
         */
        public Builder<B> setText(int id, CharSequence text) {
            ((TextView) findViewById(id)).setText(text);
            return this;
        }

        /**
         * The listener gets the dialog this builder shows; the view must be in the content.
         */
        public <V extends View> Builder<B> setClickListener(int id, ClickListener<V> listener) {
            // Unlike setText, an id that is not in the content view is skipped and no listener is
            // set.
            V view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        // create() only builds on its first call, so this passes the dialog the
                        // builder shows, or builds it if the click comes first.
                        listener.onClick(create(), view);
                    }
                });
            }
            return this;
        }

        public <V extends View> Builder<B> setOnClickListener(int id, ClickListener<V> listener) {
            return setClickListener(id, listener);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            if (contentView == null) {
                throw new IllegalStateException("setContentView must be called first");
            }
            // The cast to V is unchecked, so a wrong type fails with ClassCastException where the
            // caller uses the result.
            return (V) contentView.findViewById(id);
        }

        public BottomDialog create() {
            if (dialog == null) {
                // Runs once per builder; later calls return this instance, and only the setters
                // can change it afterwards.
                dialog = new BottomDialog(context);
                if (contentView != null) {
                    dialog.setContentView(contentView);
                }
                dialog.setCancelable(cancelable);
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
                // Pushes gravity, animation and size recorded before creation, which applyWindow
                // could not apply while the dialog was null.
                applyWindow();
            }
            return dialog;
        }

        public BottomDialog getDialog() {
            return dialog;
        }

        public BottomDialog show() {
            create().show();
            return dialog;
        }

        public void dismiss() {
            // Does nothing before create() or when the dialog is not showing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void startActivity(Intent intent) {
            // Starting an activity from a non-Activity context such as the application needs
            // FLAG_ACTIVITY_NEW_TASK; the flag is added to the caller's intent object.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        private void applyWindow() {
            // There is no window until create() has run, and getWindow may also return null.
            Window window = dialog == null ? null : dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setGravity(gravity);
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            // Width and height go through the window attributes, and setAttributes makes the
            // change take effect.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }
}
