package com.bl.twd.network.bean;

import java.util.List;

/**
 * Reply of 1212, the voice list: {anchors:[…]}.
 */
public class AnchorDetails {
    private List<AnchorsBean> anchors;

    public List<AnchorsBean> getAnchors() {
        return anchors;
    }

    /** An entry of the list, with the shape of AnchorDetail. */
    public static class AnchorsBean extends AnchorDetail {
    }
}
