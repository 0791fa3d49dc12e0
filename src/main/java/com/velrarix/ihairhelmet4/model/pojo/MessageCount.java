/*
 * Wraps a single count, held as a string rather than a number, behind a getter and setter.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class MessageCount {
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    String count;
}
