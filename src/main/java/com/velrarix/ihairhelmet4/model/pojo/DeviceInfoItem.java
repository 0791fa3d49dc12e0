package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class DeviceInfoItem implements Serializable {
    private String context;
    private int icon;
    private String title;

    public DeviceInfoItem(int icon, String title, String context) {
        this.icon = icon;
        this.title = title;
        this.context = context;
    }

    public DeviceInfoItem() {
    }

    public String getContext() {
        return context;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
