/*
 * Binds the video-consult reservation screen's views into the activity's fields and routes clicks
 * on four views to its onViewClick handler, then undoes all of it on unbind. Construction looks up
 * six required text views by id and keeps the four clickable views in fields so unbind can detach
 * their listeners. unbind may run only once; a second call throws because target is already null.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ReserveVideoConsultActivity_ViewBinding implements Unbinder {
  private ReserveVideoConsultActivity target;

  private View rlReserveDetailView;

  private View tvConfirmOrderView;

  private View rlChooseConsultantView;

  private View rlReserveTimeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before binding.
   */
  public ReserveVideoConsultActivity_ViewBinding(ReserveVideoConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReserveVideoConsultActivity_ViewBinding(final ReserveVideoConsultActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.mTvConsultInfo = Utils.findRequiredViewAsType(source, R.id.tv_consult_info, "field 'mTvConsultInfo'", TextView.class);
    target.mTvReserveTime = Utils.findRequiredViewAsType(source, R.id.tv_reserve_time, "field 'mTvReserveTime'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    target.mTvServiceDetail = Utils.findRequiredViewAsType(source, R.id.tv_consult_service_detail, "field 'mTvServiceDetail'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_reserve_detail, "method 'onViewClick'");
    rlReserveDetailView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // settled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_order, "method 'onViewClick'");
    tvConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_consultant, "method 'onViewClick'");
    rlChooseConsultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reserve_time, "method 'onViewClick'");
    rlReserveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReserveVideoConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mTvConsultInfo = null;
    target.mTvReserveTime = null;
    target.mTvPrice = null;
    target.mTvCharge = null;
    target.mTvServiceDetail = null;
    target.mEtPhone = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the activity.
    rlReserveDetailView.setOnClickListener(null);
    rlReserveDetailView = null;
    tvConfirmOrderView.setOnClickListener(null);
    tvConfirmOrderView = null;
    rlChooseConsultantView.setOnClickListener(null);
    rlChooseConsultantView = null;
    rlReserveTimeView.setOnClickListener(null);
    rlReserveTimeView = null;
  }
}
