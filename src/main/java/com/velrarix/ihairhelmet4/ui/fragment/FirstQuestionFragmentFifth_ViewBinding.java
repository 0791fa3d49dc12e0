/*
 * Binds the views of the fifth question page into a FirstQuestionFragmentFifth and later releases
 * them. The constructor finds each required view by id under the given root, casts it to the
 * field's declared type and assigns it into the fragment. The next-step button also gets a
 * debounced click listener that calls the fragment's onViewClicked. unbind clears every assigned
 * field and detaches that listener, and it may run only once per binding.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

public class FirstQuestionFragmentFifth_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets it to null, which is how a second unbind call is detected.
     */
    private FirstQuestionFragmentFifth target;
    /**
     * The clicked view is kept apart from the fragment's typed field so that unbind can still
     * remove its listener after that field is cleared.
     */
    private View viewFirstQuestion5;

    public FirstQuestionFragmentFifth_ViewBinding(final FirstQuestionFragmentFifth firstQuestionFragmentFifth, View view) {
        this.target = firstQuestionFragmentFifth;
        // One lookup serves both the button field and the click handler, so the description names
        // both; ButterKnife puts this text in the error it raises when the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.first_question5, "field 'firstQuestion5' and method 'onViewClicked'");
        firstQuestionFragmentFifth.firstQuestion5 = Utils.castView(findRequiredView, R.id.first_question5, "field 'firstQuestion5'", Button.class);
        this.viewFirstQuestion5 = findRequiredView;
        // The debouncing listener drops rapid repeat clicks, so one double tap does not run
        // onViewClicked twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                firstQuestionFragmentFifth.onViewClicked();
            }
        });
        // radiogroup_1 and radiogroup_6 are typed as MyRadioGroup and the rest as plain
        // RadioGroup; each layout view must match its declared class or the cast fails.
        firstQuestionFragmentFifth.radiogroup1 = Utils.findRequiredViewAsType(view, R.id.radiogroup_1, "field 'radiogroup1'", MyRadioGroup.class);
        firstQuestionFragmentFifth.radiogroup2 = Utils.findRequiredViewAsType(view, R.id.radiogroup_2, "field 'radiogroup2'", RadioGroup.class);
        firstQuestionFragmentFifth.radiogroup3 = Utils.findRequiredViewAsType(view, R.id.radiogroup_3, "field 'radiogroup3'", RadioGroup.class);
        firstQuestionFragmentFifth.radiogroup4 = Utils.findRequiredViewAsType(view, R.id.radiogroup_4, "field 'radiogroup4'", RadioGroup.class);
        firstQuestionFragmentFifth.radiogroup5 = Utils.findRequiredViewAsType(view, R.id.radiogroup_5, "field 'radiogroup5'", RadioGroup.class);
        firstQuestionFragmentFifth.radiogroup6 = Utils.findRequiredViewAsType(view, R.id.radiogroup_6, "field 'radiogroup6'", MyRadioGroup.class);
        firstQuestionFragmentFifth.llSmoke = Utils.findRequiredViewAsType(view, R.id.ll_smoke, "field 'llSmoke'", LinearLayout.class);
        firstQuestionFragmentFifth.radiogroup7 = Utils.findRequiredViewAsType(view, R.id.radiogroup_7, "field 'radiogroup7'", RadioGroup.class);
        firstQuestionFragmentFifth.radioSmokeYes = Utils.findRequiredViewAsType(view, R.id.radio_smoke_yes, "field 'radioSmokeYes'", RadioButton.class);
        firstQuestionFragmentFifth.radioSmokeNo = Utils.findRequiredViewAsType(view, R.id.radio_smoke_no, "field 'radioSmokeNo'", RadioButton.class);
    }

    @Override
    public void unbind() {
        FirstQuestionFragmentFifth firstQuestionFragmentFifth = this.target;
        if (firstQuestionFragmentFifth == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;
        firstQuestionFragmentFifth.firstQuestion5 = null;
        firstQuestionFragmentFifth.radiogroup1 = null;
        firstQuestionFragmentFifth.radiogroup2 = null;
        firstQuestionFragmentFifth.radiogroup3 = null;
        firstQuestionFragmentFifth.radiogroup4 = null;
        firstQuestionFragmentFifth.radiogroup5 = null;
        firstQuestionFragmentFifth.radiogroup6 = null;
        firstQuestionFragmentFifth.llSmoke = null;
        firstQuestionFragmentFifth.radiogroup7 = null;
        firstQuestionFragmentFifth.radioSmokeYes = null;
        firstQuestionFragmentFifth.radioSmokeNo = null;
        // Detach the listener so the released view no longer calls back into the fragment.
        this.viewFirstQuestion5.setOnClickListener(null);
        this.viewFirstQuestion5 = null;
    }
}
