/*
 * Wraps the Throwable from a failed observer so that onFailed gets it as a single object.
 */
package com.velrarix.ihairhelmet4.rxjava;

public class FailedBean {
    private Throwable e;

    public FailedBean(Throwable e) {
        this.e = e;
    }

    public Throwable getE() {
        return e;
    }
}
