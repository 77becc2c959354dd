package com.bl.twd.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.core.util.Logger;

/**
 * Log files in the app's private log folder that the user can send from LogActivity: the task log
 * (sFilePath, written by saveLogFile2) and the debug log (alFilePath).
 */
public class LogUtils {
    public static final String sFilePath = CommonConfig.getLogPath() + "log.txt";
    public static final String alFilePath = CommonConfig.getLogPath() + "debug.txt";

    /**
     * Appends a time-stamped line to the task log and prints it.
     */
    public static void saveLogFile2(String message) {
        Logger.log(message);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        FileUtil.saveFile(sFilePath, time + " " + message + "\n", true);
    }
}
