/*
 * Read-only entry shared by two replies: an earning strategy or a marketing category. The fields
 * are name, description, icon, qrcode and tip text, and a given entry may fill only some of them.
 */
package com.bl.twd.network.bean;

/**
 * An earning strategy (1188), also a marketing category (1206).
 */
public class MakeMoneyStrategyBean {
    private String id;
    private String name;
    private String desc;
    private String icon;
    private String qrcode;
    private String tips_text;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getTips_text() {
        return tips_text;
    }
}
