/*
 * Connects SendWishPayActivity's annotated fields to views found under a root view, and sends
 * clicks on the WeChat row, the Alipay row and the pay button to onViewClicked. unbind undoes
 * this: it clears the activity's view fields and removes the three click listeners.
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

/**
 * unbind may run only once per instance; a second call throws.
 */
public class SendWishPayActivity_ViewBinding implements Unbinder {
  private SendWishPayActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity's fields have been cleared.
   */
  private View view7f0905a7;

  private View view7f090578;

  private View view7f0903d1;

  public SendWishPayActivity_ViewBinding(SendWishPayActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SendWishPayActivity_ViewBinding(final SendWishPayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field when a view is absent or has the
    // wrong type, so a layout that does not match the fields fails at bind time.
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_title, "field 'tvPayTitle'", TextView.class);
    target.ivWxpay = Utils.findRequiredViewAsType(source, R.id.iv_wxpay, "field 'ivWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_winxi_pay, "field 'rlWinxiPay' and method 'onViewClicked'");
    target.rlWinxiPay = Utils.castView(view, R.id.rl_winxi_pay, "field 'rlWinxiPay'", RelativeLayout.class);
    view7f0905a7 = view;
    // The debouncing listener drops clicks that arrive too quickly after one another, which keeps
    // a double tap on the pay button from starting two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view7f090578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    SendWishPayActivity target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind fails here instead of
    // touching cleared fields.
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

    // The listeners capture target, so removing them stops the views from holding onto the
    // activity after unbind.
    view7f0905a7.setOnClickListener(null);
    view7f0905a7 = null;
    view7f090578.setOnClickListener(null);
    view7f090578 = null;
    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
  }
}
