package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.view.View;

import butterknife.Unbinder;

/**
 * QuestionnaireDialog builds its form in code (its init() replaces BaseDialog's, so no layout view
 * is looked up): the binding holds only the target.
 */
public class QuestionnaireDialog_ViewBinding implements Unbinder {
  private QuestionnaireDialog target;

  public QuestionnaireDialog_ViewBinding(QuestionnaireDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireDialog_ViewBinding(QuestionnaireDialog target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
