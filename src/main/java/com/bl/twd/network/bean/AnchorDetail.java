package com.bl.twd.network.bean;

/**
 * One voice ("anchor") of the voice list, as a line of anchors.data or an entry of 1212:
 * {anchor:{id, name, icon, type, vaild, price, url, character}}.
 */
public class AnchorDetail {
    private Anchor anchor;

    public Anchor getAnchor() {
        return anchor;
    }

    public static class Anchor {
        private String id;
        private String name;
        private String icon;
        /** Comma-separated ids of the voice types it belongs to. */
        private String type;
        /** "1" when the voice may be used. */
        private String vaild;
        /** Price steps "limit,coins|limit,coins|…". */
        private String price;
        /** Sample audio. */
        private String url;
        private String character;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getVaild() {
            return vaild;
        }

        public String getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public String getCharacter() {
            return character;
        }
    }
}
