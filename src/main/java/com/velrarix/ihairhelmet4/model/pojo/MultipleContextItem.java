/*
 * Pairs a product order with one of its nested order items, so both can travel together as a
 * single row entry, along with an integer type tag. The constructor sets only the order and the
 * item; type stays 0 until setType is called, and nothing checks that the item belongs to the
 * order.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class MultipleContextItem {
    int type;

    public ProductOrderBean getProductOrderBean() {
        return productOrderBean;
    }

    public void setProductOrderBean(ProductOrderBean productOrderBean) {
        this.productOrderBean = productOrderBean;
    }

    ProductOrderBean.OrderItemBean orderItemBean;
    ProductOrderBean productOrderBean;

    public MultipleContextItem(ProductOrderBean productOrderBean, ProductOrderBean.OrderItemBean orderItemBean) {
        this.orderItemBean = orderItemBean;
        this.productOrderBean = productOrderBean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ProductOrderBean.OrderItemBean getOrderItemBean() {
        return orderItemBean;
    }

    public void setOrderItemBean(ProductOrderBean.OrderItemBean orderItemBean) {
        this.orderItemBean = orderItemBean;
    }
}
