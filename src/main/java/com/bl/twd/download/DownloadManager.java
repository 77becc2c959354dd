/*
 * Keeps one shared map of music download tasks and a list of listeners. addTask stores a task and
 * queues it at once, while startTask queues an existing task only when it is not Finished,
 * Downloading or Waiting. Each queued task is handed to TaskExecutor, which calls run. run moves
 * the task to Downloading, streams the file with FileDownloader, and ends in Finished or Failed.
 * Every state change and progress step is broadcast to all listeners from the thread that calls
 * run.
 */
package com.bl.twd.download;

import com.bl.twd.bean.DownloadTask;
import com.bl.twd.data.FileDownloader;
import com.bl.twd.data.TaskExecutor;
import com.bl.twd.network.bean.BgMusicItem;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads the online background music: one task per music id, kept for the process, each
 * fetched on a worker thread into task.path. Listeners hear of progress and state changes on that
 * thread.
 */
public class DownloadManager {

    private static volatile DownloadManager instance;
    /**
     * Keyed by task id, the same string as the music item's id that getTask looks up; entries are
     * never removed.
     */
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Copy-on-write, so download threads can iterate while listeners are added or cleared without
     * a ConcurrentModificationException.
     */
    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * The events of a task. Each has an empty default, so listeners override what they show.
     */
    public interface DownloadListener {
        default void onDownloadProgress(DownloadTask task, float percent) {
        }

        default void onDownloadStatusChanged(DownloadTask task) {
        }

        default void onDownloadComplete(DownloadTask task) {
        }

        default void onDownloadError(DownloadTask task, int errorCode, String errorMessage, String msg) {
        }

        default void onDownloadFailed(DownloadTask task, int errorCode, String errorMsg, String detail) {
        }

        default void onDownloadPaused(DownloadTask task) {
        }

        default void onDownloadCancelled(DownloadTask task) {
        }

        default void onDownloadCanceled(DownloadTask task) {
        }
    }

    public void addListener(DownloadListener listener) {
        // A listener already in the list, as judged by equals, is not added twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Replaces every listener with this one; null removes them all.
     */
    public void setListener(DownloadListener listener) {
        listeners.clear();
        addListener(listener);
    }

    public DownloadTask getTask(BgMusicItem item) {
        // A null item or a null id yields null, as does an id with no stored task.
        return item == null || item.getId() == null ? null : tasks.get(item.getId());
    }

    public DownloadTask findTask(BgMusicItem item) {
        return getTask(item);
    }

    public void addTask(DownloadTask task) {
        // A task whose id is already in the map replaces the stored one.
        task.tag = task.id;
        tasks.put(task.id, task);
        queue(task);
    }

    /**
     * Starts a task that is not finished, running or waiting to run.
     */
    public synchronized void startTask(DownloadTask task) {
        // Synchronized so two callers cannot both pass this check for one task; Failed and any
        // other state lead to a new run.
        if (task.state == DownloadTask.DownloadState.Finished || task.state == DownloadTask.DownloadState.Downloading
                || task.state == DownloadTask.DownloadState.Waiting) {
            return;
        }
        queue(task);
    }

    /**
     * A new task is Waiting already, so addTask queues it without startTask's check.
     */
    private void queue(DownloadTask task) {
        // Setting Waiting before the hand-off means a second startTask call arriving before run
        // begins sees Waiting and returns.
        setState(task, DownloadTask.DownloadState.Waiting);
        TaskExecutor.getInstance().execute(() -> run(task));
    }

    private void run(DownloadTask task) {
        setState(task, DownloadTask.DownloadState.Downloading);
        try {
            // Progress in percent, for example 512 of 2048 bytes gives 25.0; when the total is
            // unknown (0 or less), listeners get 0.
            FileDownloader.download(task.url, new File(task.path), (done, total) -> {
                task.downloadedBytes = done;
                task.totalBytes = total;
                for (DownloadListener listener : listeners) {
                    listener.onDownloadProgress(task, total > 0 ? done * 100f / total : 0f);
                }
            });
        } catch (Exception e) {
            // Any exception from the download marks the task Failed and reports it through both
            // error callbacks with code -1. String.valueOf turns a null message into "null", and
            // the url is passed as the detail.
            setState(task, DownloadTask.DownloadState.Failed);
            for (DownloadListener listener : listeners) {
                listener.onDownloadError(task, -1, String.valueOf(e.getMessage()), task.url);
                listener.onDownloadFailed(task, -1, String.valueOf(e.getMessage()), task.url);
            }
            return;
        }
        setState(task, DownloadTask.DownloadState.Finished);
        for (DownloadListener listener : listeners) {
            listener.onDownloadComplete(task);
        }
    }

    private void setState(DownloadTask task, DownloadTask.DownloadState state) {
        // state and status always hold the same value, and listeners hear of the change only after
        // both are set.
        task.state = state;
        task.status = state;
        for (DownloadListener listener : listeners) {
            listener.onDownloadStatusChanged(task);
        }
    }
}
