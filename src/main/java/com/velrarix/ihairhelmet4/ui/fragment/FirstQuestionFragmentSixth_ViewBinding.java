/*
 * Connects FirstQuestionFragmentSixth to its inflated layout and reverses that on unbind. The
 * constructor looks up every required id in source, casts it to the field's type and assigns it,
 * and attaches a click listener to the submit button that calls onViewClicked. unbind sets each
 * field back to null and removes that listener, and a second call throws IllegalStateException
 * because target is already null.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

public class FirstQuestionFragmentSixth_ViewBinding implements Unbinder {
  private FirstQuestionFragmentSixth target;

  /**
   * Kept so unbind can remove the listener from the same button it was attached to.
   */
  private View firstQuestion6ClickView;

  public FirstQuestionFragmentSixth_ViewBinding(final FirstQuestionFragmentSixth target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.first_question6, "field 'firstQuestion6' and method 'onViewClicked'");
    target.firstQuestion6 = Utils.castView(view, R.id.first_question6, "field 'firstQuestion6'", Button.class);
    firstQuestion6ClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llPsychologicalProblems = Utils.findRequiredViewAsType(source, R.id.ll_psychological_problems, "field 'llPsychologicalProblems'", LinearLayout.class);
    target.llTreat = Utils.findRequiredViewAsType(source, R.id.ll_treat, "field 'llTreat'", LinearLayout.class);
    target.etTreatOther = Utils.findRequiredViewAsType(source, R.id.et_treat_other, "field 'etTreatOther'", EditText.class);
    // The layout's radiogroup_1 must be a MyRadioGroup, or this cast fails when the view is bound.
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup_1, "field 'radiogroup1'", MyRadioGroup.class);
    target.etJobOther = Utils.findRequiredViewAsType(source, R.id.et_job_other, "field 'etJobOther'", EditText.class);
    target.rbtn1 = Utils.findRequiredViewAsType(source, R.id.rbtn_1, "field 'rbtn1'", RadioButton.class);
    target.rbtn2 = Utils.findRequiredViewAsType(source, R.id.rbtn_2, "field 'rbtn2'", RadioButton.class);
    target.rbtn3 = Utils.findRequiredViewAsType(source, R.id.rbtn_3, "field 'rbtn3'", RadioButton.class);
    target.rbtn4 = Utils.findRequiredViewAsType(source, R.id.rbtn_4, "field 'rbtn4'", RadioButton.class);
    target.rbtn5 = Utils.findRequiredViewAsType(source, R.id.rbtn_5, "field 'rbtn5'", RadioButton.class);
    target.rbtn6 = Utils.findRequiredViewAsType(source, R.id.rbtn_6, "field 'rbtn6'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FirstQuestionFragmentSixth target = this.target;
    // Clearing target first makes this check catch a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstQuestion6 = null;
    target.llPsychologicalProblems = null;
    target.llTreat = null;
    target.etTreatOther = null;
    target.radiogroup1 = null;
    target.etJobOther = null;
    target.rbtn1 = null;
    target.rbtn2 = null;
    target.rbtn3 = null;
    target.rbtn4 = null;
    target.rbtn5 = null;
    target.rbtn6 = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    firstQuestion6ClickView.setOnClickListener(null);
    firstQuestion6ClickView = null;
  }
}
