/*
 * Binds the two buttons of ConfirmReceiptActivity and routes clicks on both to its single
 * onViewClicked handler, which must branch on the view id. The buttons are also kept in this
 * object's own fields so unbind can detach their listeners after clearing the activity's fields.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ConfirmReceiptActivity_ViewBinding implements Unbinder {
  private ConfirmReceiptActivity target;

  /**
   * queryOrderView and backView hold the same views as target.queryOrder and target.back, but
   * survive the nulling of the target's fields so the listeners can still be removed.
   */
  private View queryOrderView;

  private View backView;

  @UiThread
  public ConfirmReceiptActivity_ViewBinding(ConfirmReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmReceiptActivity_ViewBinding(final ConfirmReceiptActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.query_order, "field 'queryOrder' and method 'onViewClicked'");
    target.queryOrder = Utils.castView(view, R.id.query_order, "field 'queryOrder'", Button.class);
    queryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    // Debounced, so a double tap does not call onViewClicked twice in quick succession.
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
    final ConfirmReceiptActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryOrder = null;
    target.back = null;

    queryOrderView.setOnClickListener(null);
    queryOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
