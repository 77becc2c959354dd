package com.bl.twd.network.bean;

/**
 * A created text work: the server task id, and the text with the file it is exported to.
 */
public class RecordData {
    private String taskId;
    private String text;
    private String txtFileName;
    private int textLength;

    public String getTaskId() {
        return taskId;
    }

    public String getText() {
        return text;
    }

    public String getTxtFileName() {
        return txtFileName;
    }

    public void setTxtFileName(String txtFileName) {
        this.txtFileName = txtFileName;
    }

    public void setTextLength(int textLength) {
        this.textLength = textLength;
    }
}
