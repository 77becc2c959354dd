/*
 * Mutable holder pairing a name and a public index with an optional coupon, MP3 info and tag
 * string, each set and read through plain accessors; the constructor sets only the name, so the
 * others stay null until set.
 */
package com.bl.twd.event;

import com.bl.twd.network.bean.CouponInfos;
import com.bl.twd.network.bean.Mp3Info;

public class CouponMp3Holder {

    public int index;
    public String name;
    Mp3Info mp3Info;
    private CouponInfos coupon;
    private String tag;

    public CouponMp3Holder(String name) {
        this.name = name;
    }

    public void setCoupon(CouponInfos coupon) {
        this.coupon = coupon;
    }

    public CouponInfos getCoupon() {
        return coupon;
    }

    public void setMp3Info(Mp3Info mp3Info) {
        this.mp3Info = mp3Info;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public Mp3Info getMp3Info() {
        return mp3Info;
    }
}
