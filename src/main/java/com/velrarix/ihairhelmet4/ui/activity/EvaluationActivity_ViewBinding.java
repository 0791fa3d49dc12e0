/*
 * Binds the evaluation RecyclerView and the empty-state layout onto an EvaluationActivity by id,
 * with lookups that throw if a view is missing. unbind nulls both again.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    target.rcEvaluation = Utils.findRequiredViewAsType(source, R.id.rc_evaluation, "field 'rcEvaluation'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A repeated unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcEvaluation = null;
    target.llEmpty = null;
  }
}
