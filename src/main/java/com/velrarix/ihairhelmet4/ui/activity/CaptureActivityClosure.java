/*
 * Wraps the capture-launch body as an AspectJ around closure whose state holds the ScanActivity
 * and its join point, so the permission aspect can proceed into it.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CaptureActivityClosure extends AroundClosure {
    public CaptureActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanActivity.toCaptureActivityBody((ScanActivity)state[0],(JoinPoint) state[1]);
        return null;
    }
}
