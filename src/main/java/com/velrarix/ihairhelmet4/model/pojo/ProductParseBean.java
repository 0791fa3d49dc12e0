/*
 * Holds pricing figures for one product: price, pointPrice, amount, amountPoint, freight,
 * pointFreight and preferential as floats, and exchangePoint as an int. Money and point values
 * therefore carry float rounding, and any sum or comparison must allow for it. Nothing here
 * derives one field from another; each value is stored exactly as set and read back unchanged.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class ProductParseBean {
    private float pointPrice;
    private int exchangePoint;
    private float price;
    private float amount;
    private float freight;
    private float pointFreight;
    private float preferential;
    private float amountPoint;

    public float getPointFreight() {
        return pointFreight;
    }

    public void setPointFreight(float pointFreight) {
        this.pointFreight = pointFreight;
    }

    public float getPreferential() {
        return preferential;
    }

    public void setPreferential(float preferential) {
        this.preferential = preferential;
    }

    public float getAmountPoint() {
        return amountPoint;
    }

    public void setAmountPoint(float amountPoint) {
        this.amountPoint = amountPoint;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getFreight() {
        return freight;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public int getExchangePoint() {
        return exchangePoint;
    }

    public void setExchangePoint(int exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public float getPointPrice() {
        return pointPrice;
    }

    public void setPointPrice(float pointPrice) {
        this.pointPrice = pointPrice;
    }

}
