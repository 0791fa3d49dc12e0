package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class MallMessageBean implements Serializable {
    private String content;
    private String createdDate;
    private int id;
    private String imgUrl;
    private boolean receiverRead;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean getReceiverRead() {
        return receiverRead;
    }

    public void setReceiverRead(boolean receiverRead) {
        this.receiverRead = receiverRead;
    }

    public String getTitle() {
        return title;
    }
}
