/*
 * Binds the activity's fl_expert_advice container: the constructor looks the view up in the given
 * root, or in the window's decor view, and assigns the activity field, and unbind clears it.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class ExpertAdviceActivity_ViewBinding implements Unbinder {
  private ExpertAdviceActivity target;

  public ExpertAdviceActivity_ViewBinding(ExpertAdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertAdviceActivity_ViewBinding(ExpertAdviceActivity target, View source) {
    this.target = target;

    target.flExpertAdvice = Utils.findRequiredViewAsType(source, R.id.fl_expert_advice, "field 'flExpertAdvice'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ExpertAdviceActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flExpertAdvice = null;
  }
}
