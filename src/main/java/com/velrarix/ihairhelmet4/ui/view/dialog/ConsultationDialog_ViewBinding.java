/*
 * Wires a ConsultationDialog's close icon and confirm button to its onViewClicked(View) handler,
 * and removes that wiring on unbind. The one-argument constructor searches the dialog window's
 * decor view, while the two-argument one binds against any root it is given. The two view fields
 * are kept only so that unbind can detach their listeners later.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ConsultationDialog_ViewBinding implements Unbinder {
    private ConsultationDialog target;

    private View view2131296908;
    private View view2131296434;

    /**
     * Needs the dialog to have a window already, because getDecorView is called on it at once.
     */
    public ConsultationDialog_ViewBinding(ConsultationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConsultationDialog_ViewBinding(final ConsultationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, so binding fails at once
        // instead of leaving the icon without a handler.
        view = Utils.findRequiredView(source, R.id.iv_icon_close, "method 'onViewClicked'");
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comfirm, "method 'onViewClicked'");
        view2131296434 = view;
        // Both views share the same handler, so onViewClicked has to tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks bindings that were already cleared, so calling unbind a second time
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296434.setOnClickListener(null);
        view2131296434 = null;
    }
}
