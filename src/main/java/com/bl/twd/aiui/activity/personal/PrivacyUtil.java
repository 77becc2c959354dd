package com.bl.twd.aiui.activity.personal;

/**
 * Whether the user has agreed to the privacy policy in this process; the launch screen sets it
 * once consent is given.
 */
public class PrivacyUtil {

    public static boolean isAgreePrivacy = false;
}
