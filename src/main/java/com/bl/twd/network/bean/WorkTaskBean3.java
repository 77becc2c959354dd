package com.bl.twd.network.bean;

import java.io.Serializable;

/**
 * A video task of the server's work list. status: 1 done, 0 failed, 2 generating, 3 queued;
 * result is the video URL.
 */
public class WorkTaskBean3 implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String taskName;
    private int status;
    private String message;
    private String result;
    private String coverUrl;
    private String serverPath;
    private String createTime;
    private boolean canEdit;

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

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getServerPath() {
        return serverPath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public boolean isError() {
        return status == 0;
    }

    /** True while the task is still in progress, neither done nor failed. */
    public boolean isNotGenerating() {
        return status != 1 && status != 0;
    }
}
