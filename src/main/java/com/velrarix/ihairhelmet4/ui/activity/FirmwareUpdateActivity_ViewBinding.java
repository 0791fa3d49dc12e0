/*
 * Connects FirmwareUpdateActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the update button to onClicked. The constructor does every lookup at once.
 * unbind reverses this by nulling each field and detaching the click listener, and it may run only
 * once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.view.CircleProgressBar;

public class FirmwareUpdateActivity_ViewBinding implements Unbinder {
  private FirmwareUpdateActivity target;

  private View view7f0900a2;

  public FirmwareUpdateActivity_ViewBinding(FirmwareUpdateActivity target) {
    // Uses the window's decor view as root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FirmwareUpdateActivity_ViewBinding(final FirmwareUpdateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.cpbProgress = Utils.findRequiredViewAsType(source, R.id.cpb_progress, "field 'cpbProgress'", CircleProgressBar.class);
    target.clNewVersion = Utils.findRequiredViewAsType(source, R.id.cl_new_version, "field 'clNewVersion'", ConstraintLayout.class);
    target.tvCurrState = Utils.findRequiredViewAsType(source, R.id.tv_curr_state, "field 'tvCurrState'", TextView.class);
    target.tvCurrVersion = Utils.findRequiredViewAsType(source, R.id.tv_curr_version, "field 'tvCurrVersion'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    target.tvNewSize = Utils.findRequiredViewAsType(source, R.id.tv_new_size, "field 'tvNewSize'", TextView.class);
    target.tvNewDetail = Utils.findRequiredViewAsType(source, R.id.tv_new_detail, "field 'tvNewDetail'", TextView.class);
    // Found once as a plain View, so the same instance can be cast for the field, kept for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", Button.class);
    view7f0900a2 = view;
    // DebouncingOnClickListener filters rapid repeat taps before onClicked, which then applies its
    // own DebouncedClickPredictor check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpdateActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpbProgress = null;
    target.clNewVersion = null;
    target.tvCurrState = null;
    target.tvCurrVersion = null;
    target.tvNewVersion = null;
    target.tvNewSize = null;
    target.tvNewDetail = null;
    target.btUpdate = null;

    // Detaching the listener drops its reference to the activity held through the captured target.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
