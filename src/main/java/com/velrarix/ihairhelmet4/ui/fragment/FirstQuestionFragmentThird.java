/*
 * Collects seven single-choice answers on one page of a multi-page questionnaire. On a button tap,
 * onViewClicked reads each group in a fixed order, and saveFirstQuestioninfo stores each non-empty
 * answer under its key or shows a toast and stops at the first empty one. Only when all seven pass
 * is the map saved under "FirstQuestion3" and the host activity asked for the next page. Groups 1
 * and 3 are read with getRadioGroupInfo1, the rest with getRadioGroupInfo.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

public class FirstQuestionFragmentThird extends BaseFragment {

    @BindView(R.id.first_question3)
    Button firstQuestion3;
    @BindView(R.id.radiogroup_1)
    RadioGroup radiogroup1;
    @BindView(R.id.radiogroup_2)
    RadioGroup radiogroup2;
    @BindView(R.id.radiogroup_3)
    RadioGroup radiogroup3;
    /**
     * Groups 5, 7 and 8 are MyRadioGroup while the rest are plain RadioGroup, and each field's
     * type has to match the view in the layout.
     */
    @BindView(R.id.radiogroup_5)
    MyRadioGroup radiogroup5;
    @BindView(R.id.radiogroup_6)
    RadioGroup radiogroup6;
    @BindView(R.id.radiogroup_7)
    MyRadioGroup radiogroup7;
    @BindView(R.id.radiogroup_8)
    MyRadioGroup radiogroup8;
    private FirstQuestionActivity firstQuestionActivity;
    private SerializableMap map = new SerializableMap();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException unless the host is a FirstQuestionActivity.
        firstQuestionActivity = (FirstQuestionActivity) getActivity();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_firstquestion3;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.first_question3)
    public void onViewClicked() {
        // Starts from an empty map so keys stored by an earlier failed tap are not saved with this
        // one.
        map.clear();
        // The order of the checks decides which message appears: if groups 1 and 5 are both empty,
        // only the first group's toast is shown and the rest are not checked.
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo1(radiogroup1, 0), "头发直径未填写", "hairDia")) {
            return;
        }
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup2, 0), "白发情况未填写", "whiteHair")) {
            return;
        }
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo1(radiogroup3, 0), "头发弹性未填写", "hairElasticity")) {
            return;
        }
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup5, 0), "每日掉发量信息未填写", "hairLossOneDayNumber")) {
            return;
        }
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup6, 0), "轻拉毛实验信息未填写", "pullHair")) {
            return;
        }
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup7, 0), "相比脱发前头发量减少信息未填写", "hairLossBeforeAndAfter")) {
            return;
        }
        if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup8, 0), "脱发速度信息未填写", "hairLossSpeed")) {
            return;
        }
        // Reached only after all seven checks pass, so the saved map always holds all seven keys.
        StringUtils.saveMapToSp(getActivity(), map, "FirstQuestion3");
        firstQuestionActivity.nextFragment();
    }

    /**
     * Returns false and shows text as a toast for empty info, or stores info under key and returns
     * true; a null info would throw on equals.
     */
    private Boolean saveFirstQuestioninfo(String info, String text, String key) {
        Log.e(TAG, "saveFirstQuestioninfo3: " + info + text);
        if (info.equals("")) {
            T.showShort(getActivity(), text);
            return false;
        }
        map.put(key, info);
        return true;
    }
}
