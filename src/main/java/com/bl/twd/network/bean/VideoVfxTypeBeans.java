/*
 * Holds two lists of effect entries: special effects and adjustments. Each entry carries a code, a
 * description and a video, plus two flags the app sets after reading. getCodeInt turns the text
 * code into the number that chosen codes are summed from.
 */
package com.bl.twd.network.bean;

import java.util.List;

/**
 * The video effects (1197 "videoVfxType"): special effects and adjustments.
 */
public class VideoVfxTypeBeans {
    private List<VideoVfxTypeBean> specialEffect;
    private List<VideoVfxTypeBean> regulateList;

    public List<VideoVfxTypeBean> getSpecialEffect() {
        return specialEffect;
    }

    public List<VideoVfxTypeBean> getRegulateList() {
        return regulateList;
    }

    /**
     * An effect; code is a bit value, so the codes of several chosen adjustments add up.
     */
    public static class VideoVfxTypeBean {
        private String code;
        private String desc;
        private String video;
        /**
         * required and selected are the only fields with setters, so they are the state the app
         * changes on an entry after it has been read.
         */
        private boolean required;
        private boolean selected;

        public String getCode() {
            return code;
        }

        /**
         * Parses code as a decimal integer, so "4" gives 4. A null or non-numeric code such as
         * "abc" is caught and gives 0, which adds nothing to a sum of codes.
         */
        public int getCodeInt() {
            try {
                return Integer.parseInt(code);
            } catch (Exception e) {
                return 0;
            }
        }

        public String getDesc() {
            return desc;
        }

        public String getVideo() {
            return video;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
