/*
 * Connects the previous-month, next-month and close buttons of CalendarActivity to its
 * onViewClicked handler and keeps each button so that unbind can detach it. The one-argument
 * constructor searches the activity's window decor view. No fields are bound here, since the
 * activity looks up its own views.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View lastMonthView;

  private View nextMonthView;

  private View closeView;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so all three ids must exist.
    view = Utils.findRequiredView(source, R.id.last_month, "method 'onViewClicked'");
    lastMonthView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month, "method 'onViewClicked'");
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; after the first, the listeners are removed so the buttons no longer
    // hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
