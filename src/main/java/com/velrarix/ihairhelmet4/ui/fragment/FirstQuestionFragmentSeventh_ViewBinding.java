/*
 * Connects the fragment's view fields to views found under a root view and sends taps on the
 * submit button to onViewClicked; unbind undoes both. The fragment's fields are set when
 * construction ends and are null again after unbind, which may run only once.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.ContainsEmojiEditText;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

public class FirstQuestionFragmentSeventh_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the fragment's fields; it becomes null after unbind, which marks the
   * binding as cleared.
   */
  private FirstQuestionFragmentSeventh target;

  /**
   * Kept apart from target.firstQuestion7 because unbind nulls that field but must still remove
   * the click listener from this view.
   */
  private View firstQuestion7View;

  public FirstQuestionFragmentSeventh_ViewBinding(final FirstQuestionFragmentSeventh target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method when the layout lacks this id, so a
    // layout change fails at bind time instead of at first use.
    view = Utils.findRequiredView(source, R.id.first_question7, "field 'firstQuestion7' and method 'onViewClicked'");
    // Fails if the view found is not a Button, so the field type and the layout must agree.
    target.firstQuestion7 = Utils.castView(view, R.id.first_question7, "field 'firstQuestion7'", Button.class);
    firstQuestion7View = view;
    // The debouncing listener drops a second tap that arrives before it re-enables clicks, so a
    // quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup both finds the view and checks its type against the field. radiogroup3 is
    // checked as a LinearLayout, which matches its field type even though the other groups are
    // radio groups.
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup_1, "field 'radiogroup1'", MyRadioGroup.class);
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup_2, "field 'radiogroup2'", MyRadioGroup.class);
    target.radiogroup3 = Utils.findRequiredViewAsType(source, R.id.radiogroup_3, "field 'radiogroup3'", LinearLayout.class);
    target.radiogroup4 = Utils.findRequiredViewAsType(source, R.id.radiogroup_4, "field 'radiogroup4'", RadioGroup.class);
    target.radiogroup41 = Utils.findRequiredViewAsType(source, R.id.radiogroup_41, "field 'radiogroup41'", RadioGroup.class);
    target.radiogroup42 = Utils.findRequiredViewAsType(source, R.id.radiogroup_42, "field 'radiogroup42'", RadioGroup.class);
    target.llPublicDiagnosis = Utils.findRequiredViewAsType(source, R.id.ll_publicDiagnosis, "field 'llPublicDiagnosis'", LinearLayout.class);
    target.radiogroup5 = Utils.findRequiredViewAsType(source, R.id.radiogroup_5, "field 'radiogroup5'", RadioGroup.class);
    target.radiogroup6 = Utils.findRequiredViewAsType(source, R.id.radiogroup_6, "field 'radiogroup6'", RadioGroup.class);
    target.socialTreatmentHistory = Utils.findRequiredViewAsType(source, R.id.socialTreatmentHistory, "field 'socialTreatmentHistory'", LinearLayout.class);
    target.radiogroup7 = Utils.findRequiredViewAsType(source, R.id.radiogroup_7, "field 'radiogroup7'", RadioGroup.class);
    target.editOtherRadiogroup2 = Utils.findRequiredViewAsType(source, R.id.edit_other_radiogroup_2, "field 'editOtherRadiogroup2'", EditText.class);
    target.editOtherRadiogroup3 = Utils.findRequiredViewAsType(source, R.id.edit_other_radiogroup_3, "field 'editOtherRadiogroup3'", EditText.class);
    target.hairTransplantTime = Utils.findRequiredViewAsType(source, R.id.hair_transplant_time, "field 'hairTransplantTime'", TextView.class);
    target.llHairTransplantation = Utils.findRequiredViewAsType(source, R.id.ll_hair_transplantation, "field 'llHairTransplantation'", LinearLayout.class);
    target.rbtn1 = Utils.findRequiredViewAsType(source, R.id.rbtn_1, "field 'rbtn1'", RadioButton.class);
    target.rbtn2 = Utils.findRequiredViewAsType(source, R.id.rbtn_2, "field 'rbtn2'", RadioButton.class);
    target.rbtn3 = Utils.findRequiredViewAsType(source, R.id.rbtn_3, "field 'rbtn3'", RadioButton.class);
    target.rbtn4 = Utils.findRequiredViewAsType(source, R.id.rbtn_4, "field 'rbtn4'", RadioButton.class);
    target.rbtn5 = Utils.findRequiredViewAsType(source, R.id.rbtn_5, "field 'rbtn5'", RadioButton.class);
    target.rbtn6 = Utils.findRequiredViewAsType(source, R.id.rbtn_6, "field 'rbtn6'", RadioButton.class);
    target.rbtn7 = Utils.findRequiredViewAsType(source, R.id.rbtn_7, "field 'rbtn7'", RadioButton.class);
    target.rbtn8 = Utils.findRequiredViewAsType(source, R.id.rbtn_8, "field 'rbtn8'", RadioButton.class);
    target.rbtn9 = Utils.findRequiredViewAsType(source, R.id.rbtn_9, "field 'rbtn9'", RadioButton.class);
    target.editOtherRadiogroup41 = Utils.findRequiredViewAsType(source, R.id.edit_other_radiogroup_41, "field 'editOtherRadiogroup41'", ContainsEmojiEditText.class);
    target.llOtherRadiogroup41 = Utils.findRequiredViewAsType(source, R.id.ll_other_radiogroup_41, "field 'llOtherRadiogroup41'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstQuestionFragmentSeventh target = this.target;
    // A second unbind call fails here instead of nulling fields on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field leaves the fragment with no references to views after its view is
    // torn down.
    target.firstQuestion7 = null;
    target.radiogroup1 = null;
    target.radiogroup2 = null;
    target.radiogroup3 = null;
    target.radiogroup4 = null;
    target.radiogroup41 = null;
    target.radiogroup42 = null;
    target.llPublicDiagnosis = null;
    target.radiogroup5 = null;
    target.radiogroup6 = null;
    target.socialTreatmentHistory = null;
    target.radiogroup7 = null;
    target.editOtherRadiogroup2 = null;
    target.editOtherRadiogroup3 = null;
    target.hairTransplantTime = null;
    target.llHairTransplantation = null;
    target.rbtn1 = null;
    target.rbtn2 = null;
    target.rbtn3 = null;
    target.rbtn4 = null;
    target.rbtn5 = null;
    target.rbtn6 = null;
    target.rbtn7 = null;
    target.rbtn8 = null;
    target.rbtn9 = null;
    target.editOtherRadiogroup41 = null;
    target.llOtherRadiogroup41 = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    firstQuestion7View.setOnClickListener(null);
    firstQuestion7View = null;
  }
}
