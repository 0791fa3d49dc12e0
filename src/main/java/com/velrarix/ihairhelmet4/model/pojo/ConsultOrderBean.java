/*
 * Holds one consultation order as parsed: the doctor's name, id and workplace, the order id,
 * amount, start time, status and type. It is the object NeedRefreshConsultList carries when a
 * single order is to be updated rather than the whole list reloaded.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ConsultOrderBean implements Serializable {
    /**
     * The amount stays a String as sent, not a number, so any arithmetic needs it parsed first.
     */
    private String amount;
    private String docName;
    private String docRongyunId;
    private int doctorId;
    private String headPortrait;
    private String hospital;
    private String instructions;
    private int isComments;
    private String jobTitle;
    private int orderId;
    private String purpose;
    private String startTime;
    /**
     * Only status and orderId have setters, so these two can be changed on a held order; a missing
     * key leaves them 0, which cannot be told apart from a sent 0.
     */
    private int status;
    private int type;

    public String getAmount() {
        return amount;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocRongyunId() {
        return docRongyunId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHospital() {
        return hospital;
    }

    public String getInstructions() {
        return instructions;
    }

    public int getIsComments() {
        return isComments;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }
}
