/*
 * Collects three answers on one page of a multi-page questionnaire: a choice in
 * llPsychologicalProblems, a treatment choice plus free text, and a job choice plus free text.
 * Tapping the button runs onViewClicked, which checks each answer in turn through
 * saveFirstQuestioninfo, stops at the first empty one with a toast, and only after all three pass
 * saves the map under "FirstQuestion6" and asks the host activity for the next page. initListener
 * keeps the typed job and the six preset job buttons from both being set at once.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.activity.FirstQuestionActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.SerializableMap;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class FirstQuestionFragmentSixth extends BaseFragment {
    @BindView(R.id.first_question6)
    Button firstQuestion6;
    @BindView(R.id.ll_psychological_problems)
    LinearLayout llPsychologicalProblems;
    @BindView(R.id.ll_treat)
    LinearLayout llTreat;
    @BindView(R.id.et_treat_other)
    EditText etTreatOther;
    @BindView(R.id.radiogroup_1)
    MyRadioGroup radiogroup1;
    @BindView(R.id.et_job_other)
    EditText etJobOther;
    @BindView(R.id.rbtn_1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn_2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn_3)
    RadioButton rbtn3;
    @BindView(R.id.rbtn_4)
    RadioButton rbtn4;
    @BindView(R.id.rbtn_5)
    RadioButton rbtn5;
    @BindView(R.id.rbtn_6)
    RadioButton rbtn6;
    private FirstQuestionActivity firstQuestionActivity;
    /**
     * Filled by saveFirstQuestioninfo during one click and cleared at the start of the next, so
     * answers from an earlier failed tap never carry over.
     */
    private SerializableMap map=new SerializableMap();
    /**
     * Holds rbtn1 to rbtn6 so the text watcher can uncheck each preset job in one loop.
     */
    private List<RadioButton> radioButtons=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the host is a FirstQuestionActivity, which
        // onViewClicked needs for nextFragment.
        firstQuestionActivity = (FirstQuestionActivity) getActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_firstquestion6;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        radioButtons.add(rbtn1);
        radioButtons.add(rbtn2);
        radioButtons.add(rbtn3);
        radioButtons.add(rbtn4);
        radioButtons.add(rbtn5);
        radioButtons.add(rbtn6);
    }

    @Override
    public void initListener() {
        etJobOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing a custom job clears the preset job choices
                if (!etJobOther.getText().toString().trim().equals("")){
                    // Because the text is trimmed first, typing only spaces leaves the checked
                    // preset alone.
                    for (int i = 0; i < radioButtons.size(); i++) {
                        radioButtons.get(i).setChecked(false);
                    }
                }
            }
        });
        // When a preset is checked the typed job is cleared; setText("") runs afterTextChanged
        // again, but with empty text it unchecks nothing, so the new choice stays and no loop
        // forms.
        radiogroup1.setOnChildCheckedListener(new MyRadioGroup.OnChildCheckedListener() {
            @Override
            public void onChildChecked() {
                etJobOther.setText("");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.first_question6)
    public void onViewClicked() {
        map.clear();
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(llPsychologicalProblems,0),"脱发引起的心理状况未填写","mentalityDisease")) {
            return;
        }
        // The choice and the typed text are joined, so either one alone passes the check; for
        // example, typed "x" with nothing usable from llTreat stores "x".
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(llTreat,0)+etTreatOther.getText().toString().trim(),"关心治疗相关问题未填写","attention")) {
            return;
        }
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup1,0)+etJobOther.getText().toString().trim(),"有关职业信息未填写","jobOccupation")) {
            return;
        }
        // Only reached when all three answers are non-empty, so a partial page is never saved.
        StringUtils.saveMapToSp(getActivity(),map,"FirstQuestion6");
        firstQuestionActivity.nextFragment();
    }

    /**
     * Returns false and shows text as a toast when info is empty, or stores info under key and
     * returns true; a null info would throw on equals.
     */
    private Boolean saveFirstQuestioninfo(String info, String text,String key) {
        Log.e(TAG, "saveFirstQuestioninfo6: "+info+text );
        if(info.equals("")){
            T.showShort(getActivity(),text);
            return false;
        }
        map.put(key,info);
        return true;
    }
}
