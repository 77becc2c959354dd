/*
 * Carries one crop request to a worker thread: run passes every field unchanged to the composer's
 * cropSlices, latch included.
 */
package com.bl.twd.data;

import java.util.concurrent.CountDownLatch;

public final class ComposeTask implements Runnable {
    public final VideoWorkManager composer;
    public final String workPath;
    public final int mode;
    public final int option;
    public final String bgmPath;
    public final Integer duration;
    /**
     * run itself never counts this down, so any wait on it ends only through what cropSlices does
     * with it.
     */
    public final CountDownLatch latch;

    public ComposeTask(VideoWorkManager composer, String workPath, int mode, int option, String bgmPath, Integer duration, CountDownLatch latch) {
        this.composer = composer;
        this.workPath = workPath;
        this.mode = mode;
        this.option = option;
        this.bgmPath = bgmPath;
        this.duration = duration;
        this.latch = latch;
    }

    @Override
    public final void run() {
        composer.cropSlices(workPath, mode, option, bgmPath, duration, latch);
    }
}
