package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): turns the activity to follow the device
 * while enabled and not paused. getIsLand is 0 upright, 1 landscape, 2 reverse landscape.
 */
public class OrientationUtils {

    private final Activity activity;
    private final OrientationEventListener orientationListener;
    private boolean isPause;
    private int isLand;

    /**
     * The player and option arguments are ignored in this stub, unlike the library's
     * OrientationUtils, which keeps the player to steer its turning.
     */
    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player, OrientationOption option) {
        this.activity = activity;
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (isPause || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if ((rotation >= 330 || rotation <= 30) && isLand != 0) {
                    setLand(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (rotation >= 240 && rotation <= 300 && isLand != 1) {
                    setLand(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 60 && rotation <= 120 && isLand != 2) {
                    setLand(2, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        orientationListener.enable();
    }

    private void setLand(int land, int requestedOrientation) {
        isLand = land;
        activity.setRequestedOrientation(requestedOrientation);
    }

    public void setEnable(boolean enable) {
        if (enable) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
    }

    public void setIsPause(boolean isPause) {
        this.isPause = isPause;
    }

    /** Turns the activity back upright if it was turned. */
    public void backToProtVideo() {
        if (isLand > 0) {
            setLand(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int getIsLand() {
        return isLand;
    }

    public void releaseListener() {
        orientationListener.disable();
    }
}
