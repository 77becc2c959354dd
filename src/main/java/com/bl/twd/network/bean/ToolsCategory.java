package com.bl.twd.network.bean;

import java.util.List;

/**
 * The tools page catalogue (assets sort_tools.json): groups of tools.
 */
public class ToolsCategory {
    private List<CategoryOne> categoryOneArray;

    public List<CategoryOne> getCategoryOneArray() {
        return categoryOneArray;
    }
}
