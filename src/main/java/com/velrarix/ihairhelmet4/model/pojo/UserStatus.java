/*
 * Mutable holder for one status record: a latest upload time as a long, an integer status code and
 * a position string. Each field has a plain getter and setter with no checks.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class UserStatus {
    private long latestUploadTime;
    private int status;
    private String position;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public long getLatestUploadTime() {
        return latestUploadTime;
    }

    public void setLatestUploadTime(long latestUploadTime) {
        this.latestUploadTime = latestUploadTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
