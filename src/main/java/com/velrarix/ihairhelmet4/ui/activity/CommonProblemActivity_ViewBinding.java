/*
 * Binds the common-question rows to CommonProblemActivity: five rows are assigned to the
 * activity's fields, and all six get a debounced click listener that forwards to onViewClicked.
 * Each clicked view is also held in its own field here, so unbind can detach the listeners after
 * it has nulled the activity's fields. unbind may run once; a second call throws.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class CommonProblemActivity_ViewBinding implements Unbinder {
  private CommonProblemActivity target;

  /**
   * Per-row references kept only so unbind can remove listeners; item6 has no activity field, so
   * rlCommonProblemItem6View is its sole reference.
   */
  private View rlCommonProblemItem1View;

  private View rlCommonProblemItem2View;

  private View rlCommonProblemItem3View;

  private View rlCommonProblemItem4View;

  private View rlCommonProblemItem5View;

  private View rlCommonProblemItem6View;

  public CommonProblemActivity_ViewBinding(CommonProblemActivity target) {
    // Searches from the decor view, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommonProblemActivity_ViewBinding(final CommonProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description if the id is
    // missing under source, and castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_common_problem_item1, "field 'rlCommonProblemItem1' and method 'onViewClicked'");
    target.rlCommonProblemItem1 = Utils.castView(view, R.id.rl_common_problem_item1, "field 'rlCommonProblemItem1'", LinearLayout.class);
    rlCommonProblemItem1View = view;
    // Further clicks are ignored until a re-enable step posted to the main thread runs, so a
    // double tap on a row opens one details screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_problem_item2, "field 'rlCommonProblemItem2' and method 'onViewClicked'");
    target.rlCommonProblemItem2 = Utils.castView(view, R.id.rl_common_problem_item2, "field 'rlCommonProblemItem2'", LinearLayout.class);
    rlCommonProblemItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_problem_item3, "field 'rlCommonProblemItem3' and method 'onViewClicked'");
    target.rlCommonProblemItem3 = Utils.castView(view, R.id.rl_common_problem_item3, "field 'rlCommonProblemItem3'", LinearLayout.class);
    rlCommonProblemItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_problem_item4, "field 'rlCommonProblemItem4' and method 'onViewClicked'");
    target.rlCommonProblemItem4 = Utils.castView(view, R.id.rl_common_problem_item4, "field 'rlCommonProblemItem4'", LinearLayout.class);
    rlCommonProblemItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_problem_item5, "field 'rlCommonProblemItem5' and method 'onViewClicked'");
    target.rlCommonProblemItem5 = Utils.castView(view, R.id.rl_common_problem_item5, "field 'rlCommonProblemItem5'", LinearLayout.class);
    rlCommonProblemItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound for item6, so its lookup message names just the method and no cast
    // is done.
    view = Utils.findRequiredView(source, R.id.rl_common_problem_item6, "method 'onViewClicked'");
    rlCommonProblemItem6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonProblemActivity target = this.target;
    // target is nulled before anything else, so a second unbind fails fast rather than clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCommonProblemItem1 = null;
    target.rlCommonProblemItem2 = null;
    target.rlCommonProblemItem3 = null;
    target.rlCommonProblemItem4 = null;
    target.rlCommonProblemItem5 = null;

    // Listeners are cleared because each holds the activity; item6 is released only here, since it
    // has no field above.
    rlCommonProblemItem1View.setOnClickListener(null);
    rlCommonProblemItem1View = null;
    rlCommonProblemItem2View.setOnClickListener(null);
    rlCommonProblemItem2View = null;
    rlCommonProblemItem3View.setOnClickListener(null);
    rlCommonProblemItem3View = null;
    rlCommonProblemItem4View.setOnClickListener(null);
    rlCommonProblemItem4View = null;
    rlCommonProblemItem5View.setOnClickListener(null);
    rlCommonProblemItem5View = null;
    rlCommonProblemItem6View.setOnClickListener(null);
    rlCommonProblemItem6View = null;
  }
}
