/*
 * Process-wide thread pool, created on the first getInstance by the holder idiom. Example: with 4
 * cores it keeps 8 core threads, adds threads up to 200 only once 1000 tasks are queued, and
 * throws RejectedExecutionException for any task beyond that.
 */
package com.bl.twd.data;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {

    private static class SingletonHolder {
        private static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    public static TaskExecutor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private TaskExecutor() {
        super(Runtime.getRuntime().availableProcessors() * 2,
                Runtime.getRuntime().availableProcessors() * 50,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(1000),
                new ThreadPoolExecutor.AbortPolicy());
    }

}
