/*
 * Read-only detail of one novel. The first five fields match those of a list row, and content adds
 * the full text. All values stay strings, so the commission rate and income need parsing before
 * any arithmetic.
 */
package com.bl.twd.network.bean;

/**
 * A novel's detail: what the list shows, and its text.
 */
public class DataInfo {
    private String name;
    private String image;
    private String author;
    private String partner_rate;
    private String max_income;
    private String content;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAuthor() {
        return author;
    }

    public String getPartner_rate() {
        return partner_rate;
    }

    public String getMax_income() {
        return max_income;
    }

    public String getContent() {
        return content;
    }
}
