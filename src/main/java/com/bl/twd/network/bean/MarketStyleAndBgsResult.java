/*
 * Mirrors the nesting of the reply: data holds both lists, and either list may be null if the
 * reply leaves it out.
 */
package com.bl.twd.network.bean;

import java.util.List;

/**
 * Reply of 1207: {data:{styles:[…], bgs:[…]}}.
 */
public class MarketStyleAndBgsResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Both lists use the same entry type.
     */
    public static class DataBean {
        private List<MarketStyleAndBgsBean> styles;
        private List<MarketStyleAndBgsBean> bgs;

        public List<MarketStyleAndBgsBean> getStyles() {
            return styles;
        }

        public List<MarketStyleAndBgsBean> getBgs() {
            return bgs;
        }
    }
}
