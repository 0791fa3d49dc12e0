/*
 * Looks up the tab layout and view pager of CommunityRemindActivity and stores them in its fields,
 * and unbind clears both fields again. There are no click handlers, so unbind only nulls fields;
 * calling it twice throws because target is cleared on the first call.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velrarix.ihairhelmet4.R;

public class CommunityRemindActivity_ViewBinding implements Unbinder {
  private CommunityRemindActivity target;

  @UiThread
  public CommunityRemindActivity_ViewBinding(CommunityRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityRemindActivity_ViewBinding(CommunityRemindActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a mismatched type stops binding with an exception
    // naming the field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final CommunityRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
  }
}
