/*
 * Wraps one whole product order, stored in a field named orderItemBean, with an integer type tag;
 * the constructor sets only the order, so type stays 0 until setType runs.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class MultipleFooterItem {
    int type;
    ProductOrderBean orderItemBean;

    public MultipleFooterItem(ProductOrderBean orderItemBean) {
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
