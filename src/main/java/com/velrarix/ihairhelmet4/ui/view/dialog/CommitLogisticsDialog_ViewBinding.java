/*
 * Binds CommitLogisticsDialog's two text fields by id and sends confirm-button clicks to
 * onViewClicked through a debouncing listener; unbind clears these bindings and may run only once.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CommitLogisticsDialog_ViewBinding implements Unbinder {
    private CommitLogisticsDialog target;

    private View view03a3;

    public CommitLogisticsDialog_ViewBinding(CommitLogisticsDialog target) {
        // Looks views up in the dialog window's decor view, so the dialog's content must be set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    public CommitLogisticsDialog_ViewBinding(final CommitLogisticsDialog target, View source) {
        this.target = target;

        View view;
        target.editLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.edit_logistics_number, "field 'editLogisticsNumber'", EditText.class);
        target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
        // The confirm button has no field on the dialog, so only this binding keeps its view, for
        // unbind to detach the listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view03a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommitLogisticsDialog target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editLogisticsNumber = null;
        target.editCompany = null;

        view03a3.setOnClickListener(null);
        view03a3 = null;
    }
}
