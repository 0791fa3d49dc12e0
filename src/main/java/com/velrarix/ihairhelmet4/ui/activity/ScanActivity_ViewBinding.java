/*
 * Binds ScanActivity's scan_QR and skip buttons into its fields and sends clicks on both to
 * onViewClicked, which tells them apart by view id. The same views are kept here so unbind can
 * remove their listeners; unbind clears the target first and throws if called again.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View scanQRClickView;

  private View skipClickView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.scan_QR, "field 'scanQR' and method 'onViewClicked'");
    target.scanQR = Utils.castView(view, R.id.scan_QR, "field 'scanQR'", Button.class);
    scanQRClickView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", Button.class);
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanQR = null;
    target.skip = null;

    scanQRClickView.setOnClickListener(null);
    scanQRClickView = null;
    skipClickView.setOnClickListener(null);
    skipClickView = null;
  }
}
