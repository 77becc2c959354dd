package com.bl.twd.network.bean;

/**
 * The customer-service QR code (1191). The reply gives expire_time as its validity in seconds;
 * initExpireTime turns it into the moment of expiry in milliseconds, which is what is cached.
 */
public class WxQrCodeBean {
    private String qr_code;
    private long expire_time;

    public String getQr_code() {
        return qr_code;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public void initExpireTime() {
        expire_time = System.currentTimeMillis() + expire_time * 1000L;
    }
}
