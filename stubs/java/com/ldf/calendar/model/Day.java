// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: a cell's date and state.
package com.ldf.calendar.model;

import com.ldf.calendar.component.State;

public class Day {
    private final CalendarDate date;
    private State state;

    public Day(State state, CalendarDate date) {
        this.state = state;
        this.date = date;
    }

    public CalendarDate getDate() { return date; }
    public State getState() { return state; }
    public void setState(State state) { this.state = state; }
}
