// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: told when a day is tapped (a day of another month moves the pager by offset).
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);
    void onSelectOtherMonth(int offset);
}
