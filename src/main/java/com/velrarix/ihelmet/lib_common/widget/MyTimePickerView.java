/*
 * Wraps an Android Dialog that shows the builder's layout and holds the selected date. setDate
 * moves the selection. returnData clamps the selection into the builder's range, then hands it and
 * the layout view to the select listener.
 */
package com.velrarix.ihelmet.lib_common.widget;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Calendar;

/** The date picker dialog: shows the builder's layout; returnData hands the chosen date (kept in the range) on. */
public class MyTimePickerView {

    private final MyTimePickerBuilder builder;
    private final Dialog dialog;
    private final View view;
    private final Calendar selected;

    MyTimePickerView(MyTimePickerBuilder builder) {
        this.builder = builder;
        // The selection is cloned, so moving it never changes the builder's date.
        this.selected = (Calendar) builder.date.clone();
        dialog = new Dialog(builder.context);
        // The layout is inflated with no parent, then passed to customLayout before it becomes the
        // dialog's content.
        view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        if (builder.customListener != null) builder.customListener.customLayout(view);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(builder.cancelable);
        if (dialog.getWindow() != null) dialog.getWindow().setGravity(builder.gravity);
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
    }

    public void returnData() {
        // A date outside the range is moved to the nearer bound. For example, with a range from
        // the 1st to the 31st of a month, a choice on the 5th of the next month becomes the 31st,
        // and a null bound leaves that side open. The clamp changes selected itself, so the value
        // stays clamped afterwards.
        if (builder.start != null && selected.before(builder.start)) selected.setTimeInMillis(builder.start.getTimeInMillis());
        if (builder.end != null && selected.after(builder.end)) selected.setTimeInMillis(builder.end.getTimeInMillis());
        if (builder.listener != null) builder.listener.onTimeSelect(selected.getTime(), view);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
