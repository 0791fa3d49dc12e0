package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class SkuBean implements Serializable, Comparable<SkuBean> {
    private int exchangePoint;
    private int id;
    private boolean isDefault;
    private float marketPrice;
    private String price;
    private List<SpecificationValuesBean> specificationValues;
    private int stock;

    public int getExchangePoint() {
        return exchangePoint;
    }

    public int getId() {
        return id;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public String getPrice() {
        return price;
    }

    public List<SpecificationValuesBean> getSpecificationValues() {
        return specificationValues;
    }

    public int getStock() {
        return stock;
    }

    /** SKUs in the order of their ids */
    @Override
    public int compareTo(SkuBean other) {
        return Integer.compare(id, other.id);
    }

    public static class SpecificationValuesBean implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
