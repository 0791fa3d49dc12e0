/*
 * Carries an order id and an amount as text. amount is not parsed, so callers convert it, for
 * example with new BigDecimal, before doing arithmetic.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class CreateWishOrderData {
    private String heartOrderId;
    private String amount;

    public String getHeartOrderId() {
        return heartOrderId;
    }

    public void setHeartOrderId(String heartOrderId) {
        this.heartOrderId = heartOrderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
