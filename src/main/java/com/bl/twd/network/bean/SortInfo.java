package com.bl.twd.network.bean;

import java.util.List;

/**
 * A writing template (sort.data: {sorts:[…]}): its form fields (creaters) and examples.
 */
public class SortInfo {
    public List<SortInfo> sorts;
    public int type;
    public String promptId;
    public String title;
    public String content;
    public List<CreaterInfo> creaters;
    public List<ExampleBean> example;
}
