/*
 * Describes a template by name, id and cover URL. The list field holds this same type, so one
 * class models both a group and its variants, nested as deep as the reply goes.
 */
package com.bl.twd.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A portrait or ID-photo template (1202, 1203), with its variants under "list".
 */
public class PortraitAndIDCardsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String template_id;
    private String cove_url;
    private List<PortraitAndIDCardsBean> list;

    public String getName() {
        return name;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public String getCove_url() {
        return cove_url;
    }

    public List<PortraitAndIDCardsBean> getList() {
        return list;
    }
}
