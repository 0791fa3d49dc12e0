/*
 * Adds a long order id to the generic ResponseData; it reads 0 until set.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import com.velrarix.ihairhelmet4.model.ResponseData;

public class AliPayRequestInfo<T> extends ResponseData<T> {
    long orderId;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
