/*
 * Holds one whole product order, despite the field name orderItemBean, together with an integer
 * type tag that stays 0 unless setType is called after construction.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class MultipleHeadItem {
    int type;
    ProductOrderBean orderItemBean;

    public MultipleHeadItem(ProductOrderBean orderItemBean) {
        this.orderItemBean = orderItemBean;
    }

    public ProductOrderBean getOrderItemBean() {
        return orderItemBean;
    }

    public void setOrderItemBean(ProductOrderBean orderItemBean) {
        this.orderItemBean = orderItemBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
