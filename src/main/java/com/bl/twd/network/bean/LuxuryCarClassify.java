/*
 * Read-only category pair: typeCode identifies it and typeName is its display name.
 */
package com.bl.twd.network.bean;

/**
 * A luxury-car category (1058).
 */
public class LuxuryCarClassify {
    private String typeCode;
    private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
