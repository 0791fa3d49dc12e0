/*
 * Shows a booking form for a video consultation and submits it as an inquiry order through
 * ReserveVideoConsultPresenter. Callers launch it with start, which packs doctor, service, price
 * and text extras that init reads back under the same keys. initView shows the price, asks for
 * consultants and builds a day-then-time picker. The presenter's callbacks preselect or let the
 * user choose a consultant, fill the picker and, on a created order, open the payment screen and
 * finish. Confirm checks consultant, phone and time in that order before sending.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.velrarix.ihairhelmet4.ui.presenter.ReserveVideoConsultPresenter;
import com.velrarix.ihairhelmet4.ui.view.ReserveVideoConsultView;
import com.velrarix.ihairhelmet4.ui.view.dialog.UserInfoListDialog;
import com.velrarix.ihairhelmet4.util.HeLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReserveVideoConsultActivity extends BaseActivity<ReserveVideoConsultView, ReserveVideoConsultPresenter> implements ReserveVideoConsultView {

    @BindView(R.id.tv_consult_info)
    TextView mTvConsultInfo;
    @BindView(R.id.tv_reserve_time)
    TextView mTvReserveTime;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_consult_service_detail)
    TextView mTvServiceDetail;

    private int mDoctorId;
    private int mServiceId;
    private int mAmount;

    /**
     * Null until a default or chosen consultant exists; confirm is blocked while it is null.
     */
    private InquiryUserInfo mConsultant;
    /**
     * Set until the first non-null consultant list is handled, which separates the startup
     * preselection from later chooser requests.
     */
    private boolean mIsFirstIn = true;
    private OptionsPickerView<String> mPickerView;
    /**
     * Day labels, kept index-aligned with mOptions2, whose entry i lists the time labels for day
     * i.
     */
    private List<String> mOptions1;
    private List<List<String>> mOptions2;
    private String mDoctorName;
    private String mDoctorHospital;
    private String mDescription;
    private String mServiceDetail;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_reserve_video;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.reserve_video_consultation);
    }

    /**
     * The extra keys here must match the ones init reads; a renamed key would quietly read 0 or
     * null instead.
     */
    public static void start(Context context, int doctorId, int serviceId, int amount, String doctorName,
                             String doctorHospital, String description, String serviceDetail) {
        Intent intent = new Intent(context, ReserveVideoConsultActivity.class);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("amount", amount);
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("doctorHospital", doctorHospital);
        intent.putExtra("description", description);
        intent.putExtra("serviceDetail", serviceDetail);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Allocated once and afterwards only cleared and refilled, since the picker listener keeps
        // reading these same list objects.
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
        // Formats the price line from a resource using the amount and then the description.
        mTvPrice.setText(String.format(getString(R.string.video_consult_yuan), mAmount, mDescription));
        mTvCharge.setText(String.format(getString(R.string.total_charge), mAmount));
        // This first query is the one handled by the mIsFirstIn branch of
        // onQueryConsultantsSuccess.
        mPresenter.queryConsultants();

        // 预约时间选择器
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = mOptions1.get(options1) + " " + mOptions2.get(options1).get(options2);

                mTvReserveTime.setText(str);
            }
        }).build();
        mTvServiceDetail.setText(mServiceDetail);
    }

    @Override
    protected ReserveVideoConsultPresenter createPresenter() {
        return new ReserveVideoConsultPresenter();
    }

    @OnClick({R.id.rl_reserve_detail, R.id.tv_confirm_order, R.id.rl_choose_consultant, R.id.rl_reserve_time})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_consultant:
                // Queries after mIsFirstIn has been cleared open the chooser dialog.
                mPresenter.queryConsultants();
                break;
            case R.id.rl_reserve_detail:
                // 2 is also the value sent with the order below.
                PhoneVideoConsultDescriptionActivity.start(this, 2);
                break;
            case R.id.rl_reserve_time:
                mPresenter.getReserveTime(mDoctorId);
                break;
            case R.id.tv_confirm_order:
                if (mConsultant == null) {
                    Toast.makeText(this, R.string.please_choose_consultant_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    // 输入手机号码
                    Toast.makeText(this, R.string.input_phone_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    Toast.makeText(this, R.string.input_correct_phone_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                String reserveTime = mTvReserveTime.getText().toString().trim();
                // Reserve-time text left at this literal means no time was picked.
                if ("请选择".equals(reserveTime)) {
                    Toast.makeText(this, R.string.choose_reserve_start_time, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sends doctor, consultant id, service, the constant 2, an empty string, the phone
                // and the parsed time; an unparseable time label goes out as an empty string.
                mPresenter.createInquiryOrder(mDoctorId, mConsultant.getId(), mServiceId, 2, "", phone,
                        parseTime(reserveTime));

                break;
            default:
                break;
        }
    }

    /**
     * 解析最终的时间
     */
    private String parseTime(String dateStr) {
        // Rebuilds the picker label as a dashed date plus start time. The day part is cut at 年, 月
        // and 日, a one-digit month or day gets a leading zero, and the time part keeps only the
        // text before its first dash. Example: month 12, day 7 and time 14:00-15:00 give
        // "yyyy-12-07 14:00". A label without the space or the markers throws inside the try, and
        // the empty string is returned.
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


    @Override
    public void onQueryConsultantsSuccess(final List<InquiryUserInfo> inquiryUserInfoList) {
        // The first non-null list only preselects the first entry with isDefault 1 and never shows
        // the dialog; with no such entry nothing is selected. A null first list keeps mIsFirstIn
        // true and reaches the manager-screen branch below.
        if (inquiryUserInfoList != null && mIsFirstIn) {
            mIsFirstIn = false;
            for (int i = 0, size = inquiryUserInfoList.size(); i < size; i++) {
                InquiryUserInfo inquiryUserInfo = inquiryUserInfoList.get(i);
                if (inquiryUserInfo.getIsDefault() == 1) {
                    mConsultant = inquiryUserInfo;
                    updateInfo();
                    break;
                }
            }
            return;
        }
        // With no consultants to choose from, the management screen opens instead of an empty
        // dialog.
        if (inquiryUserInfoList == null || inquiryUserInfoList.isEmpty()) {
            Intent intent = new Intent(this, ConsultationUserManagerActivity.class);
            startActivity(intent);
        } else {
            // A new dialog is built for each response; declaring it final lets its own listeners
            // dismiss it.
            final UserInfoListDialog consultantsDialog = new UserInfoListDialog(this, inquiryUserInfoList);
            consultantsDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int position) {
                    mConsultant = inquiryUserInfoList.get(position);
                    updateInfo();
                }
            });
            consultantsDialog.setOnAddOrCancelClickListener(new UserInfoListDialog.OnAddOrCancelClickListener() {
                @Override
                public void onAddClick(View view) {
                    consultantsDialog.dismiss();
                    ConsultationUserManagerActivity.start(ReserveVideoConsultActivity.this);
                }

                @Override
                public void onCancelClick(View view) {
                    consultantsDialog.dismiss();
                }
            });
            consultantsDialog.show();
        }
    }


    /**
     * 更新咨询对象
     */
    private void updateInfo() {
        // Shows "name sex age"; sex 1 maps to 男 and any other value to 女. Age is the current year
        // minus the first four characters of the birth date, so a year 25 below the current one
        // yields 25. A shorter or non-numeric birth date throws here, and nothing catches it.
        if (mConsultant != null) {
            String sexStr;
            if (mConsultant.getSex() == 1) {
                sexStr = "男";
            } else {
                sexStr = "女";
            }
            int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.valueOf(mConsultant.getBirthDate().substring(0, 4));
            mTvConsultInfo.setText(String.format("%s %s %s", mConsultant.getName(),
                    sexStr, age));
        }
    }

    @Override
    public void createInquiryOrderSuccess(CreateInquiryOrder createInquiryOrder) {
        // Pays the amount returned with the order, then finishes so back does not reopen this
        // form.
        ConsultationOrderPayActivity.start(this, createInquiryOrder.getOrderId(),
                createInquiryOrder.getAmount(), mDoctorName, mDoctorHospital);
        finish();
    }

    @Override
    public void createInquiryOrderFail(String errorMsg) {
        Toast.makeText(ReserveVideoConsultActivity.this, "提交订单失败:" + errorMsg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Empty handler: on failure no toast appears and the picker keeps its previous lists.
     */
    @Override
    public void onGetReserveTimeError() {

    }

    @Override
    public void onGetReserveTimeSuccess(List<SpecificTimeBean> list) {
        try {
            mOptions1.clear();
            mOptions2.clear();

            // The lists were already cleared, so an empty answer also drops the previously offered
            // days before the toast appears.
            if (list == null || list.isEmpty()) {
                Toast.makeText(this, "没有可选的时间", Toast.LENGTH_SHORT).show();
                return;
            }

            for (int i = 0, size = list.size(); i < size; i++) {
                mOptions1.add(list.get(i).getDay());
                mOptions2.add(list.get(i).getTime());
            }
            mPickerView.setPicker(mOptions1, mOptions2);
            // setPicker receives the same refilled lists that the selection listener reads, so the
            // positions it reports match them.
            mPickerView.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored; the consultant row keeps whatever it showed.
     */
    @Override
    public void onQueryConsultantsFailed(String errorMsg) {

    }
}
