/*
 * Groups fixed status codes with one user's current status record. Codes in the 100s describe
 * first-visit states and codes in the 200s describe follow-up states, each covering images that
 * were not passed, images that passed, and reports with or without a diagnosis. 404 marks a report
 * that was not uploaded. An instance holds a position string, the latest upload time and one of
 * these codes.
 */
package com.velrarix.feature_work.devices.comb.proposes;

public class UserStatus {
    public static final int FIRST_IMG_NOT_PASS = 101;
    public static final int FIRST_IMG_PASSED = 102;
    public static final int FIRST_REPORT_DIAGNOSE = 103;
    public static final int FIRST_REPORT_NOT_DIAGNOSE = 104;
    public static final int FOLLOW_IMG_NOT_PASS = 201;
    public static final int FOLLOW_IMG_PASSED = 202;
    public static final int FOLLOW_REPORT_DIAGNOSE = 203;
    public static final int FOLLOW_REPORT_NOT_DIAGNOSE = 204;
    public static final int REPORT_NOT_UPLOAD = 404;

    private String position;
    private long latestUploadTime;
    /**
     * Holds one of the constants above; it stays 0, which matches no constant, until set.
     */
    private int status;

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
