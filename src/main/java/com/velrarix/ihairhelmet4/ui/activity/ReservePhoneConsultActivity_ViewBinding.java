/*
 * Connects ReservePhoneConsultActivity's annotated fields to views in its layout and sends clicks
 * on four views to its onViewClick, which switches on the view id. The constructor does all the
 * binding at once; unbind reverses it and may run only once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ReservePhoneConsultActivity_ViewBinding implements Unbinder {
  private ReservePhoneConsultActivity target;

  private View view2131297658;

  private View view2131297689;

  private View view2131297690;

  private View view2131297970;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ReservePhoneConsultActivity_ViewBinding(ReservePhoneConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReservePhoneConsultActivity_ViewBinding(final ReservePhoneConsultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails during binding if the id is absent or the view has another type,
    // instead of failing later at first use.
    target.mTvConsultInfo = Utils.findRequiredViewAsType(source, R.id.tv_consult_info, "field 'mTvConsultInfo'", TextView.class);
    target.mTvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'mTvReserveTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    target.mTvConsultServiceDetail = Utils.findRequiredViewAsType(source, R.id.tv_consult_service_detail, "field 'mTvConsultServiceDetail'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_reserve_detail, "method 'onViewClick'");
    // Each clickable view is kept in a field so unbind can remove its listener.
    view2131297689 = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, which limits rapid double taps on these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "method 'onViewClick'");
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_consultant, "method 'onViewClick'");
    view2131297658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reserve_time, "method 'onViewClick'");
    view2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReservePhoneConsultActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners leaves no references between the binding, the
    // views and the activity.
    target.mTvConsultInfo = null;
    target.mTvReserveTime = null;
    target.mTvPrice = null;
    target.mTvCharge = null;
    target.mTvConsultServiceDetail = null;
    target.mEtPhone = null;

    view2131297689.setOnClickListener(null);
    view2131297689 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131297658.setOnClickListener(null);
    view2131297658 = null;
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
  }
}
