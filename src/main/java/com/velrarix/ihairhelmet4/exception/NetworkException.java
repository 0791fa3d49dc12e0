/*
 * Checked exception built around a cause; the second constructor uses detailMessage as the
 * message.
 */
package com.velrarix.ihairhelmet4.exception;

public class NetworkException extends Exception {
    public NetworkException(Throwable cause) {
        super(cause);
    }

    public NetworkException(String f, Throwable cause, String detailMessage) {
        super(detailMessage, cause);
    }
}
