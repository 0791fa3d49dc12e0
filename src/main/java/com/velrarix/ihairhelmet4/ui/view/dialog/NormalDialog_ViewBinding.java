/*
 * Binds NormalDialog's confirm button and its title and message views, and routes confirm clicks
 * through a debounced listener to onViewClicked. unbind() nulls the three fields and removes the
 * listener. A second call throws IllegalStateException because target is already null.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class NormalDialog_ViewBinding implements Unbinder {
  private NormalDialog target;

  /**
   * The confirm button, kept only for removing its listener in unbind().
   */
  private View view2131296437;

  public NormalDialog_ViewBinding(NormalDialog target) {
    // Searches from the window's decor view, so all three views must be in the dialog's content by
    // now.
    this(target, target.getWindow().getDecorView());
  }

  public NormalDialog_ViewBinding(final NormalDialog target, View source) {
    this.target = target;

    View view;
    // A missing btn_confirm throws IllegalStateException whose message includes this description.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296437 = view;
    // Debounced: taps repeated in quick succession are dropped before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The title and message views are only found and type-checked; they have no listeners.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContext = Utils.findRequiredViewAsType(source, R.id.dialog_context, "field 'dialogContext'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalDialog target = this.target;
    // Single-use guard; target is cleared right after it, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.dialogTitle = null;
    target.dialogContext = null;

    // Removing the listener means the button no longer holds the dialog through the captured
    // target.
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
