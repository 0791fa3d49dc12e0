package com.velrarix.ihairhelmet4.util;

/** True when no click went through in the last 500 ms (a second quick tap is dropped). */
public class ClickFilterHook {

    private static long last;

    public static boolean clickFilterHook() {
        long now = System.currentTimeMillis();
        if (now - last < 500L) return false;
        last = now;
        return true;
    }
}
