/*
 * Provides a popup builder that sets its content view at construction. By default it uses
 * popup_copy_clear, and the second constructor accepts any layout resource ID instead.
 */
package com.bl.twd.popup;

import android.content.Context;

import com.bl.twd.R;

public final class CopyClearLayoutPopup {
    public static final class CopyClearLayoutPopupBuilder extends BasePopup.BasePopupBuilder<CopyClearLayoutPopupBuilder> {
        public CopyClearLayoutPopupBuilder(Context context) {
            super(context);
            setContentView(R.layout.popup_copy_clear);
        }

        public CopyClearLayoutPopupBuilder(Context context, int layoutID) {
            super(context);
            setContentView(layoutID);
        }
    }
}
