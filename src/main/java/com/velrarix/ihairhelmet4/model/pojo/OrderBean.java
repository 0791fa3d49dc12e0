/*
 * Wraps a list of shop cart beans in one Serializable object; the list reference is stored and
 * returned as given and starts null.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public List<ShopCartBean> getShopCartBeans() {
        return shopCartBeans;
    }

    public void setShopCartBeans(List<ShopCartBean> shopCartBeans) {
        this.shopCartBeans = shopCartBeans;
    }

    List<ShopCartBean> shopCartBeans;
}
