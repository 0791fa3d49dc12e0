// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: one month: a grid of 6 weeks of day cells; a tap selects a day (or pages to its month).
package com.ldf.calendar.view;

import android.content.Context;
import android.widget.GridLayout;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;
import java.util.ArrayList;
import java.util.List;

public class Calendar extends GridLayout {
    private CalendarDate seedDate;
    private final List<IDayRenderer> cells = new ArrayList<>();
    private final OnSelectDateListener listener;
    private CalendarDate selected;

    public Calendar(Context context, OnSelectDateListener listener, IDayRenderer renderer) {
        super(context);
        this.listener = listener;
        setColumnCount(7);
        for (int i = 0; i < 42; i++) {
            IDayRenderer cell = renderer.copy();
            cells.add(cell);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(i / 7, 1f), GridLayout.spec(i % 7, 1f));
            lp.width = 0;
            addView(cell.getView(), lp);
        }
    }

    public CalendarDate getSeedDate() { return seedDate; }

    public void showDate(CalendarDate seed) {
        seedDate = seed;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seed.year, seed.month - 1, 1);
        // The first row always starts on the Sunday on or before the 1st, whatever week type the
        // adapter was given; the library can start its weeks on Monday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        for (IDayRenderer cell : cells) {
            CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            int offset = (date.year * 12 + date.month) - (seed.year * 12 + seed.month);
            State state = offset < 0 ? State.PAST_MONTH : offset > 0 ? State.NEXT_MONTH : date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            cell.setDay(new Day(state, date));
            cell.getView().setOnClickListener(v -> {
                if (offset != 0) {
                    listener.onSelectOtherMonth(offset);
                } else {
                    selected = date;
                    listener.onSelectDate(date);
                    showDate(seedDate);
                }
            });
            cell.refreshContent();
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    public void update() {
        if (seedDate != null) showDate(seedDate);
    }
}
