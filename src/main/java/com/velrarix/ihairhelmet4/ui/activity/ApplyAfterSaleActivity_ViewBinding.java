/*
 * Binds ApplyAfterSaleActivity's three option rows, refund-only, refund and exchange, to their
 * fields. It routes clicks on all three rows to the activity's single onViewClicked method through
 * ButterKnife's DebouncingOnClickListener, which drops clicks that arrive in quick succession.
 * Each row is also kept in a field of its own so that unbind can detach its listener. unbind nulls
 * the activity's fields and then the listeners. Because the target reference is cleared first, a
 * second unbind throws IllegalStateException.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleActivity target;

  private View view7f090590;

  private View view7f090598;

  private View view7f090586;

  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View so the same reference can be both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_only_refund, "field 'rlOnlyRefund' and method 'onViewClicked'");
    target.rlOnlyRefund = Utils.castView(view, R.id.rl_only_refund, "field 'rlOnlyRefund'", RelativeLayout.class);
    view7f090590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows call the same handler with the clicked view, which must tell them apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onViewClicked'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    view7f090598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exchange_product, "field 'rlExchangeProduct' and method 'onViewClicked'");
    target.rlExchangeProduct = Utils.castView(view, R.id.rl_exchange_product, "field 'rlExchangeProduct'", RelativeLayout.class);
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOnlyRefund = null;
    target.rlRefund = null;
    target.rlExchangeProduct = null;

    // The click listeners are removed so the views no longer hold references to the activity after
    // unbinding.
    view7f090590.setOnClickListener(null);
    view7f090590 = null;
    view7f090598.setOnClickListener(null);
    view7f090598 = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
  }
}
