/*
 * Looks up MallHomeActivity's tab group and cart badge in its layout and stores them in the
 * matching fields, and unbind sets both back to null. The one-argument constructor uses the
 * window's decor view as the search root.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class MallHomeActivity_ViewBinding implements Unbinder {
  private MallHomeActivity target;

  public MallHomeActivity_ViewBinding(MallHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallHomeActivity_ViewBinding(MallHomeActivity target, View source) {
    this.target = target;

    target.rgMallTab = Utils.findRequiredViewAsType(source, R.id.rg_mall_tab, "field 'rgMallTab'", RadioGroup.class);
    // Throws, naming the field, if the badge is absent or is not a TextView.
    target.tvShopCarCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_count, "field 'tvShopCarCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MallHomeActivity target = this.target;
    // Unbinding twice throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgMallTab = null;
    target.tvShopCarCount = null;
  }
}
