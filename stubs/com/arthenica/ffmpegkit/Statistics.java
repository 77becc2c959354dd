// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.Statistics (not served): the figures of one
// progress line of the local ffmpeg ("frame=.. fps=.. q=.. size=.. time=.. bitrate=.. speed=..").
// The app only writes them to its log (through Gson), so there are no getters.
package com.arthenica.ffmpegkit;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Statistics {
    private static final Pattern PAIR = Pattern.compile("(\\w+)=\\s*(\\S+)");
    private static final Pattern NUMBER = Pattern.compile("^-?[0-9.]+");

    private final int videoFrameNumber;
    private final float videoFps;
    private final float videoQuality;
    private final long size;
    private final double time;
    private final double bitrate;
    private final double speed;

    Statistics(String line) {
        Map<String, String> values = new HashMap<>();
        Matcher matcher = PAIR.matcher(line);
        while (matcher.find()) {
            values.put(matcher.group(1).toLowerCase(), matcher.group(2));
        }
        videoFrameNumber = (int) number(values.get("frame"));
        videoFps = (float) number(values.get("fps"));
        videoQuality = (float) number(values.get("q"));
        String sizeText = values.containsKey("size") ? values.get("size") : values.get("lsize");
        size = (long) (number(sizeText) * (sizeText != null && sizeText.toLowerCase().contains("k") ? 1024 : 1));
        time = milliseconds(values.get("time"));
        bitrate = number(values.get("bitrate"));
        speed = number(values.get("speed"));
    }

    // The leading number of a value such as "18kB", "147.9kbits/s" or "6.07x"; 0 for "N/A".
    private static double number(String text) {
        Matcher matcher = text == null ? null : NUMBER.matcher(text);
        return matcher != null && matcher.find() ? Double.parseDouble(matcher.group()) : 0;
    }

    // "HH:MM:SS.ss" in milliseconds.
    private static double milliseconds(String text) {
        double total = 0;
        if (text != null && text.matches("-?[0-9]+:[0-9]+:[0-9.]+")) {
            for (String part : text.replace("-", "").split(":")) {
                total = total * 60 + Double.parseDouble(part);
            }
        }
        return total * 1000;
    }
}
