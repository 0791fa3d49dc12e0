package com.velrarix.ihairhelmet4.util;

import android.view.View;

/** Lets a view's click through once in 500 ms. */
public class DebouncedClickPredictor {

    private static final long INTERVAL = 500L;
    private static final java.util.WeakHashMap<View, Long> LAST = new java.util.WeakHashMap<>();

    public static boolean shouldDoClick(View view) {
        long now = System.currentTimeMillis();
        Long last = LAST.get(view);
        if (last != null && now - last < INTERVAL) return false;
        LAST.put(view, now);
        return true;
    }
}
