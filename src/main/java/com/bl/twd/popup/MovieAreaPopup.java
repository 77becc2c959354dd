/*
 * Provides a popup builder whose constructor always sets popup_movie_area as the content view.
 */
package com.bl.twd.popup;

import android.content.Context;

import com.bl.twd.R;

public final class MovieAreaPopup {
    public static final class MovieAreaPopupBuilder extends BasePopup.BasePopupBuilder<MovieAreaPopupBuilder> {
        public MovieAreaPopupBuilder(Context context) {
            super(context);
            setContentView(R.layout.popup_movie_area);
        }
    }
}
