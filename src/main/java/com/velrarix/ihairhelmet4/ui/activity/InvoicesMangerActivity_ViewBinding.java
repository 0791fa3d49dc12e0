/*
 * Wires an InvoicesMangerActivity to its layout. Six required text views are stored in the
 * activity's fields, and the exchange and delete buttons get click listeners that forward to
 * onViewClicked. The two button views are kept in this object so unbind can detach their
 * listeners, and then every reference to the activity is dropped.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class InvoicesMangerActivity_ViewBinding implements Unbinder {
  private InvoicesMangerActivity target;

  /**
   * Kept only so unbind can remove the listener, because the activity has no field for this
   * button.
   */
  private View viewBtnExchange;

  private View viewBtnDel;

  public InvoicesMangerActivity_ViewBinding(InvoicesMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoicesMangerActivity_ViewBinding(final InvoicesMangerActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvName'", TextView.class);
    target.tvOnlyNumber = Utils.findRequiredViewAsType(source, R.id.tv_only_number, "field 'tvOnlyNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    // Looked up without a cast because only its click is needed; the label names the handler, so
    // an error for a missing view says which method needed it.
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
    viewBtnExchange = view;
    // The debouncing listener drops rapid repeat taps, which helps keep a quick double tap from
    // reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del, "method 'onViewClicked'");
    viewBtnDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoicesMangerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOnlyNumber = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvBankName = null;
    target.tvBankNumber = null;

    // Listeners are cleared before the references are dropped, so the buttons stop holding the
    // activity through the anonymous listeners.
    viewBtnExchange.setOnClickListener(null);
    viewBtnExchange = null;
    viewBtnDel.setOnClickListener(null);
    viewBtnDel = null;
  }
}
