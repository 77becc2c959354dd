package com.bl.twd.anchor;

import com.bl.twd.network.bean.AnchorDetail;

/**
 * A usable voice. It is stored as JSON (the current voice and the favourites), and two beans are
 * the same voice when their anchor ids are equal, which is how the favourites list finds one.
 * The callers read its detail under several names; they all give the same AnchorDetail.
 */
public class AnchorBean {
    private AnchorDetail detail;

    public AnchorBean(AnchorDetail detail) {
        this.detail = detail;
    }

    public AnchorDetail getDetail() {
        return detail;
    }

    public AnchorDetail getData() {
        return detail;
    }

    public AnchorDetail getInfo() {
        return detail;
    }

    public AnchorDetail getAnchorInfo() {
        return detail;
    }

    public AnchorDetail getAnchorData() {
        return detail;
    }

    public AnchorDetail getAnchorBean() {
        return detail;
    }

    private String anchorId() {
        return detail == null || detail.getAnchor() == null ? null : detail.getAnchor().getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnchorBean)) {
            return false;
        }
        String id = anchorId();
        return id != null && id.equals(((AnchorBean) o).anchorId());
    }

    @Override
    public int hashCode() {
        String id = anchorId();
        return id == null ? 0 : id.hashCode();
    }
}
