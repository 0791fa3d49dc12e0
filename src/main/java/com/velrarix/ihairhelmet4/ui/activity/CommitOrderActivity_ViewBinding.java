/*
 * Wires the order-confirmation screen's views into a CommitOrderActivity and sends clicks on the
 * address row, the invoice row and the buy button to its one onViewClicked handler. The
 * constructor looks up each view by id under a root view and assigns it to the activity's fields.
 * It also keeps the three clickable views here, so unbind can detach their listeners after nulling
 * the fields. unbind works once, after construction.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CommitOrderActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, because unbind needs them
   * to remove listeners after the fields are nulled; btn_buy gets no activity field, so btnBuyView
   * is its only reference.
   */
  private View rlAddressView;

  private View rlInvoicesView;

  private View btnBuyView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view has another type, so a layout change fails here rather than
    // as a later null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddressContext = Utils.findRequiredViewAsType(source, R.id.tv_address_context, "field 'tvAddressContext'", TextView.class);
    target.recyOrderProduct = Utils.findRequiredViewAsType(source, R.id.recy_order_product, "field 'recyOrderProduct'", RecyclerView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    // The debounced listener ignores further clicks until a re-enable step posted to the main
    // thread runs, so a fast double tap fires onViewClicked once; the handler tells the three
    // targets apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPointPrice = Utils.findRequiredViewAsType(source, R.id.tv_point_price, "field 'tvPointPrice'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbtnPointParse = Utils.findRequiredViewAsType(source, R.id.rbtn_point_parse, "field 'rbtnPointParse'", RadioButton.class);
    target.rbtnParse = Utils.findRequiredViewAsType(source, R.id.rbtn_parse, "field 'rbtnParse'", RadioButton.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvInvoices = Utils.findRequiredViewAsType(source, R.id.tv_invoices, "field 'tvInvoices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invoices, "field 'rlInvoices' and method 'onViewClicked'");
    target.rlInvoices = Utils.castView(view, R.id.rl_invoices, "field 'rlInvoices'", RelativeLayout.class);
    rlInvoicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'tvPromotionPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    // target is cleared before anything else, so a repeat call fails here instead of touching
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddressContext = null;
    target.recyOrderProduct = null;
    target.llUserInfo = null;
    target.rlAddress = null;
    target.editMessage = null;
    target.tvAmount = null;
    target.tvFreight = null;
    target.tvPointPrice = null;
    target.radioGroup = null;
    target.rbtnPointParse = null;
    target.rbtnParse = null;
    target.progress = null;
    target.tvInvoices = null;
    target.rlInvoices = null;
    target.tvPromotionPrice = null;

    // Each anonymous listener holds the activity, so leaving it on a view would keep the activity
    // reachable through the view tree.
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlInvoicesView.setOnClickListener(null);
    rlInvoicesView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
