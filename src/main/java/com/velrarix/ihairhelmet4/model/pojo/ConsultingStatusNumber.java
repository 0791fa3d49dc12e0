/*
 * Holds two consultation counts; the pending getter folds the ongoing count into its result.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class ConsultingStatusNumber {
    private int ongoingNumber;
    private int pendingCallNumber;

    public int getOngoingNumber() {
        return ongoingNumber;
    }

    public void setOngoingNumber(int ongoingNumber) {
        this.ongoingNumber = ongoingNumber;
    }

    //包含咨询中
    public int getPendingCallNumber() {
        // With ongoing set to 2 and pending to 3, this returns 5. A value passed to
        // setPendingCallNumber therefore does not come back unchanged.
        return pendingCallNumber + ongoingNumber;
    }

    public void setPendingCallNumber(int pendingCallNumber) {
        this.pendingCallNumber = pendingCallNumber;
    }
}
