/*
 * Finds the order detail screen's text views, product list and two action buttons by id and stores
 * them in the activity's fields. It also wires both buttons and the service row to the activity's
 * single onViewClicked handler. The constructor must run after the layout is set, because each
 * lookup is required and fails on a missing or wrongly typed view. Views that carry listeners are
 * kept in private fields, so unbind can detach those listeners after clearing the activity's
 * fields.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own button field has
   * been nulled.
   */
  private View viewBtnOrderLeft;

  private View viewBtnOrderRight;

  private View viewRlService;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message thrown when the id is absent or the view
    // is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddressContext = Utils.findRequiredViewAsType(source, R.id.tv_address_context, "field 'tvAddressContext'", TextView.class);
    target.recyOrderProduct = Utils.findRequiredViewAsType(source, R.id.recy_order_product, "field 'recyOrderProduct'", RecyclerView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvLogisticsWay = Utils.findRequiredViewAsType(source, R.id.tv_logistics_way, "field 'tvLogisticsWay'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_cheap_price, "field 'tvCheapPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    // The button is first looked up untyped, so the same View can carry the click listener.
    // castView then checks that it is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.btn_order_left, "field 'btnOrderLeft' and method 'onViewClicked'");
    target.btnOrderLeft = Utils.castView(view, R.id.btn_order_left, "field 'btnOrderLeft'", Button.class);
    viewBtnOrderLeft = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so a
    // quick double tap calls onViewClicked once. The activity tells the three sources apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_right, "field 'btnOrderRight' and method 'onViewClicked'");
    target.btnOrderRight = Utils.castView(view, R.id.btn_order_right, "field 'btnOrderRight'", Button.class);
    viewBtnOrderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProductNum = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'tvProductNum'", TextView.class);
    // The service row has a click handler but no field, so viewRlService is the only reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
    viewRlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind hit the check above and throw,
    // instead of touching views already released.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddressContext = null;
    target.recyOrderProduct = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvPayWay = null;
    target.tvLogisticsWay = null;
    target.tvOrderRemark = null;
    target.tvAmount = null;
    target.tvFreight = null;
    target.tvCheapPrice = null;
    target.tvPayPrice = null;
    target.btnOrderLeft = null;
    target.btnOrderRight = null;
    target.tvProductNum = null;

    // Each anonymous listener captures the activity, so leaving one on its view would keep the
    // activity referenced after unbind.
    viewBtnOrderLeft.setOnClickListener(null);
    viewBtnOrderLeft = null;
    viewBtnOrderRight.setOnClickListener(null);
    viewBtnOrderRight = null;
    viewRlService.setOnClickListener(null);
    viewRlService = null;
  }
}
