/*
 * Binds the first question page's views into a FirstQuestionFragmentFirst and later releases them.
 * The constructor finds each required view under the given root by id, casts it to the field's
 * declared type and assigns it. The next-step button also gets a debounced listener that calls the
 * fragment's onViewClicked. unbind nulls every assigned field, detaches that listener and throws
 * if it is called again. All the checkbox, seek bar and layout fields that the fragment's
 * initView, initListener and onViewClicked read are assigned here.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrarix.ihairhelmet4.R;
import com.warkiz.widget.IndicatorSeekBar;

public class FirstQuestionFragmentFirst_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses null to detect a repeated call.
     */
    private FirstQuestionFragmentFirst target;
    /**
     * Kept so that unbind can remove the click listener after the fragment's own button field is
     * cleared.
     */
    private View viewFirstQuestion1;

    public FirstQuestionFragmentFirst_ViewBinding(final FirstQuestionFragmentFirst firstQuestionFragmentFirst, View view) {
        this.target = firstQuestionFragmentFirst;
        // One lookup serves both the button field and the click handler, which is why the
        // description names both.
        View findRequiredView = Utils.findRequiredView(view, R.id.first_question1, "field 'firstQuestion1' and method 'onViewClicked'");
        firstQuestionFragmentFirst.firstQuestion1 = Utils.castView(findRequiredView, R.id.first_question1, "field 'firstQuestion1'", Button.class);
        this.viewFirstQuestion1 = findRequiredView;
        // Debounced so that a quick double tap does not run the fragment's save-and-advance step
        // twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                firstQuestionFragmentFirst.onViewClicked();
            }
        });
        // The fragment declares this field public; the resource id shares the widget's class name.
        firstQuestionFragmentFirst.indicatorSeekBar = Utils.findRequiredViewAsType(view, R.id.IndicatorSeekBar, "field 'indicatorSeekBar'", IndicatorSeekBar.class);
        firstQuestionFragmentFirst.etOther = Utils.findRequiredViewAsType(view, R.id.et_other, "field 'etOther'", EditText.class);
        // The parent layouts are bound apart from their checkboxes. onViewClicked scans these
        // parents' children, while the checked-change listeners use the individual box fields.
        firstQuestionFragmentFirst.rlFlowlayoutIsRelative = Utils.findRequiredViewAsType(view, R.id.rl_flowlayout_is_relative, "field 'rlFlowlayoutIsRelative'", RelativeLayout.class);
        firstQuestionFragmentFirst.llDisease1 = Utils.findRequiredViewAsType(view, R.id.ll_disease_1, "field 'llDisease1'", LinearLayout.class);
        firstQuestionFragmentFirst.llDisease2 = Utils.findRequiredViewAsType(view, R.id.ll_disease_2, "field 'llDisease2'", LinearLayout.class);
        // Each of these ids must exist in the layout as a CheckBox, or binding fails before the
        // fragment can use it.
        firstQuestionFragmentFirst.checkbox1 = Utils.findRequiredViewAsType(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
        firstQuestionFragmentFirst.checkbox2 = Utils.findRequiredViewAsType(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
        firstQuestionFragmentFirst.checkbox3 = Utils.findRequiredViewAsType(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
        firstQuestionFragmentFirst.checkbox4 = Utils.findRequiredViewAsType(view, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
        firstQuestionFragmentFirst.checkbox5 = Utils.findRequiredViewAsType(view, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
        firstQuestionFragmentFirst.checkbox6 = Utils.findRequiredViewAsType(view, R.id.checkbox6, "field 'checkbox6'", CheckBox.class);
        firstQuestionFragmentFirst.checkbox7 = Utils.findRequiredViewAsType(view, R.id.checkbox7, "field 'checkbox7'", CheckBox.class);
        firstQuestionFragmentFirst.checkbox8 = Utils.findRequiredViewAsType(view, R.id.checkbox8, "field 'checkbox8'", CheckBox.class);
        firstQuestionFragmentFirst.checkbox9 = Utils.findRequiredViewAsType(view, R.id.checkbox9, "field 'checkbox9'", CheckBox.class);
        firstQuestionFragmentFirst.disease1 = Utils.findRequiredViewAsType(view, R.id.disease_1, "field 'disease1'", CheckBox.class);
        firstQuestionFragmentFirst.disease2 = Utils.findRequiredViewAsType(view, R.id.disease_2, "field 'disease2'", CheckBox.class);
        firstQuestionFragmentFirst.disease3 = Utils.findRequiredViewAsType(view, R.id.disease_3, "field 'disease3'", CheckBox.class);
        firstQuestionFragmentFirst.disease4 = Utils.findRequiredViewAsType(view, R.id.disease_4, "field 'disease4'", CheckBox.class);
    }

    @Override
    public void unbind() {
        FirstQuestionFragmentFirst firstQuestionFragmentFirst = this.target;
        if (firstQuestionFragmentFirst == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw.
        this.target = null;
        firstQuestionFragmentFirst.firstQuestion1 = null;
        firstQuestionFragmentFirst.indicatorSeekBar = null;
        firstQuestionFragmentFirst.etOther = null;
        firstQuestionFragmentFirst.rlFlowlayoutIsRelative = null;
        firstQuestionFragmentFirst.llDisease1 = null;
        firstQuestionFragmentFirst.llDisease2 = null;
        firstQuestionFragmentFirst.checkbox1 = null;
        firstQuestionFragmentFirst.checkbox2 = null;
        firstQuestionFragmentFirst.checkbox3 = null;
        firstQuestionFragmentFirst.checkbox4 = null;
        firstQuestionFragmentFirst.checkbox5 = null;
        firstQuestionFragmentFirst.checkbox6 = null;
        firstQuestionFragmentFirst.checkbox7 = null;
        firstQuestionFragmentFirst.checkbox8 = null;
        firstQuestionFragmentFirst.checkbox9 = null;
        firstQuestionFragmentFirst.disease1 = null;
        firstQuestionFragmentFirst.disease2 = null;
        firstQuestionFragmentFirst.disease3 = null;
        firstQuestionFragmentFirst.disease4 = null;
        // Detaching the listener stops the released button from calling back into the fragment.
        this.viewFirstQuestion1.setOnClickListener(null);
        this.viewFirstQuestion1 = null;
    }
}
