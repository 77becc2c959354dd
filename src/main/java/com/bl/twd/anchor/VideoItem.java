/*
 * Holds one serializable media item with its text, flags, file names and a duration in
 * milliseconds. It derives file paths by joining a CommonConfig directory with a file name, and
 * turns the duration into two display labels.
 */
package com.bl.twd.anchor;

import com.bl.twd.BaseApplication;
import com.bl.twd.R;
import com.bl.twd.utils.CommonConfig;

import java.io.Serializable;

public class VideoItem implements Serializable {


    private static final long serialVersionUID = 3178760972923313283L;

    public int type;

    public String name;
    public String imagePath;
    public String sourcePath;
    public String outputPath;

    /**
     * Both formatters read this as milliseconds and divide it by 1000.
     */
    public double durationMs;

    public int volume = 0;

    public boolean hidden = false;
    public boolean loaded = false;

    public boolean selected;

    public boolean checked = false;

    public String workName;

    public String title;
    public String text;

    public int order;
    public int index;

    /**
     * 作品 当地文件名(不含后缀)
     */
    public String baseName;

    public String remark;
    public String coverPath;
    public String author;
    public int startTime;
    public String subtitle;

    public String mp3FileName;
    public String lrcFileName;

    public String lyric;


    /**
     * 合成存储歌词
     */
    public String getLrcWorksPath() {
        // The directory and the file name are joined with no separator added.
        return String.format("%s%s", CommonConfig.getWorksPath(), getLrcFileName());
    }

    public String getLrcFileName() {
        // lrcFileName is used when it is non-empty; a baseName of song with no lrcFileName gives
        // song.lrc.
        String name = String.format("%s.lrc", baseName);
        if (lrcFileName != null && !lrcFileName.isEmpty()) {
            name = String.format("%s.lrc", lrcFileName);
        }
        return name;
    }

    /**
     * 合成指定存储Mp3
     */
    public String getWorksMp3Path() {
        // A null mp3FileName is formatted as the text null.
        return String.format("%s%s", CommonConfig.getWorksPath(), mp3FileName);
    }


    /**
     * Mp3 导出地址
     */
    public String getMp3ExportPath() {
        return String.format("%s%s", CommonConfig.getExportMp3Path(), mp3FileName);
    }


    public Long getRoundedDuration() {
        return Math.round(durationMs);
    }

    public String formatDurationChinese() {
        //  将视频时长变成秒
        long seconds = (long) durationMs / 1000;

        long minutes = 0;
        long hour = 0;

        // The cast binds before the division, so partial seconds are dropped. For example, 3725000
        // ms gives 3725 s, then 62 min 5 s, then 1 h 2 min, which prints as 1时2分 5秒.
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }

        if (minutes >= 60) {
            hour = minutes / 60;
            minutes = minutes % 60;
        }

        String strDuration = "";

        // Under one second no branch matches and the empty string is returned; 60000 gives 1分 0秒.
        if (hour == 0 && minutes == 0 && seconds != 0) {
            strDuration = seconds + "秒";
        }
        if (hour == 0 && minutes != 0) {
            strDuration = minutes + "分 " + seconds + "秒";
        }
        if (hour != 0) {
            strDuration = hour + "时" + minutes + "分 " + seconds + "秒";
        }
        return strDuration;
    }


    public String formatDuration() {
        int total = (int) (durationMs / 1000);
        // Values below one second, including negative ones, return all zeros.
        if (total <= 0) {
            return "00:00:00";
        }

        // 3725 s gives seconds 5, total 62 min, hours 1 and minutes 2, padded to 01, 02 and 05;
        // hours of 100 or more keep all their digits.
        int seconds = total % 60;
        total /= 60;
        int hours = total / 60;
        int minutes = total - (hours * 60);

        String second = seconds < 10 ? "0" + seconds : "" + seconds;
        String minute = minutes < 10 ? "0" + minutes : "" + minutes;
        String hour = hours < 10 ? "0" + hours : "" + hours;

        return String.format(BaseApplication.getInstance2().getString(R.string.du_format), hour, minute, second);
    }
}
