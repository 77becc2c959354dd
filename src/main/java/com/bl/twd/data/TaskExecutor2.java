/*
 * Shared thread pool with five core threads and at most five threads per CPU. Extra threads start
 * only after the 1000-task queue fills and stop after 60 idle seconds. When both queue and pool
 * are full, AbortPolicy rejects the submit.
 */
package com.bl.twd.data;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor2 extends ThreadPoolExecutor {

    private static class SingletonHolder {
        private final static TaskExecutor2 instance = new TaskExecutor2();
    }

    public static TaskExecutor2 getInstance() {
        return SingletonHolder.instance;
    }

    private TaskExecutor2() {
        super(5, Runtime.getRuntime().availableProcessors() * 5,
                60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(1000),
                new AbortPolicy());
    }
}
