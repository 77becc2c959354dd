package com.bl.twd.utils;

import android.content.Context;

/**
 * Facts about the device's screen.
 */
public class DeviceInformation {

    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
