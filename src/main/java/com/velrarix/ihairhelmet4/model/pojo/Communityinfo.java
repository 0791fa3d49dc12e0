package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class Communityinfo implements Serializable {
    private String headImg;
    private int id;
    private int level;
    private String nickname;

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }
}
