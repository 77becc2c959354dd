package com.bl.twd.network.bean;

import java.io.Serializable;

/**
 * One field of a writing template form: a choice table (type 1) or a text input.
 */
public class CreaterInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public String key;
    public String title;
    public String hintStr;
    /** The choices of a table. */
    public String[] infos;
    public int promptIndex;
    public int limit;
    public int inputHeight;
    public boolean isNumber;
    public boolean isLimitNumber;
    public boolean isShowStar;
    public String isvaild;
}
