/*
 * Connects FirstQuestionFragmentFourth's layout views to its fields and sends clicks on the
 * first_question4 button to its onViewClicked method. unbind undoes both. The constructor must run
 * after the layout has been inflated into source, because every lookup is required and fails if
 * its id is missing. Each binding can be unbound only once.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;

public class FirstQuestionFragmentFourth_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields. It is set to null on unbind, which also marks
   * the binding as already cleared.
   */
  private FirstQuestionFragmentFourth target;

  /**
   * Kept on its own so unbind can detach the listener from the same view it was attached to.
   */
  private View viewFirstQuestion4;

  public FirstQuestionFragmentFourth_ViewBinding(final FirstQuestionFragmentFourth target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.first_question4, "field 'firstQuestion4' and method 'onViewClicked'");
    target.firstQuestion4 = Utils.castView(view, R.id.first_question4, "field 'firstQuestion4'", Button.class);
    viewFirstQuestion4 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radiogroup1'", RadioGroup.class);
    target.firstQuestion4Image = Utils.findRequiredViewAsType(source, R.id.first_question4_image, "field 'firstQuestion4Image'", ImageView.class);
    target.radioBtnLess = Utils.findRequiredViewAsType(source, R.id.radio_btn_less, "field 'radioBtnLess'", RadioButton.class);
    target.radioBtnMiddle = Utils.findRequiredViewAsType(source, R.id.radio_btn_middle, "field 'radioBtnMiddle'", RadioButton.class);
    target.radioBtnMore = Utils.findRequiredViewAsType(source, R.id.radio_btn_more, "field 'radioBtnMore'", RadioButton.class);
  }

  @Override
  public void unbind() {
    FirstQuestionFragmentFourth target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstQuestion4 = null;
    target.radiogroup1 = null;
    target.firstQuestion4Image = null;
    target.radioBtnLess = null;
    target.radioBtnMiddle = null;
    target.radioBtnMore = null;

    // Removing the listener drops the anonymous class's hold on target, so the view no longer
    // keeps the fragment reachable.
    viewFirstQuestion4.setOnClickListener(null);
    viewFirstQuestion4 = null;
  }
}
