/*
 * Wraps the ScanBleActivity instance (state[0]) and its join point (state[1]) as an
 * around-closure. When the permission aspect runs the closure, it calls
 * ScanBleActivity.initCalendarEventBody with them and returns null.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CalendarEventClosure extends AroundClosure {
    public CalendarEventClosure( Object[] args) {
        super(args);
    }

    @Override
    public Object run( Object[] args) {
        Object[] state = this.state;
        Object activity = state[0];
        JoinPoint point = (JoinPoint) state[1];
        ScanBleActivity.initCalendarEventBody((ScanBleActivity) activity, point);
        return null;
    }
}
