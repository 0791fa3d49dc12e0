package com.velrarix.ihairhelmet4.util;

/** Short log calls. */
public class L {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
