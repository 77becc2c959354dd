package com.bl.twd.network.bean;

/**
 * A video second-creation task. status: 1 done, 0 failed, otherwise in progress; result is the
 * video URL.
 */
public class RecordsVideoSecondCreationBean {
    private String id;
    private String taskName;
    private int status;
    private String result;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getResult() {
        return result;
    }

    public boolean isSuccess() {
        return status == 1;
    }

    public boolean isError() {
        return status == 0;
    }

    /** True while the task is still in progress. */
    public boolean isNotGenerating() {
        return !isSuccess() && !isError();
    }
}
