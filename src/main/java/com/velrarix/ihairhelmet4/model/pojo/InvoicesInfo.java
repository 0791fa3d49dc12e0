package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class InvoicesInfo implements Serializable {
    private String address;
    private String bank;
    private String bankAccount;
    private String id;
    private String identificationNo;
    private String phone;
    private String unitName;

    public String getAddress() {
        return address;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getUnitName() {
        return unitName;
    }
}
