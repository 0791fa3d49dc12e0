/*
 * Binds the question-list RecyclerView of CommonProblemDetailsActivity by id and clears it on
 * unbind; with no click handlers, no view is kept besides the target.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CommonProblemDetailsActivity_ViewBinding implements Unbinder {
  private CommonProblemDetailsActivity target;

  public CommonProblemDetailsActivity_ViewBinding(CommonProblemDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemDetailsActivity_ViewBinding(CommonProblemDetailsActivity target,
      View source) {
    this.target = target;

    target.rcCommonProblem = Utils.findRequiredViewAsType(source, R.id.rc_common_problem, "field 'rcCommonProblem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonProblemDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcCommonProblem = null;
  }
}
