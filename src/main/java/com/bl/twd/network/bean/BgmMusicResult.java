package com.bl.twd.network.bean;

import java.util.ArrayList;

/**
 * Reply of 1018 (online background music): {status, items:[…]}.
 */
public class BgmMusicResult {
    public String status;
    public ArrayList<BgMusicItems> items;
}
