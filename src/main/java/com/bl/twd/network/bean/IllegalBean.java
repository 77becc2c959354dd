package com.bl.twd.network.bean;

import java.util.List;

/**
 * A reply message that carries the sensitive words that were hit: {illegalTexts:[…]}.
 */
public class IllegalBean {
    private List<String> illegalTexts;

    public List<String> getIllegalTexts() {
        return illegalTexts;
    }
}
