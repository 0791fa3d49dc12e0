/*
 * Binds the pay-result screen's views into PayResponseActivity's fields and routes clicks on its
 * two buttons to the activity's onViewClicked, which tells them apart by view id. The two-argument
 * constructor does the lookups against a root view. unbind reverses this by nulling the activity's
 * fields and detaching both listeners. Each instance binds once and can be unbound once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class PayResponseActivity_ViewBinding implements Unbinder {
  private PayResponseActivity target;

  /**
   * Held only so unbind can remove the click listener after the activity's own field has been
   * nulled.
   */
  private View viewBtnOrderDetail;

  private View viewBtnBuyAgain;

  public PayResponseActivity_ViewBinding(PayResponseActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public PayResponseActivity_ViewBinding(final PayResponseActivity target, View source) {
    this.target = target;

    View view;
    target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tvPayResult'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.payParse = Utils.findRequiredViewAsType(source, R.id.pay_parse, "field 'payParse'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The description string goes into the exception thrown when the id is missing, so a layout
    // without this button fails at bind time rather than on first click.
    view = Utils.findRequiredView(source, R.id.btn_order_detail, "field 'btnOrderDetail' and method 'onViewClicked'");
    target.btnOrderDetail = Utils.castView(view, R.id.btn_order_detail, "field 'btnOrderDetail'", Button.class);
    viewBtnOrderDetail = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'btnBuyAgain' and method 'onViewClicked'");
    target.btnBuyAgain = Utils.castView(view, R.id.btn_buy_again, "field 'btnBuyAgain'", Button.class);
    viewBtnBuyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayResponseActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayResult = null;
    target.tvPayResult = null;
    target.tvNumber = null;
    target.tvPayWay = null;
    target.payParse = null;
    target.tvAddress = null;
    target.btnOrderDetail = null;
    target.btnBuyAgain = null;

    viewBtnOrderDetail.setOnClickListener(null);
    viewBtnOrderDetail = null;
    viewBtnBuyAgain.setOnClickListener(null);
    viewBtnBuyAgain = null;
  }
}
