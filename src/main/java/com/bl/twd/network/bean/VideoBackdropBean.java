package com.bl.twd.network.bean;

import com.bl.twd.utils.CommonConfig;

/**
 * A background video (1076). Its local copy is named by uniqueNo and name, with the extension of
 * the URL.
 */
public class VideoBackdropBean {
    private String uniqueNo;
    private String name;
    private String url;
    private String localPath;

    public String getUniqueNo() {
        return uniqueNo;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getNameNoExtension() {
        if (name == null) {
            return "";
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** The file name of the local copy without extension, as the download is given it. */
    public String getUniqueNoAndNameNoExtension() {
        return uniqueNo + "_" + getNameNoExtension();
    }

    /** Where the download puts the local copy. */
    public String getUniqueNoAndNameExtensionPath() {
        String extension = "";
        if (url != null) {
            String path = url.split("\\?")[0];
            int dot = path.lastIndexOf('.');
            if (dot > path.lastIndexOf('/')) {
                extension = path.substring(dot);
            }
        }
        return CommonConfig.getCacheTempImageBackgroundVideoPath() + getUniqueNoAndNameNoExtension() + extension;
    }
}
