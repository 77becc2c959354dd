package com.bl.twd.network.bean;

import java.util.List;

/**
 * A page of luxury-car templates (1059): {recordList:[…]}.
 */
public class LuxuryCarList {
    private List<LuxuryCar> recordList;

    public List<LuxuryCar> getRecordList() {
        return recordList;
    }
}
