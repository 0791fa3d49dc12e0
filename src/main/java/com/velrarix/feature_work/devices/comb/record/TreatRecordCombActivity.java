/*
 * Shows a month calendar of treatment records, with total and current-month figures. initView
 * binds the views, creates the calendar adapter, attaches it to the pager and fills the year and
 * month header from a default date. initData asks the view model for treat and month records, and
 * initObserver wires the month arrows and sends each view-model update into the adapter or the
 * text views. Paging or new mark data stores the shown month in currentDate and hands it to the
 * view model, which answers through the current-month observer. The pager's start index lives in
 * MonthPager's static CURRENT_DAY_INDEX, which is set at setup and reset on destroy.
 */
package com.velrarix.feature_work.devices.comb.record;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.example.common_tools.utils.ResourcesUtils;
import com.example.common_tools.utils.StringUtils;
import com.ldf.calendar.Utils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.common.drawable.NormalBlurDrawable;
import com.velrarix.feature_work.databinding.ActivityTreatRecordCombBinding;
import com.velrarix.feature_work.devices.CustomDayViewDark;
import com.velrarix.feature_work.devices.base.record.TreatRecordBaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TreatRecordCombActivity extends TreatRecordBaseActivity<ActivityTreatRecordCombBinding, TreatRecordViewModel> {

    private static final String TAG = "CalendarActivity";

    private Context mContext;
    private OnSelectDateListener onSelectDateListener;
    private CalendarViewAdapter calendarAdapter;
    /**
     * Month that the header and the current-month figures refer to; it is replaced by a tapped day
     * or by the seed date of the page scrolled to.
     */
    private CalendarDate currentDate;

    TextView tvYear;
    TextView tvMonth;
    MonthPager monthPager;
    TextView tvTotalTimes;
    TextView tvTotalCompletion;
    TextView tvTotalStayRate;
    TextView tvCurrentMonthTimes;
    TextView tvCurrentMonthRate;
    TextView tvHint;

    /**
     * 标记数据
     */
    private List<Date> markDataList;
    // 上一次滑动的位置，初始为中间位置
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    /**
     * Pages the adapter reuses; they are fetched again on each page change and indexed by position
     * modulo their count.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();

    @Override
    protected String initToolBarTitle() {
        return ResourcesUtils.getString(R.string.action_light_record);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_treat_record_comb;
    }

    @Override
    public void initView() {
        mContext = this;
        View contentViewCalendar = findViewById(R.id.cv_calendar);
        View contentViewCount = findViewById(R.id.cv_count);
        tvYear = findViewById(R.id.show_year_view);
        tvMonth = findViewById(R.id.show_month_view);
        monthPager = findViewById(R.id.calendar_view);
        tvTotalTimes = findViewById(R.id.tv_total_treat_times);
        tvTotalCompletion = findViewById(R.id.tv_total_completion);
        tvTotalStayRate = findViewById(R.id.tv_total_stay_rate);
        tvCurrentMonthTimes = findViewById(R.id.tv_curr_month_times);
        tvCurrentMonthRate = findViewById(R.id.tv_curr_month_rate);
        tvTotalStayRate = findViewById(R.id.tv_total_stay_rate);
        tvHint = findViewById(R.id.tv_hint);

        // The calendar pager is fixed at 240 dp, converted to pixels for the screen's density.
        int cHeight = Utils.dpi2px(mContext, 240);
        monthPager.setViewHeight(cHeight);
        // initCalendarView creates calendarAdapter and attaches it to the pager; initCurrentDate
        // then sets the header.
        initCalendarView();
        initCurrentDate();

        // The hint is chosen by isWhiteHair: the comb tip when true, the helmet tip otherwise.
        if (mViewModel.isWhiteHair()) {
            tvHint.setText(R.string.tip_light_record_comb);
        } else {
            tvHint.setText(R.string.tip_light_record_helmet);
        }

        // Each card gets a blur background built from the activity's content view and the card
        // itself.
        contentViewCalendar.setBackground(new NormalBlurDrawable(getContentView(), contentViewCalendar));
        contentViewCount.setBackground(new NormalBlurDrawable(getContentView(), contentViewCount));
    }

    @Override
    public void initData() {
        initMarkData();
    }

    private void initCalendarView() {
        // Tapping a day only updates the header; tapping a day outside the shown month moves the
        // pager by the given offset.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示时间为上一月 ，1表示时间为下一月
                monthPager.selectOtherMonth(offset);
            }
        };
        //初始化ViewPager索引与CalendarView起始索引的关系
        MonthPager.CURRENT_DAY_INDEX = 1000;
        // mCurrentPage starts equal to the start index, so an onPageScrolled call at that index is
        // ignored.
        mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
        CustomDayViewDark viewDarkTheme = new CustomDayViewDark(this);
        // Month view, with weeks starting on Sunday and days drawn by CustomDayViewDark.
        calendarAdapter = new CalendarViewAdapter(
                mContext,
                onSelectDateListener,
                CalendarAttr.CalendarType.MONTH,
                CalendarAttr.WeekArrayType.Sunday, viewDarkTheme);
        initMonthPager();
    }

    @Override
    protected void onDestroy() {
        // CURRENT_DAY_INDEX is static and shared by every MonthPager, so it goes back to 1000 here
        // before the adapter is detached and dropped.
        super.onDestroy();
        //重置
        MonthPager.CURRENT_DAY_INDEX = 1000;
        monthPager.setAdapter(null);
        calendarAdapter = null;
    }

    @Override
    public void initObserver() {
        // The arrows move the pager one item back or forward; the resulting scroll runs the page
        // listener, which updates the header and the month figures.
        mDataBinding.lastMonth.setOnClickListener(view -> monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1));
        mDataBinding.nextMonth.setOnClickListener(view -> monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1));
        // New mark data is loaded into the adapter and redrawn, and then the current month's
        // figures are requested again.
        mViewModel.getOnMarkDataUpdate().observe(this, markData -> {
            calendarAdapter.setMarkData(markData);
            calendarAdapter.notifyDataChanged();
            getCurrentPageYM();
        });

        mViewModel.getOnTotalTimes().observe(this, times -> {
            tvTotalTimes.setText(ResourcesUtils.getString(this, R.string.unit_number_times, times));
        });

        mViewModel.getOnFinishingRate().observe(this, (pair) -> {
            tvTotalCompletion.setText(pair.getFirst());
            tvTotalStayRate.setText(pair.getSecond());
        });

        // The count is wrapped in the times unit only when it is non-empty, so an empty count
        // shows as empty text; the rate is shown as given.
        mViewModel.getOnUpdateCurrMonthData().observe(this, (pair) -> {
            String text = pair.getFirst();
            if (!StringUtils.isEmpty(text)) {
                text = ResourcesUtils.getString(this, R.string.unit_number_times, text);
            }
            tvCurrentMonthTimes.setText(text);
            tvCurrentMonthRate.setText(pair.getSecond());
        });
    }

    /**
     * The header shows the year with the year string appended and the month as an unpadded number;
     * month figures are not requested here.
     */
    private void refreshClickDate(CalendarDate date) {
        this.currentDate = date;
        tvYear.setText(String.format(Locale.CHINESE, "%d%s", currentDate.getYear(), getResources().getString(R.string.year)));
        tvMonth.setText(String.valueOf(currentDate.getMonth()));
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        // Pages fade with their distance from the centre: alpha = sqrt(1 - |position|), so 0 gives
        // 1, 0.75 gives sqrt(0.25) = 0.5 and ±1 gives 0.
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during a drag; comparing against the last
                // handled position makes the rest run once per new position.
                if (mCurrentPage == position) {
                    return;
                }
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // Positions run around 1000, so position modulo the page count picks the reused
                // page; with three pages, position 1001 maps to 1001 % 3 = 2.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    // The page's seed date is the month it shows, and it becomes currentDate
                    // before the month figures are requested.
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tvYear.setText(String.format(Locale.CHINESE, "%d%s", date.getYear(), getResources().getString(R.string.year)));
                    tvMonth.setText(String.valueOf(date.getMonth()));
                    getCurrentPageYM();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    private void initCurrentDate() {
        // The header starts from a default-constructed CalendarDate.
        currentDate = new CalendarDate();
        tvYear.setText(String.format(Locale.CHINESE, "%d%s", currentDate.getYear(), getResources().getString(R.string.year)));
        tvMonth.setText(String.valueOf(currentDate.getMonth()));
    }

    private void initMarkData() {
        // Both queries answer through the view-model observers registered in initObserver.
        mViewModel.queryTreatRecords();
        mViewModel.queryMonthRecords();
    }

    /**
     * Stores the list, shows its size as the total count, logs the map, loads the map into the
     * adapter as marks, redraws, then requests the month figures.
     */
    public void getMarkData(HashMap map, List<Date> list) {
        markDataList = list;

        tvTotalTimes.setText(ResourcesUtils.getString(this, R.string.unit_number_times, markDataList.size()));
        Log.e(TAG, "getMarkData: " + map.toString());
        calendarAdapter.setMarkData(map);
        calendarAdapter.notifyDataChanged();
        getCurrentPageYM();
    }

    /**
     * Shows the two strings as given in the completion and stay-rate views.
     */
    public void updateFinishingRate(String first, String second) {
        tvTotalCompletion.setText(first);
        tvTotalStayRate.setText(second);
    }

    public void updateCurrMonthData(String first, String second) {
        if (!StringUtils.isEmpty(first)) {
            first = ResourcesUtils.getString(this, R.string.unit_number_times, first);
        }
    }

    /**
     * Hands currentDate to the view model, then asks it to recompute the current-month figures,
     * which arrive through getOnUpdateCurrMonthData.
     */
    private void getCurrentPageYM() {
        mViewModel.setCurrData(currentDate);
        mViewModel.updateCurrMonthData();
    }

}
