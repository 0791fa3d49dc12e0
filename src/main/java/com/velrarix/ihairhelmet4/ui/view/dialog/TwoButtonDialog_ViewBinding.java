/*
 * Binds TwoButtonDialog's two buttons and two text views from its window and routes clicks on both
 * buttons to the shared onViewClicked. The button views are kept in their own fields so unbind can
 * remove their listeners after the dialog's fields are set to null. Each lookup fails with its
 * description string when a required view is missing or of another type.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class TwoButtonDialog_ViewBinding implements Unbinder {
  private TwoButtonDialog target;

  private View btnCloseView;

  private View btnConfirmView;

  @UiThread
  public TwoButtonDialog_ViewBinding(TwoButtonDialog target) {
    // The decor view is the lookup root when no source is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoButtonDialog_ViewBinding(final TwoButtonDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    btnCloseView = view;
    // Both listeners pass the clicked view on so onViewClicked can tell close from confirm by id.
    // Debouncing suppresses a repeat tap that arrives before the listener re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContext = Utils.findRequiredViewAsType(source, R.id.dialog_context, "field 'dialogContext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoButtonDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnConfirm = null;
    target.dialogTitle = null;
    target.dialogContext = null;

    // Listeners are removed through the kept views because the dialog's button fields were already
    // set to null above.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
