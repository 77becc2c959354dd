package com.bl.twd.manager.bean;

import java.io.Serializable;

/**
 * A product of the VIP centre (1041, or the bundled charge.data): membership periods and
 * refuelling bags. Prices are decimal strings, quantity is in months.
 */
public class ChargeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String productId;
    private String productType;
    private String title;
    private String price;
    public String promotionPrice;
    private String quantity;
    private String oilVideoDuration;
    public String oil_aiimg_num;

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getOilVideoDuration() {
        return oilVideoDuration;
    }
}
