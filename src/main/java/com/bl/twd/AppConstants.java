package com.bl.twd;

/**
 * Process-wide values set at start and by the account screens.
 */
public class AppConstants {
    /**
     * The install channel (manifest meta-data UMENG_CHANNEL), set by BaseApplication at start.
     */
    public static String appChannel = "";

    /**
     * True while the signed-in account is banned; the next accepted reply clears it.
     */
    public static boolean sdkReady = false;

    /**
     * The ad track id of the install, read once by EventReporter.
     */
    public static String trackId = "";
}
