package com.bl.twd.network.bean;

/**
 * A word and how similar it is, as a fraction of 1.
 */
public class CompareInfos {
    public String word;
    public double score;
}
