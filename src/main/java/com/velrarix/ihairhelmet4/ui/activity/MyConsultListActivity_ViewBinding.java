/*
 * Looks up MyConsultListActivity's recycler view and refresh layout in a root view and assigns
 * them to its fields. No click handlers are attached, and unbind clears both fields.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class MyConsultListActivity_ViewBinding implements Unbinder {
  private MyConsultListActivity target;

  @UiThread
  public MyConsultListActivity_ViewBinding(MyConsultListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyConsultListActivity_ViewBinding(MyConsultListActivity target, View source) {
    this.target = target;

    // Both views are required: a missing id or wrong type fails at bind time, with the field name
    // in the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_inquiry, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_inquiry, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyConsultListActivity target = this.target;
    // Unbinding twice throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
