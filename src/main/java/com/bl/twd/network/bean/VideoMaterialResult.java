package com.bl.twd.network.bean;

import java.util.List;

/**
 * The second-creation materials (1093): clips for the start, the end, and the "follow" ending.
 */
public class VideoMaterialResult {
    private List<VideoMaterialBean> start;
    private List<VideoMaterialBean> end;
    private List<VideoMaterialBean> attention;

    public List<VideoMaterialBean> getStart() {
        return start;
    }

    public List<VideoMaterialBean> getEnd() {
        return end;
    }

    public List<VideoMaterialBean> getAttention() {
        return attention;
    }
}
