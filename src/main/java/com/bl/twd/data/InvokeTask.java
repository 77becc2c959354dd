/*
 * Wraps the arguments of one cropSlicesAlt call on a VideoWorkManager as a Runnable, so that call
 * can be handed to another thread or executor. The latch is passed through unchanged with the
 * other arguments.
 */
package com.bl.twd.data;

import java.util.concurrent.CountDownLatch;

public final class InvokeTask implements Runnable {
    public final VideoWorkManager target;
    public final String tag;
    public final int type;
    public final int code;
    public final String extra;
    public final Integer value;
    public final CountDownLatch latch;

    public InvokeTask(VideoWorkManager target, String tag, int type, int code, String extra, Integer value, CountDownLatch latch) {
        this.target = target;
        this.tag = tag;
        this.type = type;
        this.code = code;
        this.extra = extra;
        this.value = value;
        this.latch = latch;
    }

    @Override
    public final void run() {
        this.target.cropSlicesAlt(this.tag, this.type, this.code, this.extra, this.value, this.latch);
    }
}
