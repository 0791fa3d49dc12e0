/*
 * Connects ScanDialog to its layout for Butterknife. The constructor finds the diagnosis-time text
 * and both buttons by id, fills the dialog's annotated fields, and sends clicks through a
 * debouncing listener to onViewClicked. unbind clears the fields and listeners and may run only
 * once per binding, because it nulls target and refuses a second call.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ScanDialog_ViewBinding implements Unbinder {
    private ScanDialog target;

    private View dialogScanCloseView;
    private View dialogScanConfirmView;

    public ScanDialog_ViewBinding(ScanDialog target) {
        // Uses the dialog window's decor view as the search root, which holds the layout's views
        // only after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ScanDialog_ViewBinding(final ScanDialog target, View source) {
        this.target = target;

        View view;
        // These lookups throw when an id is missing from the layout or the view has the wrong
        // type, so dialog_scan must contain all three ids.
        target.tvDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_time, "field 'tvDiagnoseTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_scan_close, "field 'dialogScanClose' and method 'onViewClicked'");
        target.dialogScanClose = Utils.castView(view, R.id.dialog_scan_close, "field 'dialogScanClose'", Button.class);
        dialogScanCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_scan_confirm, "field 'dialogScanConfirm' and method 'onViewClicked'");
        target.dialogScanConfirm = Utils.castView(view, R.id.dialog_scan_confirm, "field 'dialogScanConfirm'", Button.class);
        dialogScanConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ScanDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDiagnoseTime = null;
        target.dialogScanClose = null;
        target.dialogScanConfirm = null;

        // Listeners are removed along with the references, so a late tap cannot call onViewClicked
        // on a dialog whose fields are now null.
        dialogScanCloseView.setOnClickListener(null);
        dialogScanCloseView = null;
        dialogScanConfirmView.setOnClickListener(null);
        dialogScanConfirmView = null;
    }
}
