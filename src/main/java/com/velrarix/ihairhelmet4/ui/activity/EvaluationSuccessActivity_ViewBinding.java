/*
 * Routes clicks on the tv_send_wish view to EvaluationSuccessActivity.onClick, and removes that
 * wiring on unbind.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class EvaluationSuccessActivity_ViewBinding implements Unbinder {
  private EvaluationSuccessActivity target;

  /**
   * Held here because the activity has no field for this view, and unbind still needs it to clear
   * the listener.
   */
  private View tvSendWishView;

  public EvaluationSuccessActivity_ViewBinding(EvaluationSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationSuccessActivity_ViewBinding(final EvaluationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_send_wish, "method 'onClick'");
    tvSendWishView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener removes the view's reference to the activity, which the anonymous
    // listener captured.
    tvSendWishView.setOnClickListener(null);
    tvSendWishView = null;
  }
}
