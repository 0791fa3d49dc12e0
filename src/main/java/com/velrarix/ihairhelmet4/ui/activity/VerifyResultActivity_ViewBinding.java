/*
 * Connects the fields of VerifyResultActivity to the views in its layout by id, and wires the two
 * order buttons to the activity's onViewClicked. The constructors run the lookups, and each lookup
 * fails if the view is missing or of the wrong type. unbind then nulls every field and detaches
 * the button listeners, so the views stop referring back to the activity. unbind may be called
 * only once per binding.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class VerifyResultActivity_ViewBinding implements Unbinder {
  private VerifyResultActivity target;

  /**
   * The two button views are kept so that unbind can remove their click listeners after the target
   * fields are cleared.
   */
  private View btnOrderLeftView;

  private View btnOrderRightView;

  public VerifyResultActivity_ViewBinding(VerifyResultActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyResultActivity_ViewBinding(final VerifyResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivVerifyResult = Utils.findRequiredViewAsType(source, R.id.iv_verify_result, "field 'ivVerifyResult'", ImageView.class);
    target.tvVerifyResult = Utils.findRequiredViewAsType(source, R.id.tv_verify_result, "field 'tvVerifyResult'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
    target.backParse = Utils.findRequiredViewAsType(source, R.id.back_parse, "field 'backParse'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvAddressContext = Utils.findRequiredViewAsType(source, R.id.tv_address_context, "field 'tvAddressContext'", TextView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvHaveVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_have_verify_time, "field 'tvHaveVerifyTime'", TextView.class);
    // The description string appears only in the error raised when the view is absent. The view is
    // looked up untyped first because it also gets a listener.
    view = Utils.findRequiredView(source, R.id.btn_order_left, "field 'btnOrderLeft' and method 'onViewClicked'");
    target.btnOrderLeft = Utils.castView(view, R.id.btn_order_left, "field 'btnOrderLeft'", Button.class);
    btnOrderLeftView = view;
    // A debouncing listener drops taps that follow too closely on one already handled, so a double
    // tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both buttons call the same method with the tapped view, so the activity has to tell them
        // apart itself.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_right, "field 'btnOrderRight' and method 'onViewClicked'");
    target.btnOrderRight = Utils.castView(view, R.id.btn_order_right, "field 'btnOrderRight'", Button.class);
    btnOrderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvInvoicesRules = Utils.findRequiredViewAsType(source, R.id.tv_invoices_rules, "field 'tvInvoicesRules'", TextView.class);
    target.tvInvoicesTip = Utils.findRequiredViewAsType(source, R.id.tv_invoices_tip, "field 'tvInvoicesTip'", TextView.class);
    target.llBackParse = Utils.findRequiredViewAsType(source, R.id.ll_back_parse, "field 'llBackParse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VerifyResultActivity target = this.target;
    // Throws on a second call, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVerifyResult = null;
    target.tvVerifyResult = null;
    target.tvNumber = null;
    target.tvVerifyTime = null;
    target.backParse = null;
    target.tvQuestion = null;
    target.tvAbout = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llUserInfo = null;
    target.tvAddressContext = null;
    target.rlAddress = null;
    target.tvHaveVerifyTime = null;
    target.btnOrderLeft = null;
    target.btnOrderRight = null;
    target.tvInvoicesRules = null;
    target.tvInvoicesTip = null;
    target.llBackParse = null;

    // Clearing the listeners releases the anonymous classes that hold the final target reference.
    btnOrderLeftView.setOnClickListener(null);
    btnOrderLeftView = null;
    btnOrderRightView.setOnClickListener(null);
    btnOrderRightView = null;
  }
}
