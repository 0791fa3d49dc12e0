package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** issue 18: the fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ProductDetailData implements Serializable {
    private int id;
    private String image;
    private String introduction;
    private String memo;
    private String name;
    private String parameterValue;
    private String productImages;
    private String skuVos;
    private List<SpecificationItemsBean> specificationItems;
    private int type;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMemo() {
        return memo;
    }

    public String getName() {
        return name;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public String getProductImages() {
        return productImages;
    }

    public String getSkuVos() {
        return skuVos;
    }

    public List<SpecificationItemsBean> getSpecificationItems() {
        return specificationItems;
    }

    public int getType() {
        return type;
    }

    public static class ParameterValueBean implements Serializable {
    }

    public static class SpecificationItemsBean implements Serializable {
        private String entries;
        private String name;

        public String getEntries() {
            return entries;
        }

        public String getName() {
            return name;
        }
    }
}
