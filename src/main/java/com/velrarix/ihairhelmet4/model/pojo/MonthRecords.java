/*
 * Groups four string values for one entry: a date, an all-times value, an actual-times value and a
 * finish value. There is no constructor, so every field is null until its setter runs, and no
 * numeric check is made on any of them.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class MonthRecords {
    private String date;
    private String allTimes;
    private String actualTimes;
    private String finishData;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(String allTimes) {
        this.allTimes = allTimes;
    }

    public String getActualTimes() {
        return actualTimes;
    }

    public void setActualTimes(String actualTimes) {
        this.actualTimes = actualTimes;
    }

    public String getFinishData() {
        return finishData;
    }

    public void setFinishData(String finishData) {
        this.finishData = finishData;
    }
}
