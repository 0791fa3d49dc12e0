/*
 * Collects settings in package-visible fields, which MyTimePickerView's constructor reads directly
 * after build() hands the builder over. The setters that are used here keep the start date, the
 * range, the layout resource, the custom hook, the gravity and whether a tap outside cancels.
 * Every setter returns the builder, so calls can be chained.
 */
package com.velrarix.ihelmet.lib_common.widget;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Builds the date picker dialog of the older version's DialogController: its own layout (with the
 * custom hook), the shown date and the range it is kept in.
 */
public class MyTimePickerBuilder {

    final Context context;
    final OnTimeSelectListener listener;
    int gravity = android.view.Gravity.CENTER;
    boolean dialog;
    boolean cancelable = true;
    /**
     * This defaults to the current time, so a picker built without setDate starts there.
     */
    Calendar date = Calendar.getInstance();
    Calendar start;
    Calendar end;
    /**
     * This is left at 0 until setLayoutRes is called. MyTimePickerView inflates it, so a real
     * layout has to be set before build().
     */
    int layoutRes;
    CustomListener customListener;

    public MyTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public MyTimePickerBuilder setGravity(int gravity) { this.gravity = gravity; return this; }

    public MyTimePickerBuilder isDialog(boolean dialog) { this.dialog = dialog; return this; }

    /**
     * The date is cloned, so later changes to the caller's Calendar do not move the picker's
     * starting date.
     */
    public MyTimePickerBuilder setDate(Calendar date) { this.date = (Calendar) date.clone(); return this; }

    /**
     * Start and end are kept as the same objects the caller passed. Either may be null, which
     * leaves that side of the range open.
     */
    public MyTimePickerBuilder setRangDate(Calendar start, Calendar end) { this.start = start; this.end = end; return this; }

    public MyTimePickerBuilder setOutSideCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

    /**
     * The custom listener receives the inflated view before it becomes the dialog's content, so it
     * can bind its own controls.
     */
    public MyTimePickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** the wheels' looks: text size, shown fields, labels, spacing, offsets, divider */
    public MyTimePickerBuilder setContentTextSize(int size) { return this; }

    public MyTimePickerBuilder setType(boolean[] type) { return this; }

    public MyTimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) { return this; }

    public MyTimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public MyTimePickerBuilder setTextXOffset(int a, int b, int c, int d, int e, int f) { return this; }

    public MyTimePickerBuilder isCenterLabel(boolean center) { return this; }

    public MyTimePickerBuilder setDividerColor(int color) { return this; }

    /**
     * Each call makes a new dialog from the settings as they are at that moment.
     */
    public MyTimePickerView build() {
        return new MyTimePickerView(this);
    }
}
