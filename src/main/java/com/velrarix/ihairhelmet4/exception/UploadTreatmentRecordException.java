/*
 * Checked exception built either from a message alone or from a detail message together with its
 * cause.
 */
package com.velrarix.ihairhelmet4.exception;

public class UploadTreatmentRecordException extends Exception {
    public UploadTreatmentRecordException(String message) {
        super(message);
    }

    public UploadTreatmentRecordException(String f, Throwable cause, String detailMessage) {
        super(detailMessage, cause);
    }
}
