// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: where a day stands in the month shown.
package com.ldf.calendar.component;

public enum State { CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT }
