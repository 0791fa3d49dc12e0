package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class UserWish implements Serializable {
    private String context;
    private String hearImg;
    private String updateDtm;
    private String userName;

    public String getContext() {
        return context;
    }

    public String getHearImg() {
        return hearImg;
    }

    public String getUpdateDtm() {
        return updateDtm;
    }

    public String getUserName() {
        return userName;
    }
}
