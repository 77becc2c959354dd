// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegKit (the library is not served): each
// command is split as FFmpegKit splits it and handed to the machine's own `ffmpeg` (Debian's
// package ffmpeg) through ProcessBuilder. Only the members the app calls.
package com.arthenica.ffmpegkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FFmpegKit {
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ffmpegkit");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the command on the calling thread and returns when ffmpeg has exited. */
    public static FFmpegSession execute(String command) {
        FFmpegSession session = new FFmpegSession(command, null, null);
        session.run();
        return session;
    }

    /** Runs the command on a background thread; the callbacks are called on that thread. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(command, logCallback, statisticsCallback);
        ASYNC.execute(() -> {
            session.run();
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        });
        return session;
    }

    /** Cancels every session that is running; each ends COMPLETED with return code 255. */
    public static void cancel() {
        FFmpegSession.cancelAll();
    }
}
