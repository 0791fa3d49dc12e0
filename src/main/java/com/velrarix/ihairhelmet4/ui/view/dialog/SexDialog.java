/*
 * Shows a centered dialog with a two-option radio group and a select button. Checking an option
 * stores a string in the public sex field, and pressing the button reports the button id to
 * onItemCheckListener, so callers read sex after that callback.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

public class SexDialog extends BaseDialog {
    /**
     * Stays null until the radio group first reports a check; then it holds one of two fixed
     * strings for the two buttons, or empty for any other checked id.
     */
    public String sex;

    public SexDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SexDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_sex_select;
    }


    @BindView(R.id.boy_id)
    RadioButton boyId;
    @BindView(R.id.girl_id)
    RadioButton girlId;
    @BindView(R.id.radioGroup_sex_id)
    RadioGroup radioGroupSexId;
    @BindView(R.id.btn_select_sex)
    Button btnSelectSex;

    @Override
    protected void initListener() {
        // The listener fires only on later changes, so a check already present when it is attached
        // is not copied into sex.
        radioGroupSexId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.boy_id:
                        sex = "男";
                        Log.e("", "onCheckedChanged: 1");
                        break;
                    case R.id.girl_id:
                        sex = "女";
                        Log.e("", "onCheckedChanged: 2");
                        break;
                    // Any other id, including -1, which RadioGroup passes when the check is
                    // cleared, resets sex to empty.
                    default:
                        sex = "";
                        Log.e("", "onCheckedChanged: 3");
                        break;
                }
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }


    @OnClick(R.id.btn_select_sex)
    public void onViewClicked() {
        onItemCheckListener.onItemCheck(R.id.btn_select_sex);
    }

}
