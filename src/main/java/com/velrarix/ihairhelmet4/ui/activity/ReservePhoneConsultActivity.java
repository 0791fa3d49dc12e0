/*
 * Shows a booking form for a phone consultation with a doctor and turns it into an inquiry order.
 * init copies the doctor, service, price and text extras from the launching Intent, and initView
 * shows the price lines, builds a two-level day and time picker, and asks the presenter for
 * consultants. The presenter answers through the ReservePhoneConsultView callbacks: consultant
 * lists set mConsultant, time slots fill the picker lists, and a created order opens the payment
 * screen and closes this one. onViewClick handles the four clickable views and, on confirm, checks
 * the consultant, phone number and chosen time before submitting.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.CreateInquiryOrder;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.model.pojo.SpecificTimeBean;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.ReservePhoneConsultPresenter;
import com.velrarix.ihairhelmet4.ui.view.ReservePhoneConsultView;
import com.velrarix.ihairhelmet4.ui.view.dialog.UserInfoListDialog;
import com.velrarix.ihairhelmet4.util.HeLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReservePhoneConsultActivity extends BaseActivity<ReservePhoneConsultView, ReservePhoneConsultPresenter> implements ReservePhoneConsultView {

    @BindView(R.id.tv_consult_info)
    TextView mTvConsultInfo;
    //预约时间
    @BindView(R.id.tv_reserve_time)
    TextView mTvReserveTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.tv_consult_service_detail)
    TextView mTvConsultServiceDetail;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    /**
     * Read from the Intent in init; a missing int extra becomes 0 and a missing string extra
     * becomes null.
     */
    private int mDoctorId;
    private int mServiceId;
    private int mAmount;
    /**
     * Holds the dialog shown most recently so its own add and cancel listeners can dismiss it;
     * each consultant list after the first replaces it.
     */
    private UserInfoListDialog mConsultantsDialog;
    /**
     * The person the consultation is for; null until a default entry arrives or the user picks
     * one, and confirm refuses to submit while it is null.
     */
    private InquiryUserInfo mConsultant;
    /**
     * True until the first non-null consultant list is handled; that list only preselects the
     * default entry, while later lists open the chooser dialog.
     */
    private boolean mIsFirstIn = true;

    private OptionsPickerView<String> mPickerView;
    /**
     * Parallel to mOptions2: index i holds a day label and mOptions2 at i holds that day's time
     * labels, so the picker's two selected positions index both lists together.
     */
    private List<String> mOptions1;
    private List<List<String>> mOptions2;
    private String mDoctorName;
    private String mDoctorHospital;
    private String mDescription;
    private String mServiceDetail;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_reserve_phone;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.reserve_phone_consult);
    }

    @Override
    public void init() {
        // Created once and later cleared and refilled in place, because the picker listener built
        // in initView keeps reading these same list objects.
        mOptions1 = new ArrayList<>();
        mOptions2 = new ArrayList<>();

        mDoctorId = getIntent().getIntExtra("doctorId", 0);
        mServiceId = getIntent().getIntExtra("serviceId", 0);
        mAmount = getIntent().getIntExtra("amount", 0);
        mDoctorName = getIntent().getStringExtra("doctorName");
        mDoctorHospital = getIntent().getStringExtra("doctorHospital");
        mDescription = getIntent().getStringExtra("description");
        mServiceDetail = getIntent().getStringExtra("serviceDetail");
    }

    @Override
    public void initView() {
        // Reads fields that init sets, so init must have run before this.
        mTvPrice.setText(String.format(getString(R.string.phone_consult_yuan), mAmount, mDescription));
        mTvCharge.setText(String.format(getString(R.string.total_charge), mAmount));

        mPresenter.queryConsultants();
        // Caps typing at 11 characters; the exact mobile-number check happens only on confirm.
        mEtPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // 预约时间选择器
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = mOptions1.get(options1) + " " + mOptions2.get(options1).get(options2);
                mTvReserveTime.setText(str);
            }
        }).build();


        mTvConsultServiceDetail.setText(mServiceDetail);

    }

    @Override
    protected ReservePhoneConsultPresenter createPresenter() {
        return new ReservePhoneConsultPresenter();
    }

    @OnClick({R.id.rl_reserve_detail, R.id.tv_confirm_order, R.id.rl_choose_consultant, R.id.rl_reserve_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_consultant:
                // Repeats the startup query; once mIsFirstIn has been cleared, the answer opens
                // the chooser dialog instead of preselecting.
                mPresenter.queryConsultants();
                break;
            case R.id.rl_reserve_detail:
                // Passes the same constant 3 that the order request below sends.
                PhoneVideoConsultDescriptionActivity.start(this, 3);
                break;
            case R.id.rl_reserve_time:
                // The answer arrives in onGetReserveTimeSuccess, which fills and shows the picker.
                mPresenter.getReserveTime(mDoctorId);
                break;
            case R.id.tv_confirm_order:
                // Checks run in the order consultant, phone present, phone format, time chosen;
                // the first failure shows its toast and stops the submit.
                if (mConsultant == null) {
                    Toast.makeText(this, R.string.please_choose_consultant_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, R.string.input_phone_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    Toast.makeText(this, R.string.input_correct_phone_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                String reserveTime = mTvReserveTime.getText().toString().trim();
                // Reserve-time text still equal to the please-choose resource means no picker
                // selection was ever confirmed.
                if (getString(R.string.please_choose_hint).equals(reserveTime)) {
                    Toast.makeText(this, R.string.choose_reserve_start_time, Toast.LENGTH_SHORT).show();
                    return;
                }

                // If the time label cannot be parsed, parseTime returns an empty string and that
                // empty string is still sent.
                mPresenter.createInquiryOrder(mDoctorId, mConsultant.getId(), mServiceId,3, "", phone, parseTime(reserveTime));

                break;
            default:
                break;
        }
    }

    /**
     * 解析最终的时间
     */
    private String parseTime(String dateStr) {
        // Expects a label of the form "yyyy年M月d日 start-end". It splits the day part at 年, 月 and 日,
        // pads a one-digit month or day with a leading zero, and keeps only the text before the
        // first dash of the time part. Example: month 3, day 5 and time 09:00-10:00 give
        // "yyyy-03-05 09:00". A label missing the space or a marker throws inside the try; the
        // trace is printed and the empty result is returned.
        String time = "";
        if (dateStr != null) {
            try {
                String[] result = dateStr.split(" ");
                // 解析出年份出来
                String year = result[0].split("年")[0];

                // 解析出来月出来
                String mouth = result[0].split("年")[1].split("月")[0];
                if (mouth.length() == 1) {
                    mouth = "0" + mouth;
                }

                // 解析出来日期
                String dayStr = result[0].split("月")[1].split("日")[0];
                if (dayStr.length() == 1) {
                    dayStr = "0" + dayStr;
                }

                // 最后一步就是解析出来具体的时间点
                String hour = result[1].split("-")[0];

                time = year + "-" + mouth + "-" + dayStr + " " + hour;
                HeLog.i("解析之后的时间为:" + time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return time;
    }


    /**
     * Left empty: a failed lookup leaves the current consultant and the screen unchanged.
     */
    @Override
    public void onQueryConsultantsFailed(String errorMsg) {

    }

    @Override
    public void onQueryConsultantsSuccess(final List<InquiryUserInfo> inquiryUserInfos) {
        // Only the first non-null list takes this branch. It silently picks the first entry with
        // isDefault 1, and if none has it, mConsultant stays null. A null first list leaves the
        // flag set and falls through to the branch below.
        if (inquiryUserInfos != null && mIsFirstIn) {
            mIsFirstIn = false;
            for (int i = 0, size = inquiryUserInfos.size(); i < size; i++) {
                InquiryUserInfo inquiryUserInfo = inquiryUserInfos.get(i);
                if (inquiryUserInfo.getIsDefault() == 1) {
                    mConsultant = inquiryUserInfo;
                    updateInfo();
                    break;
                }
            }
            return;
        }

        // With nobody to choose from, the user is sent to the consultant management screen to add
        // someone.
        if (inquiryUserInfos == null || inquiryUserInfos.isEmpty()) {
            Intent intent = new Intent(this, ConsultationUserManagerActivity.class);
            startActivity(intent);
        } else {
            mConsultantsDialog = new UserInfoListDialog(this, inquiryUserInfos);
            mConsultantsDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int position) {
                    // position indexes the same list the dialog was built from, so it maps
                    // straight to the chosen entry.
                    mConsultant = inquiryUserInfos.get(position);
                    updateInfo();
                }
            });
            mConsultantsDialog.setOnAddOrCancelClickListener(new UserInfoListDialog.OnAddOrCancelClickListener() {
                @Override
                public void onAddClick(View view) {
                    mConsultantsDialog.dismiss();
                    ConsultationUserManagerActivity.start(ReservePhoneConsultActivity.this);
                }

                @Override
                public void onCancelClick(View view) {
                    mConsultantsDialog.dismiss();
                }
            });
            mConsultantsDialog.show();
        }
    }

    /**
     * 更新咨询对象信息
     */
    private void updateInfo() {
        // Shows "name sex age"; sex 1 gives the male string and any other value the female one.
        // Age is the current year minus the first four characters of the birth date, so a birth
        // year 30 below the current one shows 30. A birth date shorter than four characters or not
        // numeric throws here, and nothing catches it.
        if (mConsultant != null) {
            String sexStr;
            if (mConsultant.getSex() == 1) {
                sexStr = getString(R.string.male);
            } else {
                sexStr = getString(R.string.female);
            }
            int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.valueOf(mConsultant.getBirthDate().substring(0, 4));
            mTvConsultInfo.setText(String.format("%s %s %s", mConsultant.getName(),
                    sexStr, age));
        }
    }

    @Override
    public void createInquiryOrderSuccess(CreateInquiryOrder createInquiryOrder) {
        // The amount comes from the server's order rather than the Intent extra; finish keeps back
        // navigation from returning to this form.
        ConsultationOrderPayActivity.start(this, createInquiryOrder.getOrderId(),
                createInquiryOrder.getAmount(), mDoctorName, mDoctorHospital);
        finish();
    }

    @Override
    public void createInquiryOrderFail(String errorMsg) {
        Toast.makeText(ReservePhoneConsultActivity.this, getString(R.string.commit_order_failed)
                + errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty: on failure no message appears and the picker keeps its earlier lists.
     */
    @Override
    public void onGetReserveTimeError() {

    }

    @Override
    public void onGetReserveTimeSuccess(List<SpecificTimeBean> list) {
        try {
            // Cleared first so repeated taps do not append duplicate days. A null list throws at
            // size(); the catch only prints it, and the picker is not shown.
            mOptions1.clear();
            mOptions2.clear();
            for (int i = 0, size = list.size(); i < size; i++) {
                mOptions1.add(list.get(i).getDay());
                mOptions2.add(list.get(i).getTime());
            }
            mPickerView.setPicker(mOptions1, mOptions2);
            mPickerView.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
