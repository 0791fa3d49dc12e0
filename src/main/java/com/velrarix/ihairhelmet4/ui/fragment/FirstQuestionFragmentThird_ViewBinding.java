/*
 * Connects FirstQuestionFragmentThird to its inflated layout: the constructor finds each required
 * id in source, casts it to the field's type and assigns it, then hooks the submit button's click
 * to onViewClicked. unbind clears the fields and the listener, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

public class FirstQuestionFragmentThird_ViewBinding implements Unbinder {
  private FirstQuestionFragmentThird target;

  private View firstQuestion3ClickView;

  public FirstQuestionFragmentThird_ViewBinding(final FirstQuestionFragmentThird target,
      View source) {
    this.target = target;

    View view;
    // Missing ids fail here, with the description string naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.first_question3, "field 'firstQuestion3' and method 'onViewClicked'");
    target.firstQuestion3 = Utils.castView(view, R.id.first_question3, "field 'firstQuestion3'", Button.class);
    firstQuestion3ClickView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup_1, "field 'radiogroup1'", RadioGroup.class);
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup_2, "field 'radiogroup2'", RadioGroup.class);
    target.radiogroup3 = Utils.findRequiredViewAsType(source, R.id.radiogroup_3, "field 'radiogroup3'", RadioGroup.class);
    // The view must be a MyRadioGroup, matching the fragment's field, or the cast fails at bind
    // time.
    target.radiogroup5 = Utils.findRequiredViewAsType(source, R.id.radiogroup_5, "field 'radiogroup5'", MyRadioGroup.class);
    target.radiogroup6 = Utils.findRequiredViewAsType(source, R.id.radiogroup_6, "field 'radiogroup6'", RadioGroup.class);
    target.radiogroup7 = Utils.findRequiredViewAsType(source, R.id.radiogroup_7, "field 'radiogroup7'", MyRadioGroup.class);
    target.radiogroup8 = Utils.findRequiredViewAsType(source, R.id.radiogroup_8, "field 'radiogroup8'", MyRadioGroup.class);
  }

  @Override
  public void unbind() {
    FirstQuestionFragmentThird target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstQuestion3 = null;
    target.radiogroup1 = null;
    target.radiogroup2 = null;
    target.radiogroup3 = null;
    target.radiogroup5 = null;
    target.radiogroup6 = null;
    target.radiogroup7 = null;
    target.radiogroup8 = null;

    // Removing the listener stops the button from holding the fragment after unbind.
    firstQuestion3ClickView.setOnClickListener(null);
    firstQuestion3ClickView = null;
  }
}
