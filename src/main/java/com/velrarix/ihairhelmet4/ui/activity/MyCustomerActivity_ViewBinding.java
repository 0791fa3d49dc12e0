/*
 * Connects MyCustomerActivity's image, text and three clickable rows to its fields. Clicks on each
 * of the three rows go to the single onViewClicked(View) handler. Each clickable row's view is
 * also held in a field of this object, so unbind can still remove its listener after clearing the
 * activity's fields.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class MyCustomerActivity_ViewBinding implements Unbinder {
  private MyCustomerActivity target;

  /**
   * Held only so unbind can detach the row's click listener; the activity's matching field is set
   * to null before that step.
   */
  private View customerUserManualsView;

  private View customerCommonProblemView;

  private View customerPhoneView;

  @UiThread
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCustomerActivity_ViewBinding(final MyCustomerActivity target, View source) {
    this.target = target;

    View view;
    // ivCode and tvHelp are bound as required views, with no listeners attached.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_user_manuals, "field 'customerUserManuals' and method 'onViewClicked'");
    target.customerUserManuals = Utils.castView(view, R.id.customer_user_manuals, "field 'customerUserManuals'", LinearLayout.class);
    customerUserManualsView = view;
    // Passes the clicked view along so onViewClicked can switch on its id; the debouncing wrapper
    // ignores repeat taps in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen pattern repeats for the common-problem and phone rows,
    // and all of them call the same handler.
    view = Utils.findRequiredView(source, R.id.customer_common_problem, "field 'customerCommonProblem' and method 'onViewClicked'");
    target.customerCommonProblem = Utils.castView(view, R.id.customer_common_problem, "field 'customerCommonProblem'", LinearLayout.class);
    customerCommonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_phone, "field 'customerPhone' and method 'onViewClicked'");
    target.customerPhone = Utils.castView(view, R.id.customer_phone, "field 'customerPhone'", LinearLayout.class);
    customerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerActivity target = this.target;
    // A second call throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tvHelp = null;
    target.customerUserManuals = null;
    target.customerCommonProblem = null;
    target.customerPhone = null;

    // Removing the listeners stops the rows from keeping the activity reachable through the
    // anonymous listeners that call it.
    customerUserManualsView.setOnClickListener(null);
    customerUserManualsView = null;
    customerCommonProblemView.setOnClickListener(null);
    customerCommonProblemView = null;
    customerPhoneView.setOnClickListener(null);
    customerPhoneView = null;
  }
}
