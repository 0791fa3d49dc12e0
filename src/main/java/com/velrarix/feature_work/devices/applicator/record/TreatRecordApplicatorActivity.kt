/*
 * Wires the applicator record screen: initView builds the month pager and its arrows, initData
 * starts two view model queries, and initObserver copies the view model's live data into the
 * calendar marks and text views. Pages are counted from MonthPager.CURRENT_DAY_INDEX, so a page's
 * distance from that index is its month offset from a fresh CalendarDate(), and showMonth turns
 * each selected page into a header and a request for that month's figures. calendarAdapter is
 * assigned in initView and used by the mark observer.
 */
package com.velrarix.feature_work.devices.applicator.record

import android.content.Intent
import androidx.viewpager.widget.ViewPager
import com.ldf.calendar.component.CalendarAttr
import com.ldf.calendar.component.CalendarViewAdapter
import com.ldf.calendar.interf.OnSelectDateListener
import com.ldf.calendar.model.CalendarDate
import com.ldf.calendar.view.MonthPager
import com.velrarix.feature_work.R
import com.velrarix.feature_work.databinding.ActivityTreatRecordApplicatorBinding
import com.velrarix.feature_work.devices.CustomDayViewDark
import com.velrarix.feature_work.devices.base.record.TreatRecordBaseActivity

/**
 * The applicator's usage records (the screen of TreatRecordApplicatorViewModel and its binding): a
 * month calendar with the marked days, the totals, and the figures of the month shown; the toolbar
 * icon opens the rules of these figures.
 */
class TreatRecordApplicatorActivity :
    TreatRecordBaseActivity<ActivityTreatRecordApplicatorBinding, TreatRecordApplicatorViewModel>() {

    private lateinit var calendarAdapter: CalendarViewAdapter

    override fun provideContentViewId(): Int = R.layout.activity_treat_record_applicator

    override fun initToolBarTitle(): String? = getString(R.string.text_applicator_item_title_use_record)

    override fun initToolBarSecondIcon(): Int = R.drawable.applicator_rule_tip

    override fun onSecondIconClicked() {
        startActivity(Intent(this, TreatApplicatorRulesActivity::class.java))
    }

    override fun initView() {
        // Page 1000 stands for the current month, leaving 1000 earlier pages; page 997 is three
        // months back.
        MonthPager.CURRENT_DAY_INDEX = 1000
        // Date selection is ignored; onSelectOtherMonth passes its offset to
        // calendarView.selectOtherMonth.
        calendarAdapter = CalendarViewAdapter(this, object : OnSelectDateListener {
            override fun onSelectDate(date: CalendarDate) {}
            override fun onSelectOtherMonth(offset: Int) = mDataBinding.calendarView.selectOtherMonth(offset)
        }, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Sunday, CustomDayViewDark(this))
        mDataBinding.calendarView.adapter = calendarAdapter
        mDataBinding.calendarView.currentItem = MonthPager.CURRENT_DAY_INDEX
        mDataBinding.calendarView.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Page 1002 gives modifyMonth(2), two months after the current one.
            override fun onPageSelected(position: Int) = showMonth(CalendarDate().modifyMonth(position - MonthPager.CURRENT_DAY_INDEX))
        })
        // The arrows only move the pager; onPageSelected then updates the header and figures.
        mDataBinding.lastMonth.setOnClickListener { mDataBinding.calendarView.currentItem -= 1 }
        mDataBinding.nextMonth.setOnClickListener { mDataBinding.calendarView.currentItem += 1 }
        mDataBinding.tvTotalTreatTimesName.setText(R.string.tip_applicator_use_rule_total_use_times)
        mDataBinding.tvTotalOutValueName.setText(R.string.tip_applicator_use_rule_total_blood_output)
        mDataBinding.tvTotalCompletionName.setText(R.string.tip_applicator_use_rule_total_usage_rate)
        mDataBinding.tvTotalStayRateName.setText(R.string.tip_applicator_use_rule_non_standard_usage_times)
        // currentItem was set before the listener was added, so the starting month is shown here.
        showMonth(CalendarDate())
    }

    override fun initData() {
        // Results come back through the live data observed in initObserver.
        mViewModel.queryTreatRecords()
        mViewModel.queryMonthRecords()
    }

    override fun initObserver() {
        mViewModel.onMarkDataUpdate.observe(this) {
            // The marks are stored first, then notifyDataChanged redraws the calendar.
            calendarAdapter.setMarkData(it)
            calendarAdapter.notifyDataChanged()
        }
        mViewModel.onTotalTimes.observe(this) {
            // first is a count formatted with unit_number_times; second is shown as given.
            mDataBinding.tvTotalTreatTimes.text = getString(R.string.unit_number_times, it.first)
            mDataBinding.tvTotalOutValue.text = it.second
        }
        mViewModel.onFinishingRate.observe(this) {
            mDataBinding.tvTotalCompletion.text = it.first
            mDataBinding.tvTotalStayRate.text = it.second
        }
        mViewModel.onUpdateCurrMonthData.observe(this) {
            mDataBinding.tvCurrMonthTimes.text = getString(R.string.unit_number_times, it.first)
            mDataBinding.tvCurrMonthRate.text = it.second
        }
    }

    /** Shows [date]'s year and month and asks the view model for that month's figures. */
    private fun showMonth(date: CalendarDate) {
        mDataBinding.showYearView.text = "${date.year}${getString(R.string.year)}"
        mDataBinding.showMonthView.text = date.month.toString()
        // The month is stored in the view model before it is asked to update that month's figures.
        mViewModel.setCurrData(date)
        mViewModel.updateCurrMonthData()
    }
}
