/*
 * Runs the first registration step. The user types a real name and picks a gender and a birthday
 * from dialogs. On Next, the values are written into fields of the hosting RegisterActivity and
 * validated, and the activity then switches to its second fragment. The fragment has no presenter
 * and keeps all its state in its views and in that activity, so it must be hosted by
 * RegisterActivity. Picking a birthday later than an age cutoff shows an under-18 hint once per
 * opened dialog before the date is accepted.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.velrarix.ihairhelmet4.ui.activity.RegisterActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.dialog.BirthdayDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.SexDialog;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.TimeUtils;
import com.velrarix.ihairhelmet4.util.ValidateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RegisterFragmentFirst extends BaseFragment {
    @BindView(R.id.register_next)
    Button registerNext;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rl_day)
    RelativeLayout rlDay;
    @BindView(R.id.edit_name)
    EditText editName;

    /**
     * Set by a cast in onCreate, so hosting this fragment in any other activity fails there with a
     * ClassCastException.
     */
    private RegisterActivity registerActivity;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing. Each tap on the row replaces
     * it with a new instance.
     */
    private SexDialog sexDialog;
    private BirthdayDialog birthdayDialog;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_register1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerActivity = (RegisterActivity) getActivity();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps an open dialog from outliving the fragment and the activity window
        // it was shown in.
        if (sexDialog != null) {
            sexDialog.dismiss();
        }
        if (birthdayDialog != null) {
            birthdayDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter, so mPresenter stays null for this fragment and nothing here may
        // call it.
        return null;
    }

    @OnClick({R.id.register_next, R.id.rl_sex, R.id.rl_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                sexDialog = new SexDialog(getActivity());
                // The position argument is ignored; the label shown comes from the dialog's sex
                // field.
                sexDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                    @Override
                    public void onItemCheck(int position) {
                        tvSex.setText(sexDialog.sex);
                        sexDialog.dismiss();
                    }
                });
                sexDialog.show();
                break;
            case R.id.rl_day:
                birthdayDialog = new BirthdayDialog(getActivity());
                birthdayDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {

                    // This flag lives in the listener, so it starts as false each time the row is
                    // tapped and a new dialog is built.
                    boolean isShowAgeHint = false;

                    @Override
                    public void onItemCheck(int position) {
                        String date = birthdayDialog.value;
                        if (!isShowAgeHint) {
                            // milliSeconds serves as the cutoff: a parsed birthday later than it
                            // counts as under 18.
                            long milliSeconds = TimeUtils.distanceMillis(System.currentTimeMillis(), 1, -18);
                            SimpleDateFormat loginSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            Date dateTime = null;
                            try {
                                // A date that fails to parse leaves dateTime null, which skips the
                                // age check and accepts the text as it is.
                                dateTime = loginSimpleDateFormat.parse(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // For an under-18 pick, the hint is shown and the birthday dialog
                            // stays open. Once the hint is confirmed the flag is set, so the next
                            // pick in the same dialog is accepted without another check.
                            if (dateTime != null && milliSeconds < dateTime.getTime()) {
                                DialogController.INSTANCE.showHintDialog(getActivity(), R.string.hint_age_under_18, ResourcesUtils.getString(R.string.confirm), (dialog, dialogView) -> {
                                    dialog.dismissDialog();
                                    isShowAgeHint = true;
                                });
                                return;
                            }
                        }
                        tvDay.setText(date);
                        birthdayDialog.dismiss();
                    }
                });
                birthdayDialog.show();
                break;
            case R.id.register_next:
                // The name and birthday are written to the activity before validation, so after a
                // rejected press the activity still holds the rejected values.
                registerActivity.realname = editName.getText().toString().trim();
                // age holds the chosen birthday text as displayed, not a number of years. It is
                // empty when no date has been picked.
                registerActivity.age = tvDay.getText().toString().trim();
                String sex = tvSex.getText().toString().trim();
                // "男" stores gender code 1 and "女" stores code 2. An empty label stops with a
                // prompt before the name is even checked. Any other text leaves gendercode as it
                // was.
                switch (sex) {
                    case "男":
                        registerActivity.gendercode = 1;
                        break;
                    case "女":
                        registerActivity.gendercode = 2;
                        break;
                    case "":
                        T.showShort(getActivity(), "请选择性别");
                        return;
                }
                if (!ValidateUtils.validataName(registerActivity.realname)) {
                    Toast.makeText(registerActivity, getResources().getString(R.string.realname_format_error), Toast.LENGTH_SHORT).show();
                    return;
                } else if (registerActivity.age.isEmpty()) {
                    Toast.makeText(registerActivity, getResources().getString(R.string.age_format_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when gender, name and birthday all pass; the activity then swaps
                // its current fragment for registerfragmentsecond.
                registerActivity.switchFragment(registerActivity.mContentFragment, registerActivity.registerfragmentsecond);
                break;
        }
    }
}
