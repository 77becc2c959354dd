/*
 * Provides a popup builder whose constructor always sets popup_copy_clear as the content view.
 */
package com.bl.twd.popup;

import android.content.Context;

import com.bl.twd.R;

public final class CopyClearPopup {
    public static final class CopyClearPopupBuilder extends BasePopup.BasePopupBuilder<CopyClearPopupBuilder> {
        public CopyClearPopupBuilder(Context context) {
            super(context);
            setContentView(R.layout.popup_copy_clear);
        }

    }
}
