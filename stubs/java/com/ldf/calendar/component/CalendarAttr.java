// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: the calendar's kind and first weekday.
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendarType { WEEK, MONTH }
    public enum WeekArrayType { Sunday, Monday }
}
