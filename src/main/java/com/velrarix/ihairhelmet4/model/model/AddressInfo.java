package com.velrarix.ihairhelmet4.model.model;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class AddressInfo implements Serializable {
    private String address;
    private int areaId;
    private String areaName;
    private String consignee;
    private int id;
    private boolean isDefault;
    private String phone;

    public String getAddress() {
        return address;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getId() {
        return id;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public String getPhone() {
        return phone;
    }
}
