package com.velrarix.ihairhelmet4.util;

import android.util.Log;

/** The older version's log calls, on android.util.Log. */
public class HeLog {

    private static final String TAG = "ihairhelmet4";

    public static void i(String msg) { Log.i(TAG, String.valueOf(msg)); }

    public static void i(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }

    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }

    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }

    public static void w(String msg) { Log.w(TAG, String.valueOf(msg)); }

    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
}
