/*
 * Checked exception carrying only a message, so callers must declare or catch it.
 */
package com.velrarix.ihairhelmet4.exception;

public class DataFromBluetooth extends Exception {
    public DataFromBluetooth(String message) {
        super(message);
    }
}
