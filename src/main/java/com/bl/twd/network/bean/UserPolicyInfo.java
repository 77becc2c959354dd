package com.bl.twd.network.bean;

/**
 * The user's quota (1180): remaining video seconds and drawings, of the membership and of the
 * refuelling bags ("oil"). Durations are in seconds.
 */
public class UserPolicyInfo {
    private String able_remain_video_duration;
    private String remain_aiimg_num;
    private String remain_oil_video_duration;
    private String remain_oil_aiimg_num;

    public String getAble_remain_video_duration() {
        return able_remain_video_duration;
    }

    public String getRemainVideoDurationStr() {
        return formatSeconds(able_remain_video_duration);
    }

    public String getRemainAiImgNum() {
        return remain_aiimg_num;
    }

    public String getRemainOilVideoDurationStr() {
        return formatSeconds(remain_oil_video_duration);
    }

    public String getRemain_oil_aiimg_num() {
        return remain_oil_aiimg_num;
    }

    /** Whether any refuelling-bag time or drawings are left. */
    public boolean hasOil() {
        return toInt(remain_oil_video_duration) > 0 || toInt(remain_oil_aiimg_num) > 0;
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** 75 gives "1分15秒", 120 gives "2分钟", 40 gives "40秒". */
    private static String formatSeconds(String value) {
        int seconds = toInt(value);
        int minutes = seconds / 60;
        int rest = seconds % 60;
        if (minutes == 0) {
            return rest + "秒";
        }
        return rest == 0 ? minutes + "分钟" : minutes + "分" + rest + "秒";
    }
}
