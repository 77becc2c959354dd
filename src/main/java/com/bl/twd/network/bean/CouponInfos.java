package com.bl.twd.network.bean;

import java.util.List;

/**
 * A coupon, and the user's coupons under "coupo". Times are in seconds, endtime is a date
 * "yyyy-MM-dd HH:mm:ss"; price is the discount in yuan.
 */
public class CouponInfos {
    public List<CouponInfos> coupo;
    public String price;
    public String desc;
    public String start_time;
    public String end_time;
    public String endtime;
}
