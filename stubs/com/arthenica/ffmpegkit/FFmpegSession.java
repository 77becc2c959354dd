// Stand-in for FFmpegKit's com.arthenica.ffmpegkit.FFmpegSession (not served): one run of the local
// `ffmpeg` with its state, return code and the log lines it wrote.
package com.arthenica.ffmpegkit;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FFmpegSession {
    private static final Set<FFmpegSession> RUNNING = ConcurrentHashMap.newKeySet();

    private final String command;
    private volatile SessionState state = SessionState.CREATED;
    private ReturnCode returnCode;
    private final StringBuilder output = new StringBuilder();
    private String failStackTrace;
    private final transient LogCallback logCallback;
    private final transient StatisticsCallback statisticsCallback;
    private transient Process process;
    private volatile transient boolean cancelled;

    FFmpegSession(String command, LogCallback logCallback, StatisticsCallback statisticsCallback) {
        this.command = command;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public SessionState getState() {
        return state;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Everything ffmpeg wrote, one log line a line. */
    public String getOutput() {
        synchronized (output) {
            return output.toString();
        }
    }

    /** The stack trace of the exception that kept ffmpeg from running (state FAILED), else null. */
    public String getFailStackTrace() {
        return failStackTrace;
    }

    void run() {
        state = SessionState.RUNNING;
        RUNNING.add(this);
        try {
            List<String> args = new ArrayList<>();
            args.add("ffmpeg");
            args.add("-nostdin");
            args.addAll(splitCommand(command));
            ProcessBuilder builder = new ProcessBuilder(args).redirectErrorStream(true);
            FFmpegKitConfig.applyFontConfig(builder.environment());
            synchronized (this) {
                if (!cancelled) {
                    process = builder.start();
                }
            }
            int value = ReturnCode.CANCEL;
            if (process != null) {
                process.getOutputStream().close();
                readLines(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
                value = process.waitFor();
            }
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : value);
            state = SessionState.COMPLETED;
        } catch (IOException | InterruptedException | RuntimeException e) {
            if (cancelled) {
                // Reading the output fails once cancel() has ended the process.
                returnCode = new ReturnCode(ReturnCode.CANCEL);
                state = SessionState.COMPLETED;
            } else {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                failStackTrace = trace.toString();
                state = SessionState.FAILED;
            }
        } finally {
            RUNNING.remove(this);
        }
    }

    // ffmpeg ends its progress lines with '\r', the others with '\n'.
    private void readLines(Reader reader) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = reader.read()) != -1) {
            if (c != '\r' && c != '\n') {
                line.append((char) c);
            } else if (line.length() > 0) {
                onLine(line.toString().trim());
                line.setLength(0);
            }
        }
        if (line.length() > 0) {
            onLine(line.toString().trim());
        }
    }

    private void onLine(String line) {
        synchronized (output) {
            output.append(line).append('\n');
        }
        if (logCallback != null) {
            logCallback.apply(new Log(line));
        }
        if (statisticsCallback != null && line.contains("time=") && line.contains("speed=")) {
            statisticsCallback.apply(new Statistics(line));
        }
    }

    private synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    static void cancelAll() {
        for (FFmpegSession session : RUNNING) {
            session.cancel();
        }
    }

    /**
     * Splits a command as FFmpegKit does: arguments are separated by spaces; a part in single or
     * double quotes is one argument, without its quotes, and the other kind of quote inside it is
     * kept; a quote after a backslash is kept as it is.
     */
    static List<String> splitCommand(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char open = 0;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            boolean escaped = i > 0 && command.charAt(i - 1) == '\\';
            if (c == ' ' && open == 0) {
                if (current.length() > 0) {
                    args.add(current.toString());
                    current.setLength(0);
                }
            } else if ((c == '"' || c == '\'') && !escaped && (open == 0 || open == c)) {
                open = open == 0 ? c : 0;
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0) {
            args.add(current.toString());
        }
        return args;
    }
}
