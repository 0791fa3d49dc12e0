/*
 * Binds ScanSuccessActivity's btn_select_doctor button into its field and routes its clicks to
 * onViewClicked, which is called without a view argument. unbind clears the target, the field and
 * the listener, and throws on a second call.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ScanSuccessActivity_ViewBinding implements Unbinder {
    private ScanSuccessActivity target;

    private View btnSelectDoctorClickView;

    public ScanSuccessActivity_ViewBinding(ScanSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanSuccessActivity_ViewBinding(final ScanSuccessActivity target,
                                           View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_select_doctor,
                "field 'btnSelectDoctor' and method 'onViewClicked'");
        // The view found once is cast to Button for the field and also kept so unbind can detach
        // its listener.
        target.btnSelectDoctor = Utils.castView(view, R.id.btn_select_doctor, "field " +
                "'btnSelectDoctor'", Button.class);
        btnSelectDoctorClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ScanSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest makes a repeat call fail at the check above.
        this.target = null;

        target.btnSelectDoctor = null;

        btnSelectDoctorClickView.setOnClickListener(null);
        btnSelectDoctorClickView = null;
    }
}
