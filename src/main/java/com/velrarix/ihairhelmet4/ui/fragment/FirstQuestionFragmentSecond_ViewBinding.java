/*
 * Connects FirstQuestionFragmentSecond's seven radio groups and its button to the fragment's
 * fields, and sends button clicks to onViewClicked. The constructor needs an already-inflated
 * source view, because each required lookup fails if its id is absent. unbind nulls every injected
 * field and removes the click listener, and it must be called at most once.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class FirstQuestionFragmentSecond_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FirstQuestionFragmentSecond target;

  /**
   * Kept so unbind can remove the listener from exactly the view it was set on.
   */
  private View viewFirstQuestion2;

  public FirstQuestionFragmentSecond_ViewBinding(final FirstQuestionFragmentSecond target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first_question2, "field 'firstQuestion2' and method 'onViewClicked'");
    target.firstQuestion2 = Utils.castView(view, R.id.first_question2, "field 'firstQuestion2'", Button.class);
    viewFirstQuestion2 = view;
    // The debouncing listener ignores rapid repeat clicks, so one validation and save runs per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each group must exist with its id and be a RadioGroup. Otherwise binding fails with a
    // message naming the field.
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup_1, "field 'radiogroup1'", RadioGroup.class);
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup_2, "field 'radiogroup2'", RadioGroup.class);
    target.radiogroup3 = Utils.findRequiredViewAsType(source, R.id.radiogroup_3, "field 'radiogroup3'", RadioGroup.class);
    target.radiogroup4 = Utils.findRequiredViewAsType(source, R.id.radiogroup_4, "field 'radiogroup4'", RadioGroup.class);
    target.radiogroup5 = Utils.findRequiredViewAsType(source, R.id.radiogroup_5, "field 'radiogroup5'", RadioGroup.class);
    target.radiogroup6 = Utils.findRequiredViewAsType(source, R.id.radiogroup_6, "field 'radiogroup6'", RadioGroup.class);
    target.radiogroup7 = Utils.findRequiredViewAsType(source, R.id.radiogroup_7, "field 'radiogroup7'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    FirstQuestionFragmentSecond target = this.target;
    // A second unbind fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstQuestion2 = null;
    target.radiogroup1 = null;
    target.radiogroup2 = null;
    target.radiogroup3 = null;
    target.radiogroup4 = null;
    target.radiogroup5 = null;
    target.radiogroup6 = null;
    target.radiogroup7 = null;

    // Detaching the listener removes its reference to the fragment held by the view.
    viewFirstQuestion2.setOnClickListener(null);
    viewFirstQuestion2 = null;
  }
}
