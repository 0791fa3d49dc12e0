/*
 * Binds MyOrderFragment's order list RecyclerView and its SmartRefreshLayout from the inflated
 * view. unbind clears both fields once and throws if it is called again. No click handlers are
 * bound, so this class keeps no listener references.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrarix.ihairhelmet4.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    // Both lookups are required and type-checked, so a layout that lacks either id, or has the
    // wrong view type, fails at bind time.
    target.recyOrderDetail = Utils.findRequiredViewAsType(source, R.id.recy_order_detail, "field 'recyOrderDetail'", RecyclerView.class);
    target.refreshFragmentOrder = Utils.findRequiredViewAsType(source, R.id.refresh_fragment_order, "field 'refreshFragmentOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyOrderDetail = null;
    target.refreshFragmentOrder = null;
  }
}
