/*
 * Runs work on the main thread through one Handler bound to the main Looper.
 */
package com.velrarix.ihairhelmet4.util;

import android.os.Handler;
import android.os.Looper;

/** Work handed to the main thread. */
public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runOnUiThread(Runnable task) {
        // On the main thread the task runs at once, synchronously, instead of being queued.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    }
}
