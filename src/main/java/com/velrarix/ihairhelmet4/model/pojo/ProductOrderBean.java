/*
 * Holds one shop order as the backend returns it: the delivery contact and address, the money
 * figures, the points used, the payment and shipping method names, the order number and status,
 * and the ordered items. Each item carries its own after-sale number, status and type. Gson fills
 * every field and there are no setters, so callers only read the object. Order totals come as
 * strings while per-item prices are floats, so code that combines them must convert first.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ProductOrderBean implements Serializable {
    private String address;
    /**
     * amount, freight and totalPrice are kept as strings exactly as sent; a caller that needs a
     * number must parse them, and a missing key stays null.
     */
    private String amount;
    private String areaName;
    private String consignee;
    private int couponDiscount;
    private String createdDate;
    private int exchangePoint;
    private String freight;
    private int id;
    private String memo;
    private List<OrderItemBean> orderItem;
    private String paymentMethodName;
    private String phone;
    /**
     * point and exchangePoint are ints, so a key absent from the JSON reads as 0 rather than null.
     */
    private int point;
    private String shippingMethodName;
    private String sn;
    private String status;
    private String totalPrice;

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getCouponDiscount() {
        return couponDiscount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getExchangePoint() {
        return exchangePoint;
    }

    public String getFreight() {
        return freight;
    }

    public int getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public List<OrderItemBean> getOrderItem() {
        return orderItem;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getPhone() {
        return phone;
    }

    public int getPoint() {
        return point;
    }

    public String getShippingMethodName() {
        return shippingMethodName;
    }

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * One line of the order. Being Serializable lets an item travel in an Intent extra, the way
     * the after-sale screens pass an "orderItemBean" along.
     */
    public static class OrderItemBean implements Serializable {
        private int exchangePoint;
        private float marketPrice;
        private String name;
        private float price;
        private int productId;
        private int quantity;
        private String salesSn;
        private String salesStatus;
        private int salesType;
        private int skuId;
        /**
         * The specifications come here as a list of strings, whereas SalesInfoList holds them as a
         * single string.
         */
        private List<String> specifications;
        private String thumbnail;

        public int getExchangePoint() {
            return exchangePoint;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public String getName() {
            return name;
        }

        public float getPrice() {
            return price;
        }

        public int getProductId() {
            return productId;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSalesSn() {
            return salesSn;
        }

        public String getSalesStatus() {
            return salesStatus;
        }

        public int getSalesType() {
            return salesType;
        }

        public int getSkuId() {
            return skuId;
        }

        public List<String> getSpecifications() {
            return specifications;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
