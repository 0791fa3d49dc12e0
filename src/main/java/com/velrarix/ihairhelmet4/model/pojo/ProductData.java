package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ProductData implements Serializable {
    private int exchangePoint;
    private int id;
    private int image;
    private float marketPrice;
    private String name;
    private int price;

    public int getExchangePoint() {
        return exchangePoint;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }
}
