/*
 * Runs one page of a multi-step questionnaire made of radio groups, nine option buttons and
 * free-text fields, and collects the answers into a map when the submit button is pressed.
 * Listeners set in initListener show or hide follow-up sections as answers change, clear the
 * radiogroup2 text when that group reports a checked child, and uncheck the nine buttons when text
 * is typed. On submit, onViewClicked clears the shared map and asks saveFirstQuestioninfo to store
 * each required answer in turn, stopping at the first empty one with a toast. Which questions are
 * required depends on the answers read from radiogroup1 and radiogroup5. Once every check passes,
 * the map is saved under the key FirstQuestion7 and the host activity moves on.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.velrarix.ihairhelmet4.ui.activity.FirstQuestionActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.util.DebouncedClickPredictor;
import com.velrarix.ihairhelmet4.util.SerializableMap;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.TimeUtils;
import com.velrarix.ihairhelmet4.widget.ContainsEmojiEditText;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Needs a FirstQuestionActivity host, because onCreate casts getActivity() to that type and a
 * successful submit calls its nextFragment().
 */
public class FirstQuestionFragmentSeventh extends BaseFragment {
    @BindView(R.id.first_question7)
    Button firstQuestion7;
    @BindView(R.id.radiogroup_1)
    MyRadioGroup radiogroup1;
    @BindView(R.id.radiogroup_2)
    MyRadioGroup radiogroup2;
    @BindView(R.id.radiogroup_3)
    LinearLayout radiogroup3;
    @BindView(R.id.radiogroup_4)
    RadioGroup radiogroup4;
    @BindView(R.id.radiogroup_41)
    RadioGroup radiogroup41;
    @BindView(R.id.radiogroup_42)
    RadioGroup radiogroup42;
    @BindView(R.id.ll_publicDiagnosis)
    LinearLayout llPublicDiagnosis;
    @BindView(R.id.radiogroup_5)
    RadioGroup radiogroup5;
    @BindView(R.id.radiogroup_6)
    RadioGroup radiogroup6;
    @BindView(R.id.radiogroup_7)
    RadioGroup radiogroup7;
    @BindView(R.id.edit_other_radiogroup_2)
    EditText editOtherRadiogroup2;
    @BindView(R.id.edit_other_radiogroup_3)
    EditText editOtherRadiogroup3;
    @BindView(R.id.hair_transplant_time)
    TextView hairTransplantTime;
    @BindView(R.id.socialTreatmentHistory)
    LinearLayout socialTreatmentHistory;
    @BindView(R.id.ll_hair_transplantation)
    LinearLayout llHairTransplantation;
    /**
     * Set once in onCreate, before any view callback can fire, so the submit handler can always
     * reach nextFragment().
     */
    private FirstQuestionActivity firstQuestionActivity;
    /**
     * Filled with rbtn1 to rbtn9 in initView and stays empty until then; the text watcher walks it
     * and unchecks every entry whenever the radiogroup2 text becomes non-blank.
     */
    List<RadioButton> radioButtons = new ArrayList<>();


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
    @BindView(R.id.rbtn_7)
    RadioButton rbtn7;
    @BindView(R.id.rbtn_8)
    RadioButton rbtn8;
    @BindView(R.id.rbtn_9)
    RadioButton rbtn9;
    @BindView(R.id.edit_other_radiogroup_41)
    ContainsEmojiEditText editOtherRadiogroup41;
    @BindView(R.id.ll_other_radiogroup_41)
    LinearLayout llOtherRadiogroup41;
    /**
     * One map is reused across submit attempts, and onViewClicked clears it first. Without that,
     * keys from an earlier attempt such as sideEffects or hairTime would still be saved after the
     * answers that required them changed.
     */
    private SerializableMap map = new SerializableMap();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_firstquestion7;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the fragment validates and saves its answers itself.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        firstQuestionActivity = (FirstQuestionActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initView(View view) {
        // Expects the rbtn fields to be bound already; the order does not matter because every
        // entry is unchecked together.
        radioButtons.add(rbtn1);
        radioButtons.add(rbtn2);
        radioButtons.add(rbtn3);
        radioButtons.add(rbtn4);
        radioButtons.add(rbtn5);
        radioButtons.add(rbtn6);
        radioButtons.add(rbtn7);
        radioButtons.add(rbtn8);
        radioButtons.add(rbtn9);

    }

    @Override
    public void initListener() {
        radiogroup1.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Any checked id other than these two falls through and leaves the public
                // diagnosis section as it was.
                switch (checkedId) {
                    case R.id.btn_PublicDiagnosis_no:
                        llPublicDiagnosis.setVisibility(View.GONE);
                        break;
                    case R.id.btn_PublicDiagnosis_yes:
                        llPublicDiagnosis.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        radiogroup2.setOnChildCheckedListener(new MyRadioGroup.OnChildCheckedListener() {
            @Override
            public void onChildChecked() {
                // Setting empty text fires the watcher below with blank text, and blank text does
                // not uncheck the buttons, so picking an option does not undo itself.
                editOtherRadiogroup2.setText("");
            }
        });

        radiogroup41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiogroup_41_yes:
                        // Shows the side-effect input. Submit requires its text only when
                        // radiogroup41 reads "1", which it checks on its own.
                        llOtherRadiogroup41.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiogroup_41_no:
                        llOtherRadiogroup41.setVisibility(View.GONE);
                        break;
                }
            }
        });


        radiogroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.btn_socialTreatmentHistory_no:
                        // Hides the social treatment section; answers already given inside it stay
                        // checked.
                        socialTreatmentHistory.setVisibility(View.GONE);
                        break;
                    case R.id.btn_socialTreatmentHistory_yes:
                        socialTreatmentHistory.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        radiogroup6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.radiogroup_6_radiobutton_1:
                        // Choices 1 and 3 hide the date row and choice 2 opens the picker. Hiding
                        // the row does not clear hairTransplantTime, so a date picked earlier
                        // stays in its text.
                        llHairTransplantation.setVisibility(View.GONE);
                        break;
                    case R.id.radiogroup_6_radiobutton_2:
                        showTimePickerDialog();
                        break;
                    case R.id.radiogroup_6_radiobutton_3:
                        llHairTransplantation.setVisibility(View.GONE);
                        break;
                }
            }
        });


        //TextWatcher
        editOtherRadiogroup2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only text counts as blank and leaves the buttons
                // checked; any other text unchecks all nine.
                if (!editOtherRadiogroup2.getText().toString().trim().equals("")) {
                    for (int i = 0; i < radioButtons.size(); i++) {
                        radioButtons.get(i).setChecked(false);
                    }
                }

            }
        });
    }

    /**
     * Opens the date picker at once, limited to the start of 1900 through the current moment with
     * now preselected, and then makes the date row visible and tappable so the user can pick again
     * later.
     */
    private void showTimePickerDialog() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance(); // 选中的时间
        Calendar startDate = Calendar.getInstance(); // 起始时间
        // Calendar months start at zero, so 0 is January; the hour and minute keep the current
        // values from getInstance().
        startDate.set(1900, 0, 1); // 起始时间 1900年
        Calendar endDate = Calendar.getInstance(); // 终止时间
        // The end bound and the preselection are both the moment this method runs.
        DialogController.INSTANCE.showTimePickerDialog(getContext(), getString(R.string.hair_transplant), getString(R.string.hair_transplant_subtitle), Gravity.CENTER, startDate, endDate, selectedDate,
                (date, v) -> {
                    // Writes the chosen date with a four-digit year and zero-padded month and day,
                    // each followed by its unit character.
                    hairTransplantTime.setText(TimeUtils.format(date, "yyyy年MM月dd日"));
                });
        llHairTransplantation.setVisibility(View.VISIBLE);
        // Each call replaces the row's previous click listener. The reopened picker reuses the
        // same three Calendar objects captured above, so its range and preselection stay as they
        // were on the first opening.
        llHairTransplantation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogController.INSTANCE.showTimePickerDialog(getContext(), getString(R.string.hair_transplant), getString(R.string.hair_transplant_subtitle),
                        Gravity.CENTER, startDate, endDate, selectedDate,
                        (date, vv) -> {
                            hairTransplantTime.setText(TimeUtils.format(date, "yyyy年MM月dd日"));
                        });
            }
        });
    }

    @OnClick(R.id.first_question7)
    public void onViewClicked(View view) {
        // The tap must also pass DebouncedClickPredictor, on top of the binding's debounced
        // listener; a rejected tap does nothing.
        if (DebouncedClickPredictor.shouldDoClick(view)) {
            map.clear();
            // These two answers are required on every path and are stored before branching, so
            // even the final else saves a map holding publicInstitution and socialInstitution.
            if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup1, 0), "以前是否在公立机构寻求过治疗信息未填", "publicInstitution"))
                return;
            if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup5, 0), "是否社会机构寻求治疗信息未填", "socialInstitution"))
                return;


            // Chooses the path from the stored answers. Both "1" requires both follow-up sections,
            // only radiogroup1 "1" requires the public section, only radiogroup5 "1" requires the
            // social section, and any other pair requires nothing more.
            if (StringUtils.getRadioGroupInfo(radiogroup1, 0).equals("1") && StringUtils.getRadioGroupInfo(radiogroup5, 0).equals("1")) {

                // Joining the preset answer with the trimmed text lets either one satisfy the
                // check. With no option and the text "x", "x" is stored; with both empty, the
                // toast shows and submit stops.
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup2, 0) + editOtherRadiogroup2.getText().toString().trim(), "公立机构诊断结果信息未填", "publicDiagnosis"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup3, 0) + editOtherRadiogroup3.getText().toString().trim(), "公立机构治疗方法信息未填", "treatmentHistory"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup4, 0), "公立治疗效果信息未填", "treatmentEffect"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup41, 0), "用药后是否有副作用信息未填", "drugBad"))
                    return;
                // sideEffects is required only when radiogroup41 reads "1"; otherwise the key is
                // absent from the saved map.
                if (StringUtils.getRadioGroupInfo(radiogroup41, 0).equals("1")) {
                    if (!saveFirstQuestioninfo(editOtherRadiogroup41.getText().toString().trim(), "具体用药副作用表现未填", "sideEffects"))
                        return;
                }

                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup42, 0), "是否继续使用药物信息未填", "continueDrug"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup6, 0), "社会机构治疗史信息未填", "socialTreatmentHistory"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup7, 0), "社会机构治疗效果信息未填", "socialTreatmentEffect"))
                    return;
                // hairTime is required only when radiogroup6 reads "3".
                if (StringUtils.getRadioGroupInfo(radiogroup6, 0).equals("3")) {
                    if (!saveFirstQuestioninfo(hairTransplantTime.getText().toString().trim(), "植发时长没有填写", "hairTime"))
                        return;
                }


                // Reached only after every check on this path passed; a failed check returns
                // earlier, so nothing from that attempt is persisted.
                StringUtils.saveMapToSp(getActivity(),map, "FirstQuestion7");
                firstQuestionActivity.nextFragment();
                Log.e(TAG, "onViewClicked: 1");
            } else if (StringUtils.getRadioGroupInfo(radiogroup1, 0).equals("1")) {

                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup2, 0) + editOtherRadiogroup2.getText().toString().trim(), "公立机构诊断结果信息未填", "publicDiagnosis"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup3, 0) + editOtherRadiogroup3.getText().toString().trim(), "公立机构治疗方法信息未填", "treatmentHistory"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup4, 0), "公立治疗效果信息未填", "treatmentEffect"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup41, 0), "用药后是否有副作用信息未填", "drugBad"))
                    return;
                if (StringUtils.getRadioGroupInfo(radiogroup41, 0).equals("1")) {
                    if (!saveFirstQuestioninfo(editOtherRadiogroup41.getText().toString().trim(), "具体用药副作用表现未填", "sideEffects"))
                        return;
                }

                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup42, 0), "是否继续使用药物信息未填", "continueDrug"))
                    return;
                StringUtils.saveMapToSp(getActivity(),map, "FirstQuestion7");
                firstQuestionActivity.nextFragment();

            } else if (StringUtils.getRadioGroupInfo(radiogroup5, 0).equals("1")) {
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup6, 0), "社会机构治疗历史信息未填", "socialTreatmentHistory"))
                    return;
                if (!saveFirstQuestioninfo(StringUtils.getRadioGroupInfo(radiogroup7, 0), "社会机构治疗效果信息未填", "socialTreatmentEffect"))
                    return;
                if (StringUtils.getRadioGroupInfo(radiogroup6, 0).equals("3")) {
                    if (!saveFirstQuestioninfo(hairTransplantTime.getText().toString().trim(), "植发时长没有填写", "hairTime"))
                        return;
                }

                StringUtils.saveMapToSp(getActivity(),map, "FirstQuestion7");
                firstQuestionActivity.nextFragment();
                Log.e(TAG, "onViewClicked: 3");
            } else {
                // Neither follow-up section applies, so only the two base answers are saved.
                StringUtils.saveMapToSp(getActivity(),map, "FirstQuestion7");
                firstQuestionActivity.nextFragment();
                Log.e(TAG, "onViewClicked: 4");
            }
        }
    }

    /**
     * Stores one answer under map_id, or shows string as a toast when the answer is empty. An
     * empty answer returns false and leaves the map untouched. A repeated key overwrites the
     * earlier value. The Boolean result is unboxed by the ! at each call site.
     */
    private Boolean saveFirstQuestioninfo(String id, String string, String map_id) {
        if (id.equals("")) {
            T.showShort(getActivity(), string);
            return false;
        } else {
            map.put(map_id, id);
            return true;
        }
    }
}
