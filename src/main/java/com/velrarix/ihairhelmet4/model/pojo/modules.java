package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class modules implements Serializable {
    private int image;
    private String item_title;

    public modules(int image, String item_title) {
        this.image = image;
        this.item_title = item_title;
    }

    public modules() {
    }

    public int getImage() {
        return image;
    }

    public String getItem_title() {
        return item_title;
    }
}
