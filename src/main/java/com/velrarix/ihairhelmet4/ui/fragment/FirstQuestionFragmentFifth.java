/*
 * Checks the fifth questionnaire page and saves it. onViewClicked walks the six answer groups in
 * order, then the smoking yes/no, then the amount when the answer is yes, and stops with a toast
 * at the first gap. Only a fully answered page is written to preferences, and only then does the
 * host's nextFragment run. The smoking-amount block is shown and hidden by the yes button's
 * checked state.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.activity.FirstQuestionActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.SerializableMap;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

/**
 * Fifth page of the first questionnaire (its binding gives the views): six answers and whether
 * the patient smokes, with how much when yes (radiogroup_7 in ll_smoke, shown only then). All
 * answered, they are saved together under "FirstQuestion5" and the host goes on.
 */
public class FirstQuestionFragmentFifth extends BaseFragment {
    Button firstQuestion5;
    MyRadioGroup radiogroup1;
    RadioGroup radiogroup2;
    RadioGroup radiogroup3;
    RadioGroup radiogroup4;
    RadioGroup radiogroup5;
    MyRadioGroup radiogroup6;
    LinearLayout llSmoke;
    RadioGroup radiogroup7;
    RadioButton radioSmokeYes;
    RadioButton radioSmokeNo;
    private FirstQuestionActivity firstQuestionActivity;
    /**
     * Reused for every submit attempt and cleared at its start, so answers from an earlier,
     * stopped attempt are not saved with the next one.
     */
    private final SerializableMap map = new SerializableMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept once here; nextFragment is called through it, so the host must be a
        // FirstQuestionActivity.
        firstQuestionActivity = (FirstQuestionActivity) getActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_firstquestion5;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: BaseFragment skips attaching when this is null.
        return null;
    }

    @Override
    public void initListener() {
        // Runs from BaseFragment.onCreateView after the views are bound, so radioSmokeYes is
        // already set here.
        radioSmokeYes.setOnCheckedChangeListener((button, checked) ->
                llSmoke.setVisibility(checked ? View.VISIBLE : View.GONE));
    }

    public void onViewClicked() {
        map.clear();
        ViewGroupAnswer[] answers = {
                new ViewGroupAnswer(radiogroup1, "lifeHabit1"), new ViewGroupAnswer(radiogroup2, "lifeHabit2"),
                new ViewGroupAnswer(radiogroup3, "lifeHabit3"), new ViewGroupAnswer(radiogroup4, "lifeHabit4"),
                new ViewGroupAnswer(radiogroup5, "lifeHabit5"), new ViewGroupAnswer(radiogroup6, "lifeHabit6")};
        for (ViewGroupAnswer answer : answers) {
            // An empty string from getRadioGroupInfo counts as no answer; nothing is saved and the
            // page stays.
            String info = StringUtils.getRadioGroupInfo(answer.group, 0);
            if (info.equals("")) {
                T.showShort(getActivity(), getString(R.string.question_unanswered_legacy));
                return;
            }
            map.put(answer.key, info);
        }
        if (!radioSmokeYes.isChecked() && !radioSmokeNo.isChecked()) {
            T.showShort(getActivity(), getString(R.string.question_unanswered_legacy));
            return;
        }
        map.put("smoke", radioSmokeYes.isChecked() ? "1" : "0");
        // The amount is required only with yes; with no, the key is left out of the map.
        if (radioSmokeYes.isChecked()) {
            String amount = StringUtils.getRadioGroupInfo(radiogroup7, 0);
            if (amount.equals("")) {
                T.showShort(getActivity(), getString(R.string.question_unanswered_legacy));
                return;
            }
            map.put("smokeAmount", amount);
        }
        // Saving comes first, so the next page starts only after this page is stored.
        StringUtils.saveMapToSp(getActivity(), map, "FirstQuestion5");
        firstQuestionActivity.nextFragment();
    }

    private static class ViewGroupAnswer {
        /**
         * Typed as ViewGroup so that the RadioGroup and MyRadioGroup fields fit in one array.
         */
        final android.view.ViewGroup group;
        final String key;

        ViewGroupAnswer(android.view.ViewGroup group, String key) {
            this.group = group;
            this.key = key;
        }
    }
}
