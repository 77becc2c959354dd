package com.bl.twd.network.bean;

import java.util.List;

/**
 * A category of online background music.
 */
public class BgMusicItems {
    public String typeid;
    public String typename;
    public List<BgMusicItem> item;
}
