package com.bl.twd.network.bean;

import com.bl.twd.manager.bean.ChargeInfo;

import java.util.List;

/**
 * Reply of the product list (1041: {product:[…]}) and of the article extraction
 * (1100: {code, data:{content}}).
 */
public class Data {
    public int code;
    public DataBean data;
    public List<ChargeInfo> product;

    public static class DataBean {
        public String content;
    }
}
