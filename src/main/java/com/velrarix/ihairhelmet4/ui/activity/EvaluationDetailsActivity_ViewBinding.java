/*
 * Finds the title text, the date text and the pager of EvaluationDetailsActivity under a root
 * view, stores them in its fields, and nulls them again on unbind. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class EvaluationDetailsActivity_ViewBinding implements Unbinder {
  private EvaluationDetailsActivity target;

  public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name in
    // quotes is used in the error message.
    target.imgTitleEvaluationDetails = Utils.findRequiredViewAsType(source, R.id.img_title_evaluation_details, "field 'imgTitleEvaluationDetails'", TextView.class);
    target.imgTimeEvaluationDetails = Utils.findRequiredViewAsType(source, R.id.img_time_evaluation_details, "field 'imgTimeEvaluationDetails'", TextView.class);
    target.viewPagerEvaluationDetails = Utils.findRequiredViewAsType(source, R.id.viewPager_evaluation_details, "field 'viewPagerEvaluationDetails'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EvaluationDetailsActivity target = this.target;
    // A second call to unbind fails at once instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleEvaluationDetails = null;
    target.imgTimeEvaluationDetails = null;
    target.viewPagerEvaluationDetails = null;
  }
}
