package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class TakePhotoCardDate implements Serializable {
    private String context;
    private int exampleImage;
    private int page;
    private String title;

    public TakePhotoCardDate(int exampleImage, String title, String context, int page) {
        this.exampleImage = exampleImage;
        this.title = title;
        this.context = context;
        this.page = page;
    }

    public TakePhotoCardDate() {
    }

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
