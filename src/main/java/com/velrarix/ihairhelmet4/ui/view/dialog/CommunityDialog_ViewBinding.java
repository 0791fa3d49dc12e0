/*
 * Binds CommunityDialog's send-message and my-message rows to its LinearLayout fields and forwards
 * clicks on either to its onViewClicked through debouncing listeners. The handler receives the
 * clicked view, so it can tell the two rows apart by id. unbind nulls both fields and detaches
 * both listeners, and may run only once.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CommunityDialog_ViewBinding implements Unbinder {
    private CommunityDialog target;

    /**
     * Kept so unbind can detach the click listeners after the dialog's fields are nulled.
     */
    private View view0530;
    private View view044a;

    public CommunityDialog_ViewBinding(CommunityDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    public CommunityDialog_ViewBinding(final CommunityDialog target, View source) {
        this.target = target;

        View view;
        // The row is found, then cast to LinearLayout; a missing id or a different view type
        // raises an exception naming the field.
        view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'llSendMessage' and method 'onViewClicked'");
        target.llSendMessage = Utils.castView(view, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
        view0530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'onViewClicked'");
        target.llMyMessage = Utils.castView(view, R.id.ll_my_message, "field 'llMyMessage'", LinearLayout.class);
        view044a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommunityDialog target = this.target;
        // Rejects a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSendMessage = null;
        target.llMyMessage = null;

        // Removing the listeners stops later clicks from reaching a dialog whose fields are
        // already null.
        view0530.setOnClickListener(null);
        view0530 = null;
        view044a.setOnClickListener(null);
        view044a = null;
    }
}
