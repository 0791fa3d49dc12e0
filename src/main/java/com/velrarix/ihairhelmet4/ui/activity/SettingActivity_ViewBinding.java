/*
 * Connects SettingActivity's three annotated fields to their views and sends clicks on six views
 * to onViewClicked. Each clickable view is also kept in a private field so that unbind can detach
 * its listener. unbind clears the three fields and removes all six listeners, and it can run only
 * once.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

/**
 * After unbind the target reference is null, and any later call to unbind throws
 * IllegalStateException.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These six fields hold the clickable views; the three without an activity field are reachable
   * only through them.
   */
  private View view7f0905da;

  private View view7f0905d8;

  private View view7f0905d9;

  private View view7f090789;

  private View view7f090696;

  private View view7f090734;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Passes the window's decor view as the root so the lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming the field and method, if the layout lacks the view or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.setting_change_password, "field 'settingChangePassword' and method 'onViewClicked'");
    target.settingChangePassword = Utils.castView(view, R.id.setting_change_password, "field 'settingChangePassword'", RelativeLayout.class);
    view7f0905da = view;
    // Debouncing drops quick repeat taps, so the logout button does not stack a second dialog on a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'settingAbout' and method 'onViewClicked'");
    target.settingAbout = Utils.castView(view, R.id.setting_about, "field 'settingAbout'", RelativeLayout.class);
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", Button.class);
    view7f0905d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the two after it are only given listeners, because the activity declares no
    // field for them.
    view = Utils.findRequiredView(source, R.id.updata_about, "method 'onViewClicked'");
    view7f090789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    view7f090696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onViewClicked'");
    view7f090734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Throws when bindings were already cleared, so a double unbind shows up at once instead of
    // acting on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three views with fields are cleared from the activity; the listener-only views were
    // never stored there.
    target.settingChangePassword = null;
    target.settingAbout = null;
    target.settingBack = null;

    // The listeners capture target, so each one is removed to stop the views from keeping the
    // activity reachable.
    view7f0905da.setOnClickListener(null);
    view7f0905da = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f0905d9.setOnClickListener(null);
    view7f0905d9 = null;
    view7f090789.setOnClickListener(null);
    view7f090789 = null;
    view7f090696.setOnClickListener(null);
    view7f090696 = null;
    view7f090734.setOnClickListener(null);
    view7f090734 = null;
  }
}
