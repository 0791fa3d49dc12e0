/*
 * Holds the fields of one exchange record: a serial number, creation date, memo, freight, reason,
 * return address and status. Every field except freight is a string, including the creation date,
 * so any date handling needs parsing. Freight is a float and starts at 0 rather than null.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class OrderExchangeResponse {

    private String sn;
    private String createdDate;
    private String memo;
    /**
     * A float cannot be null, so a freight that was never set is indistinguishable from a freight
     * of 0.
     */
    private float freight;
    private String why;
    private String backAddress;
    private String status;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public float getFreight() {
        return freight;
    }

    public void setFreight(float freight) {
        this.freight = freight;
    }

    public String getWhy() {
        return why;
    }

    public void setWhy(String why) {
        this.why = why;
    }

    public String getBackAddress() {
        return backAddress;
    }

    public void setBackAddress(String backAddress) {
        this.backAddress = backAddress;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
