package com.bl.twd.video;

import android.content.Context;
import android.util.AttributeSet;

import com.bl.twd.data.VideoManager;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;

/**
 * A cover video player that can play beside others on the same screen: each player plays through
 * its own {@link VideoManager}, found by its key (play tag and position), and its fullscreen copy
 * gets VideoManager's fullscreen id.
 */
public class MultiSampleVideo extends SampleCoverVideo {

    public MultiSampleVideo(Context context) {
        super(context);
    }

    public MultiSampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GSYVideoBaseManager getGSYVideoManager() {
        return VideoManager.getPlayer(getKey());
    }

    @Override
    protected int getFullId() {
        return VideoManager.fullId;
    }
}
