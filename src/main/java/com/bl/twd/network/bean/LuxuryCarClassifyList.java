/*
 * Wraps the category array; getRecord returns null when the reply has no record field.
 */
package com.bl.twd.network.bean;

import java.util.List;

/**
 * The luxury-car categories (1058): {record:[…]}.
 */
public class LuxuryCarClassifyList {
    private List<LuxuryCarClassify> record;

    public List<LuxuryCarClassify> getRecord() {
        return record;
    }
}
