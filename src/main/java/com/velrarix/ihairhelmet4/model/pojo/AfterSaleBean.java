/*
 * Serializable holder for an after-sale record. salesType has a getter but no setter here and
 * reads false until filled.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;

/**
 * 售后订单详情 CRM
 */
public class AfterSaleBean implements Serializable {

    private String refundsSn;
    private boolean salesType;


    public String getRefundsSn() {
        return refundsSn;
    }

    public void setRefundsSn(String refundsSn) {
        this.refundsSn = refundsSn;
    }

    public boolean getSalesType() {
        return salesType;
    }

}
