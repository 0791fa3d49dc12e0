/*
 * Provides date helpers that convert between Date, Calendar, epoch milliseconds or seconds, and
 * formatted strings, all in the default locale and time zone. Three static formatters are shared
 * by every caller of the parse and format methods that use them. Other methods build a new
 * SimpleDateFormat on each call. The month-boundary, day-count and relative-label methods work on
 * Calendar fields. Several string-parsing methods fall back to plain text slicing when parsing
 * fails instead of throwing.
 */
package com.fenrilio.lib_utils.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Date-only pattern shared by getFirstDayOfMonth(String), getDayOfMonth(String) and
     * getDistDay(Calendar, String); parsed values fall at midnight.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Two-digit day of month, such as "05"; callers strip the leading zero afterwards.
     */
    private static SimpleDateFormat dayDf =  new SimpleDateFormat("dd", Locale.getDefault());
    /**
     * Compact fourteen-digit timestamp with no separators, used for both parsing and formatting.
     */
    private static SimpleDateFormat sdfyyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    public static String format(Date date, String pattern) {
        // Builds a fresh formatter each call, so any SimpleDateFormat pattern works; an invalid
        // pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 获取当前时间的秒级时间戳
     */
    public static int getCurrentTimeSecond() {
        // The seconds value goes through a String before parsing. Integer.parseInt throws once it
        // exceeds 2147483647, and the catch then makes the method return 0.
        String strTime = String.valueOf(System.currentTimeMillis() / 1000L);
        int time;
        try {
            time = Integer.parseInt(strTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            time = 0;
        }
        return time;
    }

    public static Date parseYyyyMMddHHmmss(String strDate) {
        Date date = null;
        try {
            // Returns null when strDate does not match the compact pattern.
            date = sdfyyyyMMddHHmmss.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 返回月的第一天
     */
    public static String getFirstDayOfMonth(String strDate) {
        // Parses as yyyy-MM-dd, moves to day 1 and formats back. On a parse failure, the last two
        // digits of the text are replaced with "01"; text not ending in two digits comes back
        // unchanged.
        try {
            Date date = sdf.parse(strDate);
            date = getFirstDayOfMonth(date);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDate.replaceAll("[\\d]{2}$", "01");
    }

    public static String getDayOfMonth(String strDate) {
        // Null or empty input is returned as is.
        if (strDate != null && strDate.length() != 0) {
            try {
                Date date = sdf.parse(strDate);
                if (date != null){
                    // "dd" gives a zero-padded day, so a day of 05 becomes "5".
                    return dayDf.format(date).replaceAll("^0", "");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Fallback when parsing fails: take the last two characters and drop one leading zero,
            // so text ending in "07" yields "7".
            strDate = strDate.substring(Math.max(0, strDate.length() - 2)).replaceAll("^0", "");
        }
        return strDate;
    }

    /**
     * 返回月的第一天
     */
    public static Date getFirstDayOfMonth(final Date date) {
        // Keeps the time of day; only the day field moves to the month's smallest valid day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * 返回月的第一天
     */
    public static Calendar getFirstDayOfMonth(final Calendar calendar) {
        // Copies the instant into a new default-zone calendar, so the argument is not modified.
        Calendar cal = Calendar.getInstance();
        cal.setTime(calendar.getTime());

        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
        return cal;
    }

    /**
     * 返回所在月的最后一天；如果是本月或晚于当前时间，则返回当前时间
     */
    public static Date getLastDayLessToday(final Date date) {
        // Three cases: a date in the current month and year gives now; a date after now gives now;
        // otherwise the last day of its month, keeping the time of day. A later day in the current
        // month is caught by the first case.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar createCalendar = Calendar.getInstance();
        if (cal.get(Calendar.MONTH) == createCalendar.get(Calendar.MONTH)
                && cal.get(Calendar.YEAR) == createCalendar.get(Calendar.YEAR)) {
            cal = createCalendar;
        } else if (createCalendar.before(cal)) {
            cal = createCalendar;
        } else {
            cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return cal.getTime();
    }

    public static boolean isCurrentMonth(final Date date) {
        // Month and year are compared in the default time zone; the day is ignored.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        Calendar createCalendar = Calendar.getInstance();
        return cal.get(Calendar.MONTH) == createCalendar.get(Calendar.MONTH)
                && cal.get(Calendar.YEAR) == createCalendar.get(Calendar.YEAR);
    }

    /**
     * 返回月的最后一天
     */
    public static Date getLastDayOfMonth(final Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // getActualMaximum gives the real month length, such as 28, 29, 30 or 31.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return cal.getTime();
    }

    /**
     * 获取月份
     */
    public static String getMonthStr(final String time) {
        if (time == null) {
            return "";
        }
        // Takes the two characters after the first '-' and drops a leading zero, so "yyyy-07-dd"
        // gives "7". Without a '-', indexOf gives -1 and the first two characters are used. Text
        // too short throws StringIndexOutOfBoundsException.
        int index = time.indexOf("-") + 1;
        return time.substring(index, index + 2).replaceAll("^0", "");
    }

    /**
     * startTime 到 endTime 时间按天算的差值加1
     */
    public static int getDistDay(final Date startTime, final Date endTime) {
        return getDistDay(startTime.getTime(), endTime.getTime());
    }

    /**
     * startTime 到 endTime 时间按天算的差值加1，endTime 无法解析时按当前时间计算
     */
    public static int getDistDay(final Calendar startTime, final String endTime) {
        Date cEnd;
        try {
            // The parsed end falls at midnight; unparseable or malformed text falls back to the
            // current time.
            cEnd = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            cEnd = new Date();
        }
        return getDistDay(startTime.getTimeInMillis(), cEnd.getTime());
    }

    /*
     * startTime 到 endTime 时间按天算的差值加1
     */
    public static int getDistDay(final long startTime, final long endTime) {
        long diff = endTime - startTime;
        // Integer division truncates toward zero before adding 1. The same instant gives 1, 36
        // hours gives 1 + 1 = 2, and minus 12 hours gives 0 + 1 = 1.
        int distDays = (int) (diff / 1000 / 60 / 60 / 24) + 1;
        return distDays;
    }

    public static int getMonth(final Calendar calendar) {
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(final Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String format2yyyyMMddHHmmss(long timeMills){
        // format(Object) takes the boxed long as a Number of epoch milliseconds.
        return sdfyyyyMMddHHmmss.format(timeMills);
    }

    public static Date getDateByHourMinute(int hour, int minute) {
        // Only hour and minute change; today's date and the current seconds and milliseconds stay.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTime();
    }

    /**
     * 所给日期所在月第一天 00:00:00.000 的时间戳
     */
    public static long getMonthFirstTime(Date currentTime) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(currentTime);
        // Resets every field below the month, giving midnight on day 1.
        cal1.set(Calendar.DAY_OF_MONTH, 1);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        return cal1.getTimeInMillis();
    }

    /**
     * 所给日期所在月最后一天 23:59:59.999 的时间戳
     */
    public static long getMonthEndTime(Date currentTime) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(currentTime);
        cal1.set(Calendar.DAY_OF_MONTH, 1);
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);
        // Moving to the next month's first instant and subtracting 1 ms gives 23:59:59.999 on the
        // last day, whatever the month length.
        cal1.add(Calendar.MONTH, 1);
        cal1.add(Calendar.MILLISECOND, -1);
        return cal1.getTimeInMillis();
    }

    // 两个时间戳（秒或毫秒）统一换算成毫秒后的差值
    public static long comparisonTimestamp(long time1, long time2) {
        // Both values go through convertToMilliseconds first: 5 (seconds) minus 3000 (ms) gives
        // 5000 - 3000 = 2000.
        return convertToMilliseconds(time1) - convertToMilliseconds(time2);
    }

    public static String getStandardDate(long timeMillis) {
        Date day = new Date(System.currentTimeMillis());
        Date day2 = new Date(timeMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(day2);
        StringBuffer sb = new StringBuffer();
        // Positive diff means timeMillis lies in the past.
        long diff = System.currentTimeMillis() - timeMillis;
        // diff / 1000 is long division, so Math.ceil sees a whole number and dSecond is truncated
        // seconds.
        long dSecond = (long) Math.ceil(diff / 1000);
        long ddSecond = diff / 60;
        // Float division lets ceil round partial units up. For diff 90000 ms: dSecond = 90,
        // ddSecond = 1500, dMinute = ceil(1.5) = 2 and dHour = ceil(0.025) = 1.
        long dMinute = (long) Math.ceil(ddSecond / 1000f);
        long dHour = (long) Math.ceil(ddSecond / 60 / 1000f);
        long dDay = (long) Math.ceil(diff / 24 / 60 / 60 / 1000f);
        long dYear = (long) Math.ceil(diff / 365 / 24 / 60 / 60 / 1000f);
        // Writes both months and days of month to standard output on each call.
        System.out.print(calendar.get(Calendar.MONTH)+"__"+calendar2.get(Calendar.MONTH)+"::"+calendar.get(Calendar.DAY_OF_MONTH)+"__"+calendar2.get(Calendar.DAY_OF_MONTH));
        // An earlier calendar year gives the full yyyy-MM-dd date.
        if (calendar.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR) > 0) {
            sb.append(getDateToString(timeMillis));
        } else if (calendar.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR) <= 0 && day.getMonth() - day2.getMonth() <= 0 && calendar.get(Calendar.DAY_OF_MONTH) - calendar2.get(Calendar.DAY_OF_MONTH) <= 1) {
            // Same year and month with the day exactly one less gives "昨天 HH:mm".
            if (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) - calendar2.get(Calendar.DAY_OF_MONTH) == 1) {
                sb.append("昨天 ");
                sb.append(getDateToStringHHmm(timeMillis));
            } else if (dHour - 1 > 0) {
                if (dHour >= 24) {
                    sb.append("1" + "天");
                } else {
                    sb.append(dHour + "小时");
                }
                sb.append("前");
            } else if (dMinute - 1 > 0) {
                if (dMinute == 60) {
                    sb.append("1" + "小时");
                } else {
                    sb.append(dMinute + "分钟");
                }
                sb.append("前");
            } else if (dSecond - 1 > 0) {
                if (dSecond == 60) {
                    sb.append("1" + "分钟");
                } else {
                    sb.append(dSecond + "秒");
                }
                sb.append("前");
            } else {
                sb.append("刚刚");
            }
        } else {
            // Other cases within the same year, such as an earlier month, get "MM-dd HH:mm".
            sb.append(getDateToStringMMddHHmm(timeMillis));
        }

        return sb.toString();
    }

    public static String getDateToStringMMddHHmm(Long time) {
        // These formatters use the default locale and zone; unboxing a null Long throws
        // NullPointerException.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("MM-dd HH:mm");
        return sf.format(d);
    }

    public static String getDateToString(Long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    public static String getDateToString2(Long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    public static String getDateToStringHHmm(Long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("HH:mm");
        return sf.format(d);
    }

    public static long convertToMilliseconds(long refTimeMill) {
        // Values below 1,000,000,000,000 are taken as seconds and multiplied by 1000, so 1500
        // becomes 1,500,000; larger values are kept as milliseconds.
        if (refTimeMill < 1000000000000L)
            return refTimeMill * 1000;
        return refTimeMill;
    }
}
