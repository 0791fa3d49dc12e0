// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: a day (month 1-12), today by default.
package com.ldf.calendar.model;

import java.util.Calendar;

public class CalendarDate {
    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }

    /** The date [months] away, on the first of that month. */
    public CalendarDate modifyMonth(int months) {
        int index = year * 12 + (month - 1) + months;
        return new CalendarDate(Math.floorDiv(index, 12), Math.floorMod(index, 12) + 1, 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDate && ((CalendarDate) o).year == year && ((CalendarDate) o).month == month && ((CalendarDate) o).day == day;
    }

    @Override
    public int hashCode() { return (year * 13 + month) * 32 + day; }

    @Override
    public String toString() { return year + "-" + month + "-" + day; }
}
