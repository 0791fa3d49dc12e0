/*
 * Shows a centered birthday picker with year, month and day wheels. initData fills the year wheel
 * with the years from 1900 up to the year of a cutoff time from TimeUtils.distanceMillis and
 * presets all three wheels to that cutoff date. On the button click the three wheel texts are
 * joined and parsed as yyyyMMdd. Only a valid date before the cutoff is stored in value as
 * year-month-day and reported to onItemCheckListener; any other choice shows a toast instead.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BirthdayDialog extends BaseDialog {

    @BindView(R.id.picker_year)
    NumberPickerView pickerYear;
    @BindView(R.id.picker_month)
    NumberPickerView pickerMonth;
    @BindView(R.id.picker_days)
    NumberPickerView pickerDays;
    @BindView(R.id.btn_select_birthday)
    Button btnSelectBirthday;
    public String value;
    private static final int START_YEAR = 1900;

    public BirthdayDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BirthdayDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void initListener() {

    }

    /**
     * 获取布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.dialog_birthday_select;
    }

    @Override
    protected void initData() {
        initTime();
    }

    private void initTime() {
        long time = TimeUtils.distanceMillis(System.currentTimeMillis(),1,-1);
        int year = TimeUtils.getYear(time);
        int month = TimeUtils.getMonth(time);
        int day = TimeUtils.getDayOfMonth(time);
        // For a cutoff year of 2000 this gives 101 entries, "1900" to "2000", at indexes 0 to 100.
        int range = year - START_YEAR + 1;
        String[] yearStr = new String[range];
        for (int i = START_YEAR; i <= year; i++) {
            yearStr[i - START_YEAR] = "" + i;
        }
        pickerYear.setDisplayedValues(yearStr);
        // Wheel values are indexes into the displayed strings, so the year wheel starts on its
        // last entry, the cutoff year.
        setData(pickerYear, 0, range - 1, range - 1);
        // Indexes start at zero, so the month and day are shifted down by one; the day wheel
        // always has 31 entries, and impossible dates are caught when the choice is parsed.
        setData(pickerMonth, 0, 11, month - 1);
        setData(pickerDays, 0, 30, day - 1);
    }

    private void setData(NumberPickerView picker, int min, int max, int cur) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(cur);
    }


    @OnClick(R.id.btn_select_birthday)
    public void onViewClicked() {
        // The cutoff is computed again at click time, so it matches the current time, not the time
        // the dialog was filled.
        long time = TimeUtils.distanceMillis(System.currentTimeMillis(),1,-1);
        Date date = null;
        // Parsing is strict, so an out-of-range day fails instead of rolling into the following
        // month.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        dateFormat.setLenient(false);
        try {
            date = dateFormat.parse(pickerYear.getContentByCurrValue()+pickerMonth.getContentByCurrValue()+pickerDays.getContentByCurrValue());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // date stays null when parsing failed; the comparison is strict, so a date equal to the
        // cutoff is also rejected.
        if(date!=null&&time>date.getTime()){
            value = pickerYear.getContentByCurrValue()+"-"+pickerMonth.getContentByCurrValue()+"-"+pickerDays.getContentByCurrValue();
            // value is set before the listener is called, so the listener can read the chosen
            // date.
            onItemCheckListener.onItemCheck(R.id.btn_select_birthday);
        }else {
            T.showLong(context,"您选择的生日不能小于1岁，请认真填写！");
        }
    }

    /**
     * 获取对话框位置
     *
     * @return 对话框位置
     */
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
