/*
 * Shows a month calendar of treatment records as a pager of month pages, with header labels for
 * the year and month and totals for the current month and overall. initView finds the views,
 * builds the calendar adapter with a date listener and a custom day cell, and asks the presenter
 * for records. The presenter answers through getMarkData, updateFinishingRate and
 * updateCurrMonthData. currentDate is shared state: date taps and page changes overwrite it, and
 * getCurrentPageYM hands it to the presenter to recompute that month's figures.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.example.common_tools.utils.ResourcesUtils;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.CalendarPresenter;
import com.velrarix.ihairhelmet4.ui.view.CalendarView;
import com.velrarix.ihairhelmet4.ui.view.CustomDayView;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.SystemBarUtil.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CalendarActivity extends BaseActivity<CalendarView, CalendarPresenter> implements CalendarView {
    private Context mContext;
    private RecyclerView rvToDoList;
    MonthPager monthPager;

    private OnSelectDateListener onSelectDateListener;
    private CalendarDate currentDate;

    private CalendarViewAdapter calendarAdapter;
    /**
     * Starts at the pager's initial index, so scroll callbacks for the first page return early and
     * only a real page change rewrites the header.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Replaced with the adapter's page list on each page change and indexed modulo its size.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();

    /**
     * Holds the record dates from the last getMarkData call.
     */
    private List<Date> markDataList;

    TextView tvYear;
    TextView tvMonth;

    TextView tvCurrentMonthTimes;
    TextView tvCurrentMonthRate;
    TextView tvTotalTimes;
    TextView tvTotalCompletion;
    TextView tvTotalStayRate;
    private static final String TAG = "CalendarActivity";
    @Override
    protected CalendarPresenter createPresenter() {
        return new CalendarPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    public void initView() {
        mContext = this;
        tvYear = findViewById(R.id.show_year_view);
        tvMonth = findViewById(R.id.show_month_view);
        monthPager = findViewById(R.id.calendar_view);
        tvCurrentMonthTimes = findViewById(R.id.tv_curr_month_times);
        tvCurrentMonthRate = findViewById(R.id.tv_curr_month_rate);
        tvTotalTimes = findViewById(R.id.tv_total_treat_times);
        tvTotalCompletion = findViewById(R.id.tv_total_completion);
        tvTotalStayRate = findViewById(R.id.tv_total_stay_rate);
        // Fixes the pager height at 240 dp, converted to pixels for this screen's density.
        monthPager.setViewHeight(Utils.dpi2px(mContext,240));
        // Must run after the views are found, because the header labels and the pager are used
        // inside; initCurrentDate then writes the start date into the labels.
        initCalendarView();
        initCurrentDate();
    }

    private void initCalendarView() {
        // Runs before the adapter is built because the adapter takes the onSelectDateListener
        // field at construction, and that field is null until initListener assigns it.
        initListener();
        CustomDayView customDayView = new CustomDayView(this , R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday,customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {
                rvToDoList.scrollToPosition(0);
            }
        });
        // Records are requested before the pager gets its adapter; the replies land in
        // getMarkData, which needs calendarAdapter, and that is already built above.
        initMarkData();
        initMonthPager();
    }

    @Override
    public void initListener() {
        // Tapping a day updates the header; tapping a day from a neighbouring month asks the pager
        // to move by that offset.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * Only the header and currentDate change here; the month totals are not recomputed on a tap.
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        // The year is shown as the number followed by the localized year suffix; the month is a
        // bare number, such as 3 for March, with no padding.
        tvYear.setText(String.format(Locale.CHINESE,"%d%s",date.getYear(),getResources().getString(R.string.year)));
        tvMonth.setText(String.valueOf(date.getMonth()));
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);

        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float positionOffset) {
                // Fades pages by offset: 0 gives alpha 1, 0.75 gives sqrt(0.25) = 0.5, and a page
                // fully off screen at ±1 gives 0.
                view.setAlpha((float) Math.sqrt(1-Math.abs(positionOffset)));
            }
        });

        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                HeLog.e("addOnPageChangeListener onPageScrolled:position "+i
                        +" positionOffset"+v+" positionOffsetPixels"+i1);
                // This callback fires many times during a swipe; comparing with the last page
                // limits the header and presenter update to once per new position.
                if(mCurrentPage == i){
                    return;
                }
                mCurrentPage = i;
                currentCalendars = calendarAdapter.getPagers();
                // The position is wrapped onto the adapter's page list, for example position 1000
                // with three pagers gives index 1; a null entry leaves the header as it was.
                if (currentCalendars.get(i % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(i % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tvYear.setText(String.format(Locale.CHINESE,"%d%s",date.getYear(),getResources().getString(R.string.year)));
                    tvMonth.setText(String.valueOf(date.getMonth()));
                    // Sends the newly shown month to the presenter so the current-month figures
                    // follow the visible page.
                    getCurrentPageYM();

                }
            }

            @Override
            public void onPageSelected(int i) {
                HeLog.e("addOnPageChangeListener onPageSelected position:"+i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                HeLog.e("addOnPageChangeListener onPageScrollStateChanged state:"+i);

            }
        });

    }

    private void initCurrentDate() {

        currentDate = new CalendarDate();
        tvYear.setText(String.format(Locale.CHINESE,"%d%s",currentDate.getYear(),getResources().getString(R.string.year)));
        tvMonth.setText(String.valueOf(currentDate.getMonth()));

    }

    private void initMarkData() {

        // Both requests go to the presenter, which reports back through the view callbacks below.
        mPresenter.getTreamentRecords();
        mPresenter.getMonthRecords();
    }

    @OnClick({R.id.last_month,R.id.next_month,R.id.ibtn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_close:
                finish();
                break;
            case R.id.last_month:
                // Moves one page in either direction; the header and month figures are refreshed
                // by the page change listener, not here.
                monthPager.setCurrentItem(monthPager.getCurrentPosition()-1);
                break;
            case R.id.next_month:
                monthPager.setCurrentItem(monthPager.getCurrentPosition()+1);
                break;
            default:
                break;
        }
    }

    @Override
    public void getMarkData(HashMap hashMap, List<Date> dateList) {
        markDataList = dateList;
        // The overall count is the number of record dates, formatted with the times unit string.
        tvTotalTimes.setText(ResourcesUtils.getString(this, R.string.unit_number_times, dateList.size()));
        Log.e(TAG, "getMarkData: " + hashMap.toString());
        // The map is handed to the adapter as mark data and the calendar is redrawn; the visible
        // month's figures are then recomputed.
        calendarAdapter.setMarkData(hashMap);
        calendarAdapter.notifyDataChanged();
        getCurrentPageYM();
    }

    @Override
    public void updateFinishingRate(String totalCompletion, String stayRate) {
        tvTotalCompletion.setText(totalCompletion);
        tvTotalStayRate.setText(stayRate);
    }

    @Override
    public void updateCurrMonthData(String currMonthRecordTimes, String currMonthFinishRate) {
        // An empty count is shown as it is, without the unit; any other value is wrapped in the
        // times unit string.
        if (!StringUtils.isEmpty(currMonthRecordTimes)) {
            currMonthRecordTimes = ResourcesUtils.getString(this, R.string.unit_number_times, currMonthRecordTimes);
        }
        tvCurrentMonthTimes.setText(currMonthRecordTimes);
        tvCurrentMonthRate.setText(currMonthFinishRate);
    }


    private void getCurrentPageYM() {
        // setCurrData must come first so that updateCurrMonthData works on the month now shown;
        // the result comes back through updateCurrMonthData above.
        mPresenter.setCurrData(currentDate);
        mPresenter.updateCurrMonthData();
    }
}
