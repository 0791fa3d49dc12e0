/*
 * Binds BirthdayDialog's three NumberPickerView fields and its button by id, searching either a
 * given view or the dialog window's decor view. Button clicks go to the dialog's onViewClicked
 * through ButterKnife's DebouncingOnClickListener, which drops clicks that come in quick
 * succession. The button view is also kept here so unbind can detach the listener as well as null
 * the dialog's fields.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.velrarix.ihairhelmet4.R;

public class BirthdayDialog_ViewBinding implements Unbinder {
    private BirthdayDialog target;

    private View btnSelectBirthdayView;

    public BirthdayDialog_ViewBinding(BirthdayDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BirthdayDialog_ViewBinding(final BirthdayDialog target, View source) {
        this.target = target;

        target.pickerYear = Utils.findRequiredViewAsType(source, R.id.picker_year, "field 'pickerYear'", NumberPickerView.class);
        target.pickerMonth = Utils.findRequiredViewAsType(source, R.id.picker_month, "field 'pickerMonth'", NumberPickerView.class);
        target.pickerDays = Utils.findRequiredViewAsType(source, R.id.picker_days, "field 'pickerDays'", NumberPickerView.class);
        // The view is found once and then cast, so the same instance is stored in the field, kept
        // for unbind and given the listener; the text names both the field and the method for the
        // error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.btn_select_birthday, "field 'btnSelectBirthday' and method 'onViewClicked'");
        target.btnSelectBirthday = Utils.castView(view, R.id.btn_select_birthday, "field 'btnSelectBirthday'", Button.class);
        btnSelectBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BirthdayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.pickerYear = null;
        target.pickerMonth = null;
        target.pickerDays = null;
        target.btnSelectBirthday = null;

        // Removing the listener stops later clicks from reaching a dialog whose fields are already
        // null.
        btnSelectBirthdayView.setOnClickListener(null);
        btnSelectBirthdayView = null;
    }
}
