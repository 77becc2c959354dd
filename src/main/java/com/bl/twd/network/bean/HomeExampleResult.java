/*
 * Read-only category of the home page: its id and name, and the example videos under it. list may
 * be null if the reply leaves it out.
 */
package com.bl.twd.network.bean;

import java.util.List;

/**
 * A category of home example videos (1210).
 */
public class HomeExampleResult {
    private String cat_id;
    private String cat_name;
    private List<HomeExampleBean> list;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public List<HomeExampleBean> getList() {
        return list;
    }
}
