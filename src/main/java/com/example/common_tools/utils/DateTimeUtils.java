package com.example.common_tools.utils;

import android.text.TextUtils;

import java.util.Date;

/**
 * The date helpers of com.fenrilio.lib_utils.utils.DateTimeUtils, under this package's name, plus
 * the forms that take epoch milliseconds.
 */
public class DateTimeUtils extends com.fenrilio.lib_utils.utils.DateTimeUtils {

    public static String format(long timeMillis, String pattern) {
        return format(new Date(timeMillis), pattern);
    }

    /**
     * An empty pattern gives "yyyy-MM-dd HH:mm:ss".
     */
    public static String getLongToDataStr(long timeMillis, String pattern) {
        return format(timeMillis, TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern);
    }
}
