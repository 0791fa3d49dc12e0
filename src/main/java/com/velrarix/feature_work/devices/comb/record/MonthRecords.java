/*
 * Holds one month's record values as strings: a date, an all-times value, an actual-times value
 * and a finish value. Each is read and written through a plain getter and setter pair, with no
 * checks or conversion.
 */
package com.velrarix.feature_work.devices.comb.record;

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
