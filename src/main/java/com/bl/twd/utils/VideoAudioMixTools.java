/*
 * Replaces a video's soundtrack with a mix of its own audio and a dubbing track, running FFmpeg
 * steps on a TaskExecutor thread. Two jobs, extracting the audio track and making a copy with the
 * audio stripped, each count down a latch of 2 that the worker waits on. The extracted track is
 * then mixed with the dubbing into one mp3, which is muxed with the silent copy; the result path
 * goes to the listener. Intermediate and output files use fixed names inside outputDir, so a
 * second call with the same directory overwrites the first one's files.
 */
package com.bl.twd.utils;

import com.bl.twd.data.AudioPlayer;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.ffmpeg.FFmpegCommands;
import com.bl.twd.ffmpeg.ProcessCallbacks.ConvertCallback;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public class VideoAudioMixTools {
    public static void audioMix(final String videoPath, final String dubbingPath, float videoVolRatio, float dubbingVolRatio,
                                final String outputDir, final OnVideoAudioMixListener listener){

        // One count per FFmpeg job. Both onSuccess and onError count down, so await returns even
        // when a job fails and mixing still goes ahead.
        final CountDownLatch countDownLatch = new CountDownLatch(2);

        final String videoExtensionName = FileUtil.getExtensionNameFromUrl(videoPath);

        // Whole seconds, truncated: a duration of 90500 becomes 90, passed on as the mix duration.
        final long videoDurationSec = AudioPlayer.getDuration(videoPath) / 1000;
        final File audioCache = new File(outputDir, "audio_cache.mp3");
        // Stripped and final videos reuse the input's extension so they keep its container type.
        final File removeAudioCache = new File(outputDir, "remove_audio_cache." + videoExtensionName);
        final File mixAudioCache = new File(outputDir, "mix_audio_cache.mp3");
        final File mixAudioVideoFile = new File(outputDir, "video_complete_mix_audio." + videoExtensionName);

        TaskExecutor.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                FFmpegCommands.extractAudioTrack(videoPath, audioCache.getAbsolutePath()
                        , new ConvertCallback() {
                            @Override
                            public void onSuccess(int type, String message) {
                                countDownLatch.countDown();
                            }

                            @Override
                            public void onError(int type, String message) {
                                countDownLatch.countDown();
                            }
                        });
                FFmpegCommands.stripAudio(videoPath, removeAudioCache.getAbsolutePath(), new ConvertCallback() {
                    @Override
                    public void onSuccess(int type, String message) {
                        countDownLatch.countDown();
                    }

                    @Override
                    public void onError(int type, String message) {
                        countDownLatch.countDown();
                    }
                });

                try {
                    // An interrupt only logs the exception, and the steps below still run.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The side with the larger ratio stays at 1.0 and the other gets twice its ratio.
                // For example, video 0.7 and dubbing 0.3 give volume1 1.0 and volume2 0.6; equal
                // ratios leave both at 1.0.
                float volume1 = 1.0f, volume2 = 1.0f;
                if(videoVolRatio > dubbingVolRatio) {
                    volume2 = 2 * dubbingVolRatio;
                }else if(videoVolRatio < dubbingVolRatio) {
                    volume1 = 2 * videoVolRatio;
                }
                // No callback is passed for mixing, so only the replace step below reports to the
                // listener.
                FFmpegCommands.mixAudioTracks(audioCache.getAbsolutePath(), dubbingPath, String.valueOf(videoDurationSec)
                        , String.valueOf(volume1), String.valueOf(volume2), mixAudioCache.getAbsolutePath(), false, null);
                //将混音的音频替换视频
                FFmpegCommands.replaceVideoAudio(removeAudioCache.getAbsolutePath(), mixAudioCache.getAbsolutePath()
                        , mixAudioVideoFile.getAbsolutePath(), 2, new ConvertCallback() {
                            @Override
                            public void onSuccess(int type, String message) {
                                // The listener is optional; with null the output file is still
                                // written but no one is told.
                                if (listener != null) {
                                    listener.onSuccess(type, message, mixAudioVideoFile.getAbsolutePath());
                                }
                            }

                            @Override
                            public void onError(int type, String message) {
                                if (listener != null) {
                                    listener.onError(type, message);
                                }
                            }
                        });
            }
        });

    }

    /**
     * onError defaults to doing nothing, so callers need only implement onSuccess, which receives
     * the path of the mixed video.
     */
    public interface OnVideoAudioMixListener {
        void onSuccess(int type, String msg, String path);

        default void onError(int type, String msg) {
        }
    }
}
