package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class NotificationBean implements Serializable {
    private String buttonName;
    private String context;
    private String jumpUrl;
    private String title;

    public String getButtonName() {
        return buttonName;
    }

    public String getContext() {
        return context;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }
}
