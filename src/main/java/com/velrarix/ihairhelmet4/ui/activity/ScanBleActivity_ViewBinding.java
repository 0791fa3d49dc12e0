/*
 * Binds ScanBleActivity's required fl_main FrameLayout into its flMain field and nulls it on
 * unbind; a second unbind throws because target is already cleared.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ScanBleActivity_ViewBinding implements Unbinder {
  private ScanBleActivity target;

  public ScanBleActivity_ViewBinding(ScanBleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanBleActivity_ViewBinding(ScanBleActivity target, View source) {
    this.target = target;

    // The lookup fails if fl_main is missing or is not a FrameLayout.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScanBleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
  }
}
