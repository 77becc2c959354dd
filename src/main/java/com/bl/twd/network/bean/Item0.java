package com.bl.twd.network.bean;

/**
 * A hot novel of the list: cover, name, author, commission rate and highest income.
 */
public class Item0 {
    private String id;
    private String name;
    private String image;
    private String author;
    private String partner_rate;
    private String max_income;

    public String getId() {
        return id;
    }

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
}
