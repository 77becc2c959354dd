package com.bl.twd.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * A cover video player without a black backdrop, so the views behind it show around the
 * picture (the backdrop and crop screens lay it over a background).
 */
public class TransparentSampleCoverVideo extends SampleCoverVideo {

    public TransparentSampleCoverVideo(Context context) {
        super(context);
    }

    public TransparentSampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mTextureViewContainer.setBackgroundColor(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
