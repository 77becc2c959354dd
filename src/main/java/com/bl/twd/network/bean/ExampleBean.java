package com.bl.twd.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An example of a writing template, and the values it fills into the template's fields.
 */
public class ExampleBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title;
    public String subtitle;
    public String content;
    public String mark;
    public String size;
    public String target;
    public String degree;
    /** The field values: type 1 is a table choice (infoIndex), otherwise input text (content). */
    public List<ExampleBean> examples;
    public int type;
    public int promptIndex;
    public int infoIndex;
}
