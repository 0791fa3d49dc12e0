package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ProductItem implements Serializable {
    private int producetIcon;
    private String productName;

    public ProductItem(String productName, int producetIcon) {
        this.productName = productName;
        this.producetIcon = producetIcon;
    }

    public ProductItem() {
    }

    public int getProducetIcon() {
        return producetIcon;
    }

    public String getProductName() {
        return productName;
    }
}
