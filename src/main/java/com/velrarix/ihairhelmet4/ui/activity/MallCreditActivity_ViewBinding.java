/*
 * Finds the radio group in MallCreditActivity's layout and stores it in rgCreditTab, then sets it
 * back to null on unbind. The one-argument constructor searches the window's decor view.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class MallCreditActivity_ViewBinding implements Unbinder {
  private MallCreditActivity target;

  public MallCreditActivity_ViewBinding(MallCreditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallCreditActivity_ViewBinding(MallCreditActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RadioGroup, naming the field in the
    // message.
    target.rgCreditTab = Utils.findRequiredViewAsType(source, R.id.rg_credit_tab, "field 'rgCreditTab'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MallCreditActivity target = this.target;
    // A second unbind throws instead of doing nothing. The target is cleared first so the activity
    // is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCreditTab = null;
  }
}
