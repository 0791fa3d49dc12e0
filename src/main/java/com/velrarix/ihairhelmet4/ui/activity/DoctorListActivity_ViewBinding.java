/*
 * Binds the doctor list RecyclerView and its SmartRefreshLayout onto a DoctorListActivity by id,
 * with lookups that throw if a view is missing. unbind nulls them again.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class DoctorListActivity_ViewBinding implements Unbinder {
  private DoctorListActivity target;

  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorListActivity_ViewBinding(DoctorListActivity target, View source) {
    this.target = target;

    target.recyDoctors = Utils.findRequiredViewAsType(source, R.id.recy_doctors, "field 'recyDoctors'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DoctorListActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyDoctors = null;
    target.refresh = null;
  }
}
