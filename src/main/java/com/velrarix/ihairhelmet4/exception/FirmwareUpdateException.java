/*
 * Checked exception holding only a message, with no cause attached.
 */
package com.velrarix.ihairhelmet4.exception;

public class FirmwareUpdateException extends Exception {
    public FirmwareUpdateException(String message) {
        super(message);
    }
}
