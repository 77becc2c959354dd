package com.bl.twd.network.bean;

import java.util.List;

/**
 * A group of the tools page, with its tools.
 */
public class CategoryOne {
    private String title;
    private String titleDes;
    private List<CategoryTwo> categoryTwoArray;

    public String getTitle() {
        return title;
    }

    public String getTitleDes() {
        return titleDes;
    }

    public List<CategoryTwo> getCategoryTwoArray() {
        return categoryTwoArray;
    }
}
