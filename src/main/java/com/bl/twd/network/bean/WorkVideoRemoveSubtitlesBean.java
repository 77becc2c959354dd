package com.bl.twd.network.bean;

/**
 * A subtitle-removal task (1066). status: 3 done, 2 failed, otherwise in progress; createTime in
 * milliseconds.
 */
public class WorkVideoRemoveSubtitlesBean {
    private String id;
    private String taskName;
    private int status;
    private String coverUrl;
    private String resultUrl;
    private long createTime;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getStatus() {
        return status;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isError() {
        return status == 2;
    }

    /** True while the task is still in progress. */
    public boolean isNotGenerating() {
        return status != 3 && status != 2;
    }
}
