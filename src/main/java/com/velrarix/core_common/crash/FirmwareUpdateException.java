/*
 * Checked exception holding one message and no cause.
 */
package com.velrarix.core_common.crash;

public class FirmwareUpdateException extends Exception {
    public FirmwareUpdateException(String message) {
        super(message);
    }
}
