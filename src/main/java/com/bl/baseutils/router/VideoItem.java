package com.bl.baseutils.router;

/**
 * Phone-number rules of the login screens.
 */
public class VideoItem {

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3–9.
     */
    public static boolean isMobileNo(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * The review account that signs in without an SMS code; this build has none, so every number
     * needs its code.
     */
    public static String getTestPhone() {
        return null;
    }

    /**
     * The review account's number for the sign-in request; none in this build.
     */
    public static String getPhoneNumber() {
        return null;
    }
}
