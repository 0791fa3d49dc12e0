/*
 * Second page of a questionnaire hosted by FirstQuestionActivity: seven radio groups, one per
 * question, plus a button that checks and saves the answers. On click the groups are read in a
 * fixed order. The first unanswered one shows a short message and stops the save. When all seven
 * are answered, the map is stored under "FirstQuestion2" and the activity moves to the next page.
 * The generated binding injects the views, so the fields are usable only while the view is bound.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.activity.FirstQuestionActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.SerializableMap;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;

public class FirstQuestionFragmentSecond extends BaseFragment {


    @BindView(R.id.radiogroup_1)
    RadioGroup radiogroup1;
    @BindView(R.id.radiogroup_2)
    RadioGroup radiogroup2;
    @BindView(R.id.radiogroup_3)
    RadioGroup radiogroup3;
    @BindView(R.id.radiogroup_4)
    RadioGroup radiogroup4;
    @BindView(R.id.radiogroup_5)
    RadioGroup radiogroup5;
    @BindView(R.id.radiogroup_6)
    RadioGroup radiogroup6;
    @BindView(R.id.radiogroup_7)
    RadioGroup radiogroup7;
    @BindView(R.id.first_question2)
    Button firstQuestion2;
    /**
     * Set in onCreate. The cast assumes the fragment is only attached to FirstQuestionActivity;
     * any other host throws ClassCastException.
     */
    private FirstQuestionActivity firstQuestionActivity;
    /**
     * Reused across clicks. Each click clears it first, so answers from an aborted earlier attempt
     * are not carried into a later save.
     */
    private SerializableMap map = new SerializableMap();


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstQuestionActivity = (FirstQuestionActivity) getActivity();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter. The fragment handles its own logic.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_firstquestion2;
    }

    @Override
    public void initView( View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.first_question2)
    public void onViewClicked() {
        map.clear();
        // Each check returns false on an empty answer, so only the first missing question is
        // reported. For example, if groups 1 and 2 are answered but 3 is not, the map holds
        // marriage and giveBirth, the hair-oil message is shown, and nothing is persisted.
        if (!saveFirstQuestioninfo2(StringUtils.getRadioGroupInfo(radiogroup1, 0), "婚姻状况未填写", "marriage"))
            return;
        if (!saveFirstQuestioninfo2(StringUtils.getRadioGroupInfo(radiogroup2, 0), "近期婚育计划未填写", "giveBirth"))
            return;
        if (!saveFirstQuestioninfo2(StringUtils.getRadioGroupInfo(radiogroup3, 0), "头油状况未填写", "hairOil"))
            return;
        if (!saveFirstQuestioninfo2(StringUtils.getRadioGroupInfo1(radiogroup4, 0), "头屑状况未填写", "headCrumbs"))
            return;
        if (!saveFirstQuestioninfo2(StringUtils.getRadioGroupInfo(radiogroup5, 0), "头皮有无红疹信息未填写", "scalpRash"))
            return;
        if (!saveFirstQuestioninfo2(StringUtils.getRadioGroupInfo(radiogroup6, 0), "头皮有无瘙痒信息未填写", "scalpItching"))
            return;
        if (!saveFirstQuestioninfo2(StringUtils.getRadioGroupInfo(radiogroup7, 0), "头皮有无脓包信息未填写", "scalpPustule"))
            return;
        // Reached only when all seven keys are in the map. The answers are saved before the page
        // changes.
        StringUtils.saveMapToSp(getActivity(), map, "FirstQuestion2");
        firstQuestionActivity.nextFragment();
    }

    /**
     * An empty string means the group has no selection. A null info would throw
     * NullPointerException at equals, so the helpers must return a string.
     */
    private Boolean saveFirstQuestioninfo2(String info, String message, String key) {
        Log.e(TAG, "saveFirstQuestioninfo2: " + info + message);
        if (info.equals("")) {
            T.showShort(getActivity(), message);
            return false;
        }
        map.put(key, info);
        return true;
    }
}
