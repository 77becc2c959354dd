/*
 * Base for the FFmpeg tasks: subclasses build a command string and hand it to execute, which
 * blocks until FFmpegKit finishes, or to executeAsync, which returns at once and reports later
 * through post. Both turn the session state into at most one callback call: COMPLETED goes to
 * onSuccess with the raw return code and log output, and FAILED to onError. The latest session is
 * kept in the session field.
 */
package com.bl.twd.ffmpeg;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.SessionState;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;
import com.bl.twd.ui.HandlerHost;
import com.bl.twd.ui.ToastHelper;
import com.bl.twd.utils.GsonUtils;
import logging.core.util.Logger;


public class FFmpegTask implements HandlerHost, ToastHelper {
    public static final int RETURN_CODE_CANCEL = -1001;
    public static final boolean verbose = false;
    /**
     * Starts as an empty string, not null, so a subclass can append to it with +=.
     */
    protected String command = "";

    protected FFmpegSession session;
    protected String[] args;

    // 取消任务
    public void cancelAll2() {
        FFmpegKit.cancel();
    }

    // 执行同步任务
    public FFmpegSession execute(ConvertCallback callback, String command) {
        FFmpegSession session = FFmpegKit.execute(command);
        if (callback != null) {
            SessionState state = session.getState();
            ReturnCode returnCode = session.getReturnCode();
            // COMPLETED only means FFmpeg ran to the end; a nonzero code still arrives through
            // onSuccess, which is why subclasses test for code 0. Other states trigger no
            // callback.
            if (state == SessionState.COMPLETED) {
                callback.onSuccess(returnCode.getValue(), session.getOutput());
            } else if (state == SessionState.FAILED) {
                // A failed session may carry no return code; -1 is reported then.
                callback.onError(returnCode != null ? returnCode.getValue() : -1, session.getFailStackTrace());
            }
        }
        this.session = session;
        return session;
    }

    // 执行异步任务
    public FFmpegSession executeAsync(ConvertCallback callback, String command) {
        // The field is assigned as soon as the session starts, well before the completion callback
        // runs.
        return session = FFmpegKit.executeAsync(command, new FFmpegSessionCompleteCallback() {
            @Override
            public void apply(FFmpegSession session) {
                // Result handling runs through post, not directly on FFmpegKit's completion
                // callback.
                post(() -> {
                    SessionState state = session.getState();
                    ReturnCode returnCode = session.getReturnCode();
                    Logger.log(GsonUtils.beanToJson(session));
                    Logger.log(String.format("FFmpeg process exited with state %s and rc %s %s cmd::%s", state, returnCode, session.getFailStackTrace(), command));
                    // The session is logged even when no callback is given.
                    if (callback == null)
                        return;
                    if (state == SessionState.COMPLETED) {
                        callback.onSuccess(returnCode.getValue(), session.getOutput());
                    } else if (state == SessionState.FAILED) {
                        callback.onError(returnCode != null ? returnCode.getValue() : -1, session.getFailStackTrace());
                    }
                });
            }
        }, new LogCallback() {
            @Override
            public void apply(Log log) {
                Logger.log(log.getMessage());
            }
        }, new StatisticsCallback() {
            @Override
            public void apply(Statistics statistics) {
                Logger.log(GsonUtils.beanToJson(statistics));
            }
        });
    }
}
