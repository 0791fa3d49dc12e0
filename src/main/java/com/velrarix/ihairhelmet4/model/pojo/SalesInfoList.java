/*
 * Holds one after-sale record as the backend returns it: the product's name, thumbnail,
 * specifications and quantity, the amount or points involved, the after-sale number, type and
 * status, and the tracking numbers. Gson fills every field and nothing here changes them.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class SalesInfoList implements Serializable {
    private String amount;
    private int exchangePoint;
    /**
     * merchantsTrackingNo and trackingNo are separate strings, and either one is null when the
     * JSON leaves it out.
     */
    private String merchantsTrackingNo;
    private String productName;
    private int quantity;
    private String sn;
    private String specifications;
    private String status;
    private String thumbnail;
    private String trackingNo;
    private String type;

    public String getAmount() {
        return amount;
    }

    public int getExchangePoint() {
        return exchangePoint;
    }

    public String getMerchantsTrackingNo() {
        return merchantsTrackingNo;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSn() {
        return sn;
    }

    public String getSpecifications() {
        return specifications;
    }

    public String getStatus() {
        return status;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public String getType() {
        return type;
    }
}
