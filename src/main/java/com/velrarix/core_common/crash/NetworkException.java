/*
 * Checked exception built from a cause, optionally with a message passed upward.
 */
package com.velrarix.core_common.crash;

public class NetworkException extends Exception {
    public NetworkException(String detailMessage, Throwable throwable, String message) {
        super(message, throwable);
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }
}
