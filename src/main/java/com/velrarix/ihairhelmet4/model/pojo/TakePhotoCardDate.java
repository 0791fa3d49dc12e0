package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** issue 18: the fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class TakePhotoCardDate implements Serializable {
    private String context;
    private int exampleImage;
    private int page;
    private String title;

    public String getContext() {
        return context;
    }

    public int getExampleImage() {
        return exampleImage;
    }

    public int getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }
}
