/*
 * Binds NormalDoubleDialog's close and confirm buttons and its title and message views. Both
 * buttons get debounced listeners that call onViewClicked, where the dialog picks the matching
 * per-button listener. unbind() nulls the four fields and detaches both listeners. It may run
 * once; a second call throws IllegalStateException.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class NormalDoubleDialog_ViewBinding implements Unbinder {
  private NormalDoubleDialog target;

  /**
   * The close button, kept so unbind() can detach its listener.
   */
  private View view2131296433;

  /**
   * The confirm button, kept for the same reason.
   */
  private View view2131296437;

  public NormalDoubleDialog_ViewBinding(NormalDoubleDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public NormalDoubleDialog_ViewBinding(final NormalDoubleDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this description if btn_close is absent or, through
    // castView, is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view2131296433 = view;
    // Debounced listener: rapid repeated taps are dropped, and each tap that gets through reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title and message views get only required, type-checked lookups.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContext = Utils.findRequiredViewAsType(source, R.id.dialog_context, "field 'dialogContext'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalDoubleDialog target = this.target;
    // Single-use guard; target is cleared right after, so a repeated unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnConfirm = null;
    target.dialogTitle = null;
    target.dialogContext = null;

    // Detaching both listeners removes the views' references back to the dialog.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
