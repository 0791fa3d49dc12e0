/*
 * Binds the send-wish screen's two recycler views, wish count label and refresh layout onto the
 * activity's fields, and routes clicks on the send button to onSendClick. The button view is kept
 * in a field so that unbind can detach its listener as well as null the activity's fields.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class SendWishActivity_ViewBinding implements Unbinder {
    private SendWishActivity target;

    private View btnSendWishView;

    public SendWishActivity_ViewBinding(SendWishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendWishActivity_ViewBinding(final SendWishActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRecyclerViewWishes = Utils.findRequiredViewAsType(source, R.id.recycler_view_wishes, "field 'mRecyclerViewWishes'",
                RecyclerView.class);
        target.mTvWishCount = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'mTvWishCount'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_send_wish, "method 'onSendClick'");
        btnSendWishView = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // current one, so a quick double tap does not call onSendClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SendWishActivity target = this.target;
        // A second unbind throws instead of touching an activity that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRecyclerViewWishes = null;
        target.mTvWishCount = null;
        target.mRefreshLayout = null;

        // Detaching the listener drops the reference to the activity that the listener holds
        // through the final target.
        btnSendWishView.setOnClickListener(null);
        btnSendWishView = null;
    }
}
