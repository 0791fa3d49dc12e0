/*
 * Connects FollowUpActivity's annotated fields and its submit click handler to the views of its
 * layout, and undoes that connection in unbind. Every lookup is required, so binding must happen
 * after the layout is in place. unbind may run only once and clears every field it set.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

public class FollowUpActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private FollowUpActivity target;

  /**
   * Kept only so unbind can detach the click listener from the submit button.
   */
  private View btnFollowUpView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public FollowUpActivity_ViewBinding(FollowUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpActivity_ViewBinding(final FollowUpActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id makes ButterKnife throw, with the quoted description naming
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_follow_up, "field 'btnFollowUp' and method 'onViewClicked'");
    target.btnFollowUp = Utils.castView(view, R.id.btn_follow_up, "field 'btnFollowUp'", Button.class);
    btnFollowUpView = view;
    // The debouncing listener drops a repeated click that arrives before ButterKnife re-enables
    // clicks, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup also checks the view's class, so a layout element of the wrong type fails here
    // rather than at first use.
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup_1, "field 'radiogroup1'", MyRadioGroup.class);
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup_2, "field 'radiogroup2'", MyRadioGroup.class);
    target.radiogroup3 = Utils.findRequiredViewAsType(source, R.id.radiogroup_3, "field 'radiogroup3'", MyRadioGroup.class);
    target.radiogroup4 = Utils.findRequiredViewAsType(source, R.id.radiogroup_4, "field 'radiogroup4'", MyRadioGroup.class);
    target.radiogroup5 = Utils.findRequiredViewAsType(source, R.id.radiogroup_5, "field 'radiogroup5'", MyRadioGroup.class);
    target.radiogroup6 = Utils.findRequiredViewAsType(source, R.id.radiogroup_6, "field 'radiogroup6'", MyRadioGroup.class);
    target.radiogroup7 = Utils.findRequiredViewAsType(source, R.id.radiogroup_7, "field 'radiogroup7'", MyRadioGroup.class);
    target.radiogroup8 = Utils.findRequiredViewAsType(source, R.id.radiogroup_8, "field 'radiogroup8'", MyRadioGroup.class);
    target.radiogroup9 = Utils.findRequiredViewAsType(source, R.id.radiogroup_9, "field 'radiogroup9'", MyRadioGroup.class);
    target.radiogroup71 = Utils.findRequiredViewAsType(source, R.id.radiogroup_71, "field 'radiogroup71'", RadioGroup.class);
    target.radiogroup72 = Utils.findRequiredViewAsType(source, R.id.radiogroup_72, "field 'radiogroup72'", RadioGroup.class);
    target.llRadiogroup7 = Utils.findRequiredViewAsType(source, R.id.ll_radiogroup_7, "field 'llRadiogroup7'", LinearLayout.class);
    target.RadioButton74 = Utils.findRequiredViewAsType(source, R.id.RadioButton_74, "field 'RadioButton74'", RadioButton.class);
    target.editSideEffect = Utils.findRequiredViewAsType(source, R.id.edit_side_effect, "field 'editSideEffect'", EditText.class);
    target.llSideEffect = Utils.findRequiredViewAsType(source, R.id.ll_side_effect, "field 'llSideEffect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowUpActivity target = this.target;
    // A second call is rejected because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity holds once its layout is torn down.
    target.btnFollowUp = null;
    target.radiogroup1 = null;
    target.radiogroup2 = null;
    target.radiogroup3 = null;
    target.radiogroup4 = null;
    target.radiogroup5 = null;
    target.radiogroup6 = null;
    target.radiogroup7 = null;
    target.radiogroup8 = null;
    target.radiogroup9 = null;
    target.radiogroup71 = null;
    target.radiogroup72 = null;
    target.llRadiogroup7 = null;
    target.RadioButton74 = null;
    target.editSideEffect = null;
    target.llSideEffect = null;

    // Removing the listener drops the button's reference back to the activity, which the anonymous
    // listener captured.
    btnFollowUpView.setOnClickListener(null);
    btnFollowUpView = null;
  }
}
