/*
 * Holds one product's detail as the backend returns it and Gson fills it: the product's name,
 * texts and main image, its gallery images, its parameter name/value pairs, the specification
 * items a buyer picks among, and the SKUs those choices lead to. The nested types only mirror the
 * JSON nesting and nothing here computes anything, so every getter returns exactly what was
 * parsed, and a list the JSON leaves out stays null rather than empty.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ProductDetailData implements Serializable {
    private int id;
    private String image;
    private String introduction;
    private String memo;
    private String name;
    private List<ParameterValueBean> parameterValue;
    private List<ProductImagesBean> productImages;
    /**
     * The SKUs are read as the top-level SkuBean, whose compareTo orders them by id, so this list
     * can be sorted into id order.
     */
    private List<SkuBean> skuVos;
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

    public List<ParameterValueBean> getParameterValue() {
        return parameterValue;
    }

    public List<ProductImagesBean> getProductImages() {
        return productImages;
    }

    public List<SkuBean> getSkuVos() {
        return skuVos;
    }

    public List<SpecificationItemsBean> getSpecificationItems() {
        return specificationItems;
    }

    public int getType() {
        return type;
    }

    /**
     * One parameter group; its entries are name/value string pairs, both kept exactly as the JSON
     * spells them.
     */
    public static class ParameterValueBean implements Serializable {
        private List<EntriesBean> entries;

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public static class EntriesBean implements Serializable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }

    public static class ProductImagesBean implements Serializable {
        private String large;

        public String getLarge() {
            return large;
        }
    }

    public static class SkuVosBean implements Serializable {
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

        /**
         * The getter is named isIsDefault because the field itself is called isDefault, so code
         * reading the flag must use that name.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        /**
         * The price arrives as a String while marketPrice is a float, so a caller must parse it
         * before doing any arithmetic with it.
         */
        public String getPrice() {
            return price;
        }

        public List<SpecificationValuesBean> getSpecificationValues() {
            return specificationValues;
        }

        public int getStock() {
            return stock;
        }

        public static class SpecificationValuesBean implements Serializable {
        }
    }

    /**
     * One specification dimension: name labels the dimension and entries are its values, each
     * carrying an isSelected flag as parsed.
     */
    public static class SpecificationItemsBean implements Serializable {
        private List<EntriesBean> entries;
        private String name;

        public List<EntriesBean> getEntries() {
            return entries;
        }

        public String getName() {
            return name;
        }

        public static class EntriesBean implements Serializable {
            private boolean isSelected;
            private String value;

            public boolean isIsSelected() {
                return isSelected;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
