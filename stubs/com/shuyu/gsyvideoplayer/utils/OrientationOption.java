package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): custom rotation settings for
 * OrientationUtils. The app passes none (null), so it holds no settings here.
 */
public class OrientationOption {
}
