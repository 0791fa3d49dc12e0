/*
 * Holds one refund record: a refund serial number, creation time, amount, exchange points, reason,
 * memo, status, return and send addresses, freight, a tracking number, and merchant-side tracking
 * number, contact person, phone and review memo. Amount, exchange points and freight are floats,
 * the creation time is a long, and everything else is a string. There is no constructor, so unset
 * numbers read as 0 and unset strings as null.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class RefundResponse {

    private String refundSn;
    /**
     * Unlike the string creation date in the exchange response, this is a long, so code showing
     * both kinds of record must format the two differently.
     */
    private long createdDate;
    private float amount;
    /**
     * Held as a float here, while ProductParseBean keeps exchangePoint as an int, so copying this
     * value into that field needs an explicit cast that drops any fraction.
     */
    private float exchangePoint;
    private String why;
    private String memo;
    private String status;
    private String backAddress;
    private String sendAddress;
    private float freight;
    /**
     * trackingNo and merchantsTrackingNo are separate fields; no setter copies one into the other.
     */
    private String trackingNo;
    private String merchantsTrackingNo;
    private String merchantsContactPerson;
    private String merchantsPhone;
    private String reviewMemo;

    public float getExchangePoint() {
        return exchangePoint;
    }

    public void setExchangePoint(float exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getMerchantsTrackingNo() {
        return merchantsTrackingNo;
    }

    public void setMerchantsTrackingNo(String merchantsTrackingNo) {
        this.merchantsTrackingNo = merchantsTrackingNo;
    }

    public String getMerchantsContactPerson() {
        return merchantsContactPerson;
    }

    public void setMerchantsContactPerson(String merchantsContactPerson) {
        this.merchantsContactPerson = merchantsContactPerson;
    }

    public String getMerchantsPhone() {
        return merchantsPhone;
    }

    public void setMerchantsPhone(String merchantsPhone) {
        this.merchantsPhone = merchantsPhone;
    }

    public String getReviewMemo() {
        return reviewMemo;
    }

    public void setReviewMemo(String reviewMemo) {
        this.reviewMemo = reviewMemo;
    }

    public float getFreight() {
        return freight;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }


    public String getRefundSn() {
        return refundSn;
    }

    public void setRefundSn(String refundSn) {
        this.refundSn = refundSn;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getWhy() {
        return why;
    }

    public void setWhy(String why) {
        this.why = why;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBackAddress() {
        return backAddress;
    }

    public void setBackAddress(String backAddress) {
        this.backAddress = backAddress;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }
}
