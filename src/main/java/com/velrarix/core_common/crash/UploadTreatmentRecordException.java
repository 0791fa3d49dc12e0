/*
 * Checked exception made from a message alone, or from a message with its cause.
 */
package com.velrarix.core_common.crash;

public class UploadTreatmentRecordException extends Exception {
    public UploadTreatmentRecordException(String message) {
        super(message);
    }

    public UploadTreatmentRecordException(String detailMessage, Throwable throwable, String message) {
        super(message, throwable);
    }


}
