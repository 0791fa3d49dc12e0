/*
 * Connects a ReportDialog's report and close buttons for Butterknife. The constructor finds both
 * views by id, stores them in btnReport and btnClose, and routes their clicks through a debouncing
 * listener to onViewClicked. unbind reverses this.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ReportDialog_ViewBinding implements Unbinder {
    private ReportDialog target;

    private View btnReportView;
    private View btnCloseView;

    public ReportDialog_ViewBinding(ReportDialog target) {
        // Searches the dialog window's decor view, so the content view must already be set or
        // findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_report, "field 'btnReport' and method 'onViewClicked'");
        target.btnReport = Utils.castView(view, R.id.btn_report, "field 'btnReport'", Button.class);
        btnReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReportDialog target = this.target;
        // A second call throws because target is cleared on the first; removing the listeners
        // stops the buttons from reaching the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnReport = null;
        target.btnClose = null;

        btnReportView.setOnClickListener(null);
        btnReportView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
