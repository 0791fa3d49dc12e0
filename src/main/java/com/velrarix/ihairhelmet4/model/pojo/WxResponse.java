/*
 * Holds the payment-call fields appid, partnerid, prepayid, packageValue, noncestr, timestamp and
 * sign, the same set as WxOrderConfirmData, plus an order id.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class WxResponse implements Serializable {
    private String appid;
    private String noncestr;
    /**
     * orderId is the one field beyond WxOrderConfirmData's set; as an int it reads 0 when the key
     * is absent.
     */
    private int orderId;
    private String packageValue;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
