/*
 * Binds the search result activity's recycler view and refresh layout from its layout onto the
 * activity's fields, and clears them again on unbind.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class SearchResultDoctorActivity_ViewBinding implements Unbinder {
    private SearchResultDoctorActivity target;

    /**
     * Uses the window's decor view as the root to search, so the activity's content view must
     * already be set.
     */
    public SearchResultDoctorActivity_ViewBinding(SearchResultDoctorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultDoctorActivity_ViewBinding(SearchResultDoctorActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultDoctorActivity target = this.target;
        // A second unbind fails loudly instead of silently nulling fields of an activity that is
        // no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefresh = null;
    }
}
