// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: draws one day cell.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.Day;

public interface IDayRenderer {
    void refreshContent();
    void setDay(Day day);
    android.view.View getView();
    IDayRenderer copy();
}
