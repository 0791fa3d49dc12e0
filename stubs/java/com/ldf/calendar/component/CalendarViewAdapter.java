// Stand-in for SuperCalendar (com.ldf.calendar), which no registry here serves: the month pages of a MonthPager: page MonthPager.CURRENT_DAY_INDEX is this month, each page
// away one month further; three Calendar views are reused.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final CalendarDate today = new CalendarDate();
    private int current = MonthPager.CURRENT_DAY_INDEX;
    private OnCalendarTypeChanged onCalendarTypeChanged;

    /**
     * The type and weekType arguments are ignored, so every page is a Sunday-first month grid and
     * the listener set below is never called; the library uses them to build week or Monday-first
     * views and reports switches between month and week.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.CalendarType type,
                               CalendarAttr.WeekArrayType weekType, IDayRenderer renderer) {
        for (int i = 0; i < 3; i++) calendars.add(new Calendar(context, listener, renderer));
    }

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChanged = listener;
    }

    public ArrayList<Calendar> getPagers() { return calendars; }

    @Override
    public int getCount() { return Integer.MAX_VALUE; }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        calendar.showDate(today.modifyMonth(position - MonthPager.CURRENT_DAY_INDEX));
        if (calendar.getParent() != null) ((ViewGroup) calendar.getParent()).removeView(calendar);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        current = position;
        super.setPrimaryItem(container, position, object);
    }

    public void setMarkData(HashMap<String, String> markData) { Utils.setMarkData(markData); }

    public void invalidateCurrentCalendar() {
        for (Calendar calendar : calendars) calendar.update();
    }

    public void notifyDataChanged() { invalidateCurrentCalendar(); }
}
