/*
 * One type holds the entries of both the styles list and the bgs list, so any field may be empty
 * for a given entry.
 */
package com.bl.twd.network.bean;

/**
 * A marketing-tweet drawing style or background (1207).
 */
public class MarketStyleAndBgsBean {
    private String id;
    private String style_name;
    private String styles;
    private String prompt_words;
    private String template;
    private String bg_url;

    public String getId() {
        return id;
    }

    /**
     * Only id and bg_url have setters, so they are the only fields callers can change after
     * parsing.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getStyle_name() {
        return style_name;
    }

    public String getStyles() {
        return styles;
    }

    public String getPrompt_words() {
        return prompt_words;
    }

    public String getTemplate() {
        return template;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }
}
