package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class InquiryUserInfo implements Serializable {
    private int age;
    private String birthDate;
    private int id;
    private int isDefault;
    private String name;
    private int sex;

    public int getAge() {
        return age;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }
}
