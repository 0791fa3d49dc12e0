// Stand-in for SuperCalendar's MonthPager (com.ldf.calendar), which no registry here serves: the pager that
// layouts inflate; the calendar paging that screens call is not part of it yet.
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MonthPager extends ViewPager {
    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
