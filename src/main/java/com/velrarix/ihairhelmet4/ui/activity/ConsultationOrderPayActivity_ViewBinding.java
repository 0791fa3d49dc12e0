/*
 * Butter Knife binding for the order payment screen. It looks up the screen's views under a root
 * view, stores them in the activity's fields, and sends clicks on the two payment rows and the pay
 * button to the activity's single onViewClicked method, which tells them apart by view id. The
 * three clickable views are also kept in this object, so unbind can still detach their listeners
 * after it has cleared the activity's fields. unbind works once; a second call throws.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ConsultationOrderPayActivity_ViewBinding implements Unbinder {
  private ConsultationOrderPayActivity target;

  /**
   * Held apart from target.rlWinxiPay because unbind nulls the activity's field before it removes
   * this view's listener.
   */
  private View rlWinxiPayView;

  private View rlAlipayView;

  private View payView;

  public ConsultationOrderPayActivity_ViewBinding(ConsultationOrderPayActivity target) {
    // Binds against the whole window's decor view. The content layout must already be set, because
    // a missing required view makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationOrderPayActivity_ViewBinding(final ConsultationOrderPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
    // The description string is used only in the exception message if the id is missing, or if
    // casting to the requested type fails.
    view = Utils.findRequiredView(source, R.id.rl_winxi_pay, "field 'rlWinxiPay' and method 'onViewClicked'");
    target.rlWinxiPay = Utils.castView(view, R.id.rl_winxi_pay, "field 'rlWinxiPay'", RelativeLayout.class);
    rlWinxiPayView = view;
    // A debouncing listener ignores a click that arrives while a previous click from any debounced
    // view is still pending. A quick double tap on a payment row or the pay button then reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handler get a lookup and cast in one call, and need no saved view
    // reference.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationOrderPayActivity target = this.target;
    // The target is cleared first, so this guard makes a second unbind fail instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayTitle = null;
    target.ivWxpay = null;
    target.rlWinxiPay = null;
    target.ivAlipay = null;
    target.rlAlipay = null;
    target.pay = null;
    target.tvAmount = null;
    target.tvDoctorInfo = null;

    // Listeners are removed through the saved references, so the views no longer hold the activity
    // through the anonymous listeners.
    rlWinxiPayView.setOnClickListener(null);
    rlWinxiPayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
