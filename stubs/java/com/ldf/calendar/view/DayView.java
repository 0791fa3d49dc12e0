// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: a day cell inflated from a layout; subclasses render its day in refreshContent.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

public abstract class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void setDay(Day day) { this.day = day; }

    @Override
    public void refreshContent() {
        requestLayout();
    }

    @Override
    public View getView() { return this; }
}
