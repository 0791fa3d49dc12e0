/*
 * Binds LogOutDialog's close and confirm buttons and its title and message views. Both buttons get
 * debounced listeners that call the same onViewClicked, which tells them apart by id. unbind() is
 * single-use: it nulls the four fields and detaches both listeners, and it throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class LogOutDialog_ViewBinding implements Unbinder {
  private LogOutDialog target;

  /**
   * The close button, held only so unbind() can remove its listener.
   */
  private View view2131296433;

  /**
   * The confirm button, held for the same purpose.
   */
  private View view2131296437;

  public LogOutDialog_ViewBinding(LogOutDialog target) {
    // Starts the search at the window's decor view, so the dialog's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public LogOutDialog_ViewBinding(final LogOutDialog target, View source) {
    this.target = target;

    View view;
    // If btn_close is missing, the exception message contains this description, which names both
    // the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view2131296433 = view;
    // The close and confirm listeners both call onViewClicked, which forwards the clicked view's
    // id.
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
    // The title and message views have no click handlers and are only looked up and cast.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContext = Utils.findRequiredViewAsType(source, R.id.dialog_context, "field 'dialogContext'", TextView.class);
  }

  @Override
  public void unbind() {
    LogOutDialog target = this.target;
    // Guard against a second unbind; clearing this.target right after makes every later call
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnConfirm = null;
    target.dialogTitle = null;
    target.dialogContext = null;

    // Detaching the listeners drops the views' link back to the dialog through each listener's
    // captured target.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
  }
}
