// Stand-in for com.mingyang.record.recorder.AudioRecorder (a private library that can't be had
// here): records the microphone through Android's MediaRecorder into an AAC .m4a file in the given
// folder. stop() ends the recording and hands its path to the callback given to start(); release()
// drops a recording without a result. One recording at a time.
package com.mingyang.record.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private static final String TAG = "AudioRecorder";

    private static MediaRecorder recorder;
    private static String recordingPath;
    private static RecordCallback resultCallback;

    private String outputDir;

    private AudioRecorder(Context context) {
        outputDir = context.getCacheDir().getAbsolutePath();
    }

    public static AudioRecorder with(Context context) {
        return new AudioRecorder(context);
    }

    public AudioRecorder setOutputDir(String outputDir) {
        this.outputDir = outputDir;
        return this;
    }

    public void start(RecordResultCallback callback) {
        release();
        File dir = new File(outputDir);
        dir.mkdirs();
        String path = new File(dir, "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "recording not started", e);
            mediaRecorder.release();
            return;
        }
        recorder = mediaRecorder;
        recordingPath = path;
        resultCallback = callback;
    }

    public static void stop() {
        if (recorder == null) {
            return;
        }
        RecordCallback callback = resultCallback;
        String path = recordingPath;
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws here when nothing usable was recorded.
            Log.w(TAG, "recording failed", e);
            recorded = false;
        }
        release();
        if (recorded && callback != null) {
            callback.onResult(path);
        }
    }

    public static void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        resultCallback = null;
    }
}
