/*
 * Form for adding a consultant with a name, sex, birthday and a default flag. The chosen sex lives
 * in the field sex, using 1 for male and 2 otherwise, and it survives activity recreation through
 * the saved-instance bundle. The birthday text is copied into tvDay from a BirthdayDialog. On the
 * add button, local checks run first, then the presenter's addUserInfo. The presenter answers
 * through addUserInfoSuccess, which shows a toast, posts the returned InquiryUserInfo on the
 * default EventBus and closes the screen, or through addUserInfoFail, which shows the reason in a
 * toast.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.ConsultationUserManagerPresenter;
import com.velrarix.ihairhelmet4.ui.view.ConsultationUserManagerView;
import com.velrarix.ihairhelmet4.ui.view.dialog.BirthdayDialog;
import com.velrarix.ihairhelmet4.widget.NameInputFilter;

import org.greenrobot.eventbus.EventBus;

public class ConsultationUserManagerActivity extends BaseActivity<ConsultationUserManagerView, ConsultationUserManagerPresenter> implements ConsultationUserManagerView {

    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.switch_is_default)
    Switch mCbIsRemind;
    @BindView(R.id.iv_male)
    ImageView mIvMale;
    @BindView(R.id.iv_female)
    ImageView mIvFemale;
    @BindView(R.id.tv_day)
    TextView tvDay;
    /**
     * Value sent to the presenter. It is 2 until the male icon is picked, even before any icon
     * image has been set in code.
     */
    private int sex = 2;
    private BirthdayDialog mBirthdayDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConsultationUserManagerActivity.class));
    }

    @Override
    protected ConsultationUserManagerPresenter createPresenter() {
        return new ConsultationUserManagerPresenter();
    }

    @Override
    protected void savedInstanceState(Bundle savedInstanceState) {
        super.savedInstanceState(savedInstanceState);
        // The length filter caps typed input at 10 characters. Together with the minimum-length
        // check in onViewClicked, this gives the 2 to 10 range that the toast states.
        mEditName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10), new NameInputFilter()});
        if (savedInstanceState != null) {
            sex = savedInstanceState.getInt("sex", 2);
            // Restoring through switchSexDrawable keeps the icons and the field in step. For
            // example, a saved 1 maps to iv_male, which sets sex back to 1 and shows the male
            // circle as selected.
            switchSexDrawable(sex == 2 ? R.id.iv_female : R.id.iv_male);

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved here so that savedInstanceState can read it back under the same key after
        // recreation.
        outState.putInt("sex", sex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.add_a_consultant);
    }

    /**
     * Any id other than iv_male is treated as female. The method both updates sex and swaps the
     * two circle drawables.
     */
    private void switchSexDrawable(int id) {
        if (R.id.iv_male == id) {
            sex = 1;
            mIvMale.setImageResource(R.drawable.circle_selected);
            mIvFemale.setImageResource(R.drawable.circle_unselected);

        } else {
            sex = 2;
            mIvFemale.setImageResource(R.drawable.circle_selected);
            mIvMale.setImageResource(R.drawable.circle_unselected);
        }
    }

    @OnClick({R.id.iv_male, R.id.iv_female, R.id.add_user, R.id.rl_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_male:
            case R.id.iv_female:
                switchSexDrawable(view.getId());
                break;
            case R.id.add_user:
                String name = mEditName.getText().toString();
                String day = tvDay.getText().toString();
                int isDefault = mCbIsRemind.isChecked() ? 1 : 0;
                // Blank or all-space names are rejected here. The length check and the value sent
                // use the untrimmed text, so surrounding spaces count toward the 2-character
                // minimum and are passed on.
                if (TextUtils.isEmpty(name.trim())) {
                    Toast.makeText(this, "请输入正确的咨询者姓名", Toast.LENGTH_SHORT).show();
                    return;
                }if (name.length() < 2) {
                    Toast.makeText(this, "姓名字数长度应为2~10", Toast.LENGTH_SHORT).show();
                    return;
                }
                // day is whatever tvDay currently shows, which is set only by the birthday
                // dialog's callback.
                if (day.isEmpty()) {
                    Toast.makeText(this, "请选择出生日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isDefault is 1 when the switch is on and 0 when it is off.
                mPresenter.addUserInfo(name, sex, day, isDefault);
                break;
            case R.id.rl_day:
                // A new dialog is built on each tap and kept in a field so onDestroy can dismiss
                // the latest one. The callback ignores the position and copies the dialog's value
                // field.
                mBirthdayDialog = new BirthdayDialog(this);
                mBirthdayDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int position) {
                        tvDay.setText(mBirthdayDialog.value);
                        mBirthdayDialog.dismiss();
                    }
                });
                mBirthdayDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy closes a still-open dialog window before the activity
        // goes away.
        if (mBirthdayDialog != null) mBirthdayDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void addUserInfoSuccess(InquiryUserInfo datasBean) {
        Toast.makeText(this, "添加咨询者成功", Toast.LENGTH_SHORT).show();
        // Posting happens before finish, so any subscriber on the default bus for InquiryUserInfo
        // gets the new entry.
        EventBus.getDefault().post(datasBean);
        finish();
    }

    @Override
    public void addUserInfoFail(String reason) {
        Toast.makeText(this, "添加咨询者失败:" + reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_consultation_user_manager;
    }
}
