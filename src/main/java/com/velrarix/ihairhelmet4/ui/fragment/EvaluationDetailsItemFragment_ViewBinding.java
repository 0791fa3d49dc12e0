/*
 * Looks up the card view and the evaluation image in the given root and stores them in the
 * fragment's fields. findRequiredViewAsType throws if either id is missing or has the wrong type.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class EvaluationDetailsItemFragment_ViewBinding implements Unbinder {
  private EvaluationDetailsItemFragment target;

  public EvaluationDetailsItemFragment_ViewBinding(EvaluationDetailsItemFragment target,
      View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
    target.imgEvaluationDetails = Utils.findRequiredViewAsType(source, R.id.img_evaluation_details, "field 'imgEvaluationDetails'", ImageView.class);
  }

  @Override
  public void unbind() {
    EvaluationDetailsItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated unbind hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.mCardView = null;
    target.imgEvaluationDetails = null;
  }
}
