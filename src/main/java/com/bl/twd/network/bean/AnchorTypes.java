/*
 * Holds the voice-type list of a reply: each item pairs a display name with a type string, both
 * read through getters only.
 */
package com.bl.twd.network.bean;

import java.util.List;

/**
 * The voice types (1211): {items:[{name, type}]}.
 */
public class AnchorTypes {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {
        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
