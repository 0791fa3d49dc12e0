/*
 * Holds four integer order counts: total sales, shipped, pending shipment and pending payment.
 * They are set independently, so nothing here makes the status counts add up to the sales count,
 * and each starts at 0 before its setter runs.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class OrderSalesCount {

    private int salesCount;
    private int shippedCount;
    private int pendingShipmentCount;
    private int pendingPaymentCount;

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getShippedCount() {
        return shippedCount;
    }

    public void setShippedCount(int shippedCount) {
        this.shippedCount = shippedCount;
    }

    public int getPendingShipmentCount() {
        return pendingShipmentCount;
    }

    public void setPendingShipmentCount(int pendingShipmentCount) {
        this.pendingShipmentCount = pendingShipmentCount;
    }

    public int getPendingPaymentCount() {
        return pendingPaymentCount;
    }

    public void setPendingPaymentCount(int pendingPaymentCount) {
        this.pendingPaymentCount = pendingPaymentCount;
    }
}
