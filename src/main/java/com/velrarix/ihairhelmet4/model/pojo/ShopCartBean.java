/*
 * Holds one shopping-cart line: the product's id, name and image, the chosen SKU, the quantity, a
 * default flag and a type. Unlike the other response classes it has setters, so code can build a
 * line or edit one after Gson has filled it.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ShopCartBean implements Serializable {
    /**
     * The JSON key is "default", which is a Java keyword, so the field is named default_ and
     * SerializedName maps it to that key for Gson in both directions.
     */
    @com.google.gson.annotations.SerializedName("default")
    private boolean default_;
    private String image;
    private String name;
    private int prodyctId;
    private int quantity;
    private SkuBean sku;
    private int type;

    public boolean isDefault() {
        return default_;
    }

    public void setDefault(boolean default_) {
        this.default_ = default_;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getProdyctId() {
        return prodyctId;
    }

    public void setProdyctId(int prodyctId) {
        this.prodyctId = prodyctId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public SkuBean getSku() {
        return sku;
    }

    public void setSku(SkuBean sku) {
        this.sku = sku;
    }

    public void setType(int type) {
        this.type = type;
    }
}
