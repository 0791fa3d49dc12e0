// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: a pager of months (its adapter a CalendarViewAdapter); CURRENT_DAY_INDEX is the page of this month.
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class MonthPager extends ViewPager {
    public static int CURRENT_DAY_INDEX = 1000;
    private int viewHeight;

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public void setViewHeight(int height) { viewHeight = height; }

    public int getViewHeight() { return viewHeight; }

    public int getCurrentPosition() { return getCurrentItem(); }

    public void selectOtherMonth(int offset) { setCurrentItem(getCurrentItem() + offset); }
}
