/*
 * Checked exception that carries only a message, with no cause.
 */
package com.velrarix.core_common.crash;

public class BluetoothException extends Exception {
    public BluetoothException(String message) {
        super(message);
    }
}
