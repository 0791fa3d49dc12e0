/*
 * Holds the signed-in user's profile as the backend returns it: birth date, purchase source,
 * follow days, the two ids, phone, real name, sex and three show flags. Gson fills every field and
 * there are no setters.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class User implements Serializable {
    private String birthDate;
    private String buySource;
    private int followDay;
    private int id;
    private int isShowCommunity;
    /**
     * The three isShow fields are ints, not booleans, so callers compare them with numbers, and an
     * absent key reads as 0.
     */
    private int isShowConsultan;
    private int isShowShop;
    private int mid;
    private String phone;
    private String realName;
    private int sex;

    public String getBirthDate() {
        return birthDate;
    }

    public String getBuySource() {
        return buySource;
    }

    public int getFollowDay() {
        return followDay;
    }

    public int getId() {
        return id;
    }

    public int getIsShowCommunity() {
        return isShowCommunity;
    }

    public int getIsShowConsultan() {
        return isShowConsultan;
    }

    public int getIsShowShop() {
        return isShowShop;
    }

    public int getMid() {
        return mid;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }
}
