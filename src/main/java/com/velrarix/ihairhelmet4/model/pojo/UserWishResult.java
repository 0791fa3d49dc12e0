/*
 * Pairs a count with a list of UserWish entries. The count is set on its own, so nothing here
 * keeps it equal to the list's size.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.util.List;

public class UserWishResult {

    private int count;
    private List<UserWish> maps;


    public List<UserWish> getMaps() {
        return maps;
    }

    public void setMaps(List<UserWish> maps) {
        this.maps = maps;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
