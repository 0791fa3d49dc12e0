/*
 * Formats epoch milliseconds with fixed patterns under the China locale, reads calendar fields,
 * shifts times by calendar units, and renders relative ages and countdowns. Formatters and
 * Calendars are built per call and use the device's default time zone. The String overloads parse
 * with Long.parseLong and throw NumberFormatException on non-numeric text.
 */
package com.velrarix.ihairhelmet4.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Dates and times as the older version's screens show them. */
public class TimeUtils {

    public static String format(long millis, String pattern) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDefault(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateToString(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String getDateToString(String millis) {
        return getDateToString(Long.parseLong(millis));
    }

    public static String getDateTimeToString(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateToStringHHmm(long millis) {
        return format(millis, "HH:mm");
    }

    public static String getDateToStringHHmm(String millis) {
        return getDateToStringHHmm(Long.parseLong(millis));
    }

    public static String getDateToStringMMdd(long millis) {
        return format(millis, "MM-dd");
    }

    public static String getDateToYYYYmDString(long millis) {
        return format(millis, "yyyy-M-d");
    }

    /** millis moved by amount of the Calendar field */
    public static long distanceMillis(long millis, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    public static int getYear(long millis) {
        return calendar(millis).get(Calendar.YEAR);
    }

    public static int getMonth(long millis) {
        // Calendar.MONTH counts from 0, so the +1 gives 1 for January through 12 for December.
        return calendar(millis).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(long millis) {
        return calendar(millis).get(Calendar.DAY_OF_MONTH);
    }

    /** how long ago: minutes, hours, days, else the date */
    public static String getStandardDate(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60_000L) return "刚刚";
        if (diff < 3_600_000L) return diff / 60_000L + "分钟前";
        if (diff < 86_400_000L) return diff / 3_600_000L + "小时前";
        // Example: a time 90 minutes old gives 5,400,000 ms, which is past the hour bound, so
        // 5,400,000 / 3,600,000 gives 1 hour ago. From 30 days on, the plain date is shown. Future
        // times give a negative diff and take the first branch.
        if (diff < 30 * 86_400_000L) return diff / 86_400_000L + "天前";
        return getDateToString(millis);
    }

    public static String getStandardDate(String millis) {
        return getStandardDate(Long.parseLong(millis));
    }

    /** seconds left as HH:mm:ss */
    public static String littleTime(long seconds) {
        // Example: 3725 seconds gives 01:02:05. Hours are not capped at 24, so 90000 seconds gives
        // 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }
}
