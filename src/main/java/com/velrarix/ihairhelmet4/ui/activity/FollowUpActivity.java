/*
 * Collects a follow-up questionnaire answered through radio groups and a free-text field, checks
 * the answers in a fixed order, and hands them on to TakePhotoActivity. The two listeners show or
 * hide the drug sub-questions and the side-effect text box as choices change. onViewClicked reads
 * the same choices to decide which answers are required. Answers build up in the shared map
 * through saveFollowUpQuestioninfo, and the submit handler clears that map first. The iscanback
 * flag from the starting intent controls back navigation and is passed on to the next screen.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.SerializableMap;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;

/**
 * 随诊提问的页面
 */
public class FollowUpActivity extends BaseActivity {

    @BindView(R.id.btn_follow_up)
    Button btnFollowUp;
    @BindView(R.id.radiogroup_1)
    MyRadioGroup radiogroup1;
    @BindView(R.id.radiogroup_2)
    MyRadioGroup radiogroup2;
    @BindView(R.id.radiogroup_3)
    MyRadioGroup radiogroup3;
    @BindView(R.id.radiogroup_4)
    MyRadioGroup radiogroup4;
    @BindView(R.id.radiogroup_5)
    MyRadioGroup radiogroup5;
    @BindView(R.id.radiogroup_6)
    MyRadioGroup radiogroup6;
    @BindView(R.id.radiogroup_7)
    MyRadioGroup radiogroup7;
    @BindView(R.id.radiogroup_8)
    MyRadioGroup radiogroup8;
    @BindView(R.id.radiogroup_9)
    MyRadioGroup radiogroup9;

    //用药后是否有副作用
    @BindView(R.id.radiogroup_71)
    RadioGroup radiogroup71;
    /**
     * Answer stored as continueDrug; it is asked only with the drug sub-questions inside
     * llRadiogroup7.
     */
    @BindView(R.id.radiogroup_72)
    RadioGroup radiogroup72;
    /**
     * Container of the drug sub-questions. The radiogroup7 listener hides it when RadioButton_74
     * is chosen, and onViewClicked then skips those questions as well.
     */
    @BindView(R.id.ll_radiogroup_7)
    LinearLayout llRadiogroup7;
    /**
     * Answers keyed by question name. The map is cleared at the start of each submit attempt,
     * filled by saveFollowUpQuestioninfo, then stored and sent as the FU_Info extra.
     */
    private SerializableMap map = new SerializableMap();

    /**
     * Whether this option is checked decides if the drug sub-questions are validated at all.
     */
    @BindView(R.id.RadioButton_74)
    RadioButton RadioButton74;
    //副作用具体表现
    @BindView(R.id.edit_side_effect)
    EditText editSideEffect;
    /**
     * Shown only while radiobutton_71_yes is checked in radiogroup71.
     */
    @BindView(R.id.ll_side_effect)
    LinearLayout llSideEffect;
    /**
     * Read once in init and false when the extra is absent. When true, the back icon closes the
     * screen directly instead of asking whether to skip the follow-up.
     */
    private Boolean iscanback;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: all work on this screen is local validation and navigation.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_follow_up;
    }

    @Override
    protected String setToolBarTitle() {
        return "随诊";
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        iscanback = intent.getBooleanExtra("iscanback", false);
    }

    @Override
    public void initListener() {
        // Any of the first three options reveals the drug sub-questions and the fourth hides them;
        // other ids leave visibility unchanged. Choices already made inside the hidden block stay
        // checked but are ignored on submit.
        radiogroup7.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup buttonView, int isChecked) {
                switch (isChecked) {
                    case R.id.RadioButton_71:
                        llRadiogroup7.setVisibility(View.VISIBLE);
                        break;
                    case R.id.RadioButton_72:
                        llRadiogroup7.setVisibility(View.VISIBLE);
                        break;
                    case R.id.RadioButton_73:
                        llRadiogroup7.setVisibility(View.VISIBLE);
                        break;
                    case R.id.RadioButton_74:
                        llRadiogroup7.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }
        });


        // Yes reveals the side-effect text box and no hides it. Hiding the box does not clear text
        // already typed.
        radiogroup71.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int isChecked) {
                switch (isChecked) {
                    case R.id.radiobutton_71_yes:
                        llSideEffect.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobutton_71_no:
                        llSideEffect.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick(R.id.btn_follow_up)
    public void onViewClicked() {
        // Clearing first keeps answers from an earlier attempt out of this one. For example,
        // drugBad saved on a previous tap would otherwise remain after the user switched to
        // RadioButton_74.
        map.clear();

        //逐项校验并保存随诊回答
        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup1, 0), "头油状况未填写", "hairOil")) {
            return;
        }
        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup2, 0), "头屑状况未填写", "dandruff")) {
            return;
        }
        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup3, 0), "头皮红疹脓包情况未填写", "rashPustule")) {
            return;
        }
        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup4, 0), "脱发速度情况未填写", "alopeciaSpeed")) {
            return;
        }
        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup5, 0), "新生毛发情况未填写", "hairLong")) {
            return;
        }
        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup6, 0), "毛发是否粗壮情况未填写", "hairThick")) {
            return;
        }
        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup7, 0), "药物使用状况未填写", "useDrugs")) {
            return;
        }
        // The three drug answers are required only when RadioButton_74 is not checked, which
        // matches the block the radiogroup7 listener shows.
        if (!RadioButton74.isChecked()) {

            if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup71, 0), "用药后是否有副作用未填写", "drugBad")) {
                return;
            }
            // The side-effect text is required only when radiogroup71's value reads "0". The text
            // is trimmed, so input of only spaces counts as empty.
            if (StringUtils.getRadioGroupFollowUpInfo(radiogroup71, 0).equals("0")) {
                if (!saveFollowUpQuestioninfo(editSideEffect.getText().toString().trim(), "副作用具体表现未填写", "sideEffects")) {
                    return;
                }
            }

            if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup72, 0), "是否继续使用药物未填写", "continueDrug")) {
                return;
            }
        }


        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup8, 0), "睡眠质量是否改善未填写", "sleepQualitys")) {
            return;
        }
        if (!saveFollowUpQuestioninfo(StringUtils.getRadioGroupFollowUpInfo(radiogroup9, 0), "白发是否转黑情况未填写", "hairColor")) {
            return;
        }
        // Stored through StringUtils.saveMapToSp under FollowUpQuestion before leaving, in
        // addition to the copy passed in the intent.
        StringUtils.saveMapToSp(this, map, "FollowUpQuestion");

        //把问诊数据传递到下一个界面
        Intent intent = new Intent(this, TakePhotoActivity.class);
        // The map travels as the FU_Info serializable extra. Where tells TakePhotoActivity which
        // screen sent it, and iscanback is forwarded unchanged.
        Bundle bundle = new Bundle();
        bundle.putSerializable("FU_Info", map);
        intent.putExtras(bundle);
        intent.putExtra("Where", "FollowUp");
        intent.putExtra("iscanback", iscanback);
        startActivity(intent);
        // Finishing removes this questionnaire from the back stack once the answers are handed on.
        this.finish();
    }

    /**
     * Held as a field so onDestroy can dismiss a dialog that is still showing when the activity
     * goes away; otherwise the dialog's window would leak.
     */
    private TwoButtonDialog twoButtonDialog;

    @Override
    protected void onDestroy() {
        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Returns false and shows message when info is the empty string. Otherwise it records info
     * under key and returns true, and a later call with the same key overwrites the earlier value.
     */
    private Boolean saveFollowUpQuestioninfo(String info, String message, String key) {
        Log.e(TAG, "saveFirstQuestioninfo6: " + info + message);
        if (info.equals("")) {
            T.showShort(this, message);
            return false;
        } else {
            map.put(key, info);
            return true;
        }
    }

    @Override
    public void onBackIconClicked() {
        // With iscanback set, the screen simply closes. Otherwise the user must confirm skipping;
        // confirming opens ScanBleActivity and closes this screen without storing any answers.
        if (iscanback) {
            finish();
        } else {
            twoButtonDialog = new TwoButtonDialog(this, getString(R.string.tips), "您确定要跳过随诊环节？", "取消", "确定");
            twoButtonDialog.show();
            twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int id) {
                    switch (id) {
                        case R.id.btn_close:
                            twoButtonDialog.dismiss();
                            break;
                        case R.id.btn_confirm:
                            twoButtonDialog.dismiss();
                            FollowUpActivity.this.startActivity(new Intent(FollowUpActivity.this, ScanBleActivity.class));
                            FollowUpActivity.this.finish();
                            break;
                        default:
                    }
                }
            });
        }
    }
}
