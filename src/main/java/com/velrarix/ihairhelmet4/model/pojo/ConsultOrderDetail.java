/*
 * Holds the full detail of one consultation order as parsed: the patient's name, phone, age and
 * sex, the doctor's fields, the payment number and serial, the purpose and instructions, and the
 * attached record images. No field has a setter, so after parsing the object only reports what the
 * backend sent.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ConsultOrderDetail implements Serializable {
    private int age;
    private String amount;
    private String createDtm;
    /**
     * Named docId here while ConsultOrderBean uses doctorId, so the two classes read different
     * JSON keys for the doctor's id.
     */
    private int docId;
    private String docName;
    private String docRongyunId;
    private String expice;
    private String headPortrait;
    private String hospital;
    private String instructions;
    private int isComments;
    private String jobTitle;
    private String paymentNo;
    private String purpose;
    /**
     * Null when the answer has none; the getter hands back this same list, not a copy.
     */
    private List<RecordImage> recordsImg;
    private int sex;
    private String sn;
    private String startTime;
    /**
     * Like every int field here, status reads 0 when the key is absent.
     */
    private int status;
    private int type;
    private String userName;
    private String userPhone;

    public int getAge() {
        return age;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDtm() {
        return createDtm;
    }

    public int getDocId() {
        return docId;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocRongyunId() {
        return docRongyunId;
    }

    public String getExpice() {
        return expice;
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

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getPurpose() {
        return purpose;
    }

    public List<RecordImage> getRecordsImg() {
        return recordsImg;
    }

    public int getSex() {
        return sex;
    }

    public String getSn() {
        return sn;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
