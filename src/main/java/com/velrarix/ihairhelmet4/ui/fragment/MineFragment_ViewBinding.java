/*
 * Connects MineFragment to its inflated layout. The constructor looks up six display views and
 * stores them in the fragment's fields, then attaches a click listener to nine views. Every one of
 * those listeners forwards to onViewClicked, where the view id picks the action. All lookups are
 * required, so a layout missing one of these ids fails during binding with a message naming the
 * field or method. The clickable views are kept in fields of this object so unbind can detach
 * them. unbind may run only once, and afterwards the fragment holds no references to these views.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, which makes a second unbind throw instead of passing
   * silently.
   */
  private MineFragment target;

  /**
   * These nine references exist only so unbind can remove each listener; the fragment itself has
   * no fields for these clickable views.
   */
  private View rlMineView;
  private View rlCustomerView;
  private View rlCreditView;
  private View rlObligationView;
  private View rlWaitforshipmentsView;
  private View rlWaitforreceivingView;
  private View rlAftersaleView;
  private View tvAllOrderView;
  private View rlInvoicesView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The lookup also casts to the given type, so a tv_doctor_name view of another type fails here
    // rather than later in the fragment.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvName'", TextView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", RoundImageView.class);
    target.tvObligationPoint = Utils.findRequiredViewAsType(source, R.id.tv_obligation_point, "field 'tvObligationPoint'", TextView.class);
    target.tvWaitforshipmentsPoint = Utils.findRequiredViewAsType(source, R.id.tv_waitforshipments_point, "field 'tvWaitforshipmentsPoint'", TextView.class);
    target.tvWaitforreceivingPoint = Utils.findRequiredViewAsType(source, R.id.tv_waitforreceiving_point, "field 'tvWaitforreceivingPoint'", TextView.class);
    target.tvAftersalePoint = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_point, "field 'tvAftersalePoint'", TextView.class);
    // The description string is used only in the error raised when rl_mine is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onViewClicked'");
    rlMineView = view;
    // DebouncingOnClickListener ignores clicks on any debouncing listener until the main thread
    // runs the reset it posts after the previous click. This keeps a quick double tap from
    // launching two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same wiring as rl_mine. The listener passes the clicked view itself, so onViewClicked must
    // switch on its id to tell the rows apart.
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_credit, "method 'onViewClicked'");
    rlCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_obligation, "method 'onViewClicked'");
    rlObligationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waitforshipments, "method 'onViewClicked'");
    rlWaitforshipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_waitforreceiving, "method 'onViewClicked'");
    rlWaitforreceivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aftersale, "method 'onViewClicked'");
    rlAftersaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onViewClicked'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The invoice row goes through the same handler, which asks the presenter for invoice data
    // instead of starting a screen directly.
    view = Utils.findRequiredView(source, R.id.rl_invoices, "method 'onViewClicked'");
    rlInvoicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment no longer references views from a layout that has
    // been torn down.
    target.tvName = null;
    target.ivHeadPortrait = null;
    target.tvObligationPoint = null;
    target.tvWaitforshipmentsPoint = null;
    target.tvWaitforreceivingPoint = null;
    target.tvAftersalePoint = null;

    // Each listener is removed before its reference is dropped, so the detached views stop calling
    // into the fragment.
    rlMineView.setOnClickListener(null);
    rlMineView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    rlCreditView.setOnClickListener(null);
    rlCreditView = null;
    rlObligationView.setOnClickListener(null);
    rlObligationView = null;
    rlWaitforshipmentsView.setOnClickListener(null);
    rlWaitforshipmentsView = null;
    rlWaitforreceivingView.setOnClickListener(null);
    rlWaitforreceivingView = null;
    rlAftersaleView.setOnClickListener(null);
    rlAftersaleView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    rlInvoicesView.setOnClickListener(null);
    rlInvoicesView = null;
  }
}
