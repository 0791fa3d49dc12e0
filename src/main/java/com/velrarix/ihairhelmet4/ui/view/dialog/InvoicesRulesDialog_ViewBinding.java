/*
 * Binds InvoicesRulesDialog's confirm button and content text view, and sends confirm clicks
 * through a debounced listener to onViewClicked. unbind() clears both fields and removes the
 * listener. It may run only once; a second call throws IllegalStateException.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class InvoicesRulesDialog_ViewBinding implements Unbinder {
  private InvoicesRulesDialog target;

  /**
   * The confirm button, kept only so unbind() can remove the listener set on it.
   */
  private View view2131296437;

  public InvoicesRulesDialog_ViewBinding(InvoicesRulesDialog target) {
    // Uses the window's decor view as the search root, so both views must already be in the
    // dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  public InvoicesRulesDialog_ViewBinding(final InvoicesRulesDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296437 = view;
    // Debounced listener: rapid repeated taps are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // dialogContext gets no click handler, only a required, type-checked lookup.
    target.dialogContext = Utils.findRequiredViewAsType(source, R.id.dialog_context, "field 'dialogContext'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicesRulesDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.dialogContext = null;

    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
