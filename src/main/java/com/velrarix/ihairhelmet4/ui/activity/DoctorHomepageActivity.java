/*
 * Shows a doctor's home page for the id passed to start, and routes the user to comments, wishes
 * and three kinds of priced consultation. initData asks DoctorHomepagePresenter for the doctor,
 * and the results come back through two callbacks. getDoctorInfoSuccess fills the header, parses
 * the average score and picks the open image, phone and video consultation entries;
 * onGetCommentsSuccess refills the comment list. Those three entries are shared with
 * onViewClicked, where a null entry means the service is not offered, so a tap shows a tip instead
 * of opening the booking screen. Taps made before the doctor data arrives show the same tip.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;
import com.velrarix.ihairhelmet4.ui.adapter.CommentsAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.DoctorHomepagePresenter;
import com.velrarix.ihairhelmet4.ui.view.DoctorHomepageView;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.ui.view.dialog.ConsultationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生主页
 */

public class DoctorHomepageActivity extends BaseActivity<DoctorHomepageView, DoctorHomepagePresenter> implements DoctorHomepageView {

    @BindView(R.id.iv_doctor_icon)
    RoundImageView ivDoctorIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_job)
    TextView tvDoctorJob;
    @BindView(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @BindView(R.id.tv_doctor_good_count)
    TextView tvDoctorGoodCount;
    @BindView(R.id.tv_inquiry_count)
    TextView tvInquiryCount;
    @BindView(R.id.tv_doctor_good_to)
    TextView tvDoctorGoodTo;
    @BindView(R.id.tv_doctor_intro)
    TextView tvDoctorIntro;
    @BindView(R.id.recycler_comments)
    RecyclerView recyclerComments;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_image_inquiry_context)
    TextView tvImageInquiryContext;
    @BindView(R.id.tv_image_parse)
    TextView tvImageParse;
    @BindView(R.id.tv_phone_inquiry_context)
    TextView tvPhoneInquiryContext;
    @BindView(R.id.tv_phone_parse)
    TextView tvPhoneParse;
    @BindView(R.id.tv_video_inquiry_context)
    TextView tvVideoInquiryContext;
    @BindView(R.id.tv_video_parse)
    TextView tvVideoParse;
    @BindView(R.id.view_image_mask)
    View mViewImageMask;
    @BindView(R.id.view_phone_mask)
    View mViewPhoneMask;
    @BindView(R.id.view_video_mask)
    View mViewVideoMask;
    @BindView(R.id.imagebtn_open)
    ImageView imagebtnOpen;
    /**
     * True while the intro is expanded to 10 lines, false while it is collapsed to 2; only the
     * imagebtn_open tap flips it.
     */
    private boolean isOpen = false;
    private ConsultationDialog consultationDialog;
    /**
     * This list instance is handed to the adapter in initView and is later changed in place, so
     * the adapter always renders the current contents.
     */
    List<DoctorDetailInfo.CommentsBean> comments;
    CommentsAdapter commentsAdapter;
    private int doctorId;
    /**
     * Numeric form of the score string, kept for the patient evaluations screen; it falls back to
     * 0 when the string is missing or not a number.
     */
    private double scoreAvg;

    /**
     * Each of the three entries stays null until getDoctorInfoSuccess finds an open consultation
     * of that type. They are only assigned there, never reset.
     */
    DoctorDetailInfo.ConsultingTypeBean imageConsulting;
    DoctorDetailInfo.ConsultingTypeBean phoneConsulting;
    DoctorDetailInfo.ConsultingTypeBean videoConsulting;


    public static void start(Context context, int doctorId) {
        Intent intent = new Intent(context, DoctorHomepageActivity.class);
        // The doctor id travels under the "doctorId" key, which init reads back with a default of
        // 0.
        intent.putExtra("doctorId", doctorId);
        context.startActivity(intent);
    }

    @Override
    protected DoctorHomepagePresenter createPresenter() {
        return new DoctorHomepagePresenter();
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.doctor_home_page);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_doctor_homepage;
    }

    @Override
    public void init() {
        doctorId = getIntent().getIntExtra("doctorId", 0);
    }

    @Override
    public void initView() {
        // The comment list is built before the adapter so that the adapter and
        // onGetCommentsSuccess share the same list object.
        recyclerComments.setNestedScrollingEnabled(false);
        comments = new ArrayList<>();
        commentsAdapter = new CommentsAdapter(comments, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerComments.setLayoutManager(layoutManager);
        recyclerComments.setAdapter(commentsAdapter);
    }

    @Override
    public void initData() {
        // The answers arrive asynchronously through the DoctorHomepageView callbacks, so fields
        // filled from them are unset until then.
        mPresenter.getDoctorInfo(doctorId);
    }


    @OnClick({R.id.imagebtn_open, R.id.tv_comment_more, R.id.tv_send_wish, R.id.rl_patient_comments, R.id.ll_image_inquiry, R.id.ll_phone_inquiry, R.id.ll_video_inquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Expanding swaps the arrow to the up image and allows 10 intro lines; collapsing
            // restores the down arrow and 2 lines.
            case R.id.imagebtn_open:
                if (isOpen) {
                    Glide.with(this).load(R.drawable.arrow_bottom).into(imagebtnOpen);
                    tvDoctorIntro.setMaxLines(2);
                    isOpen = false;
                } else {
                    Glide.with(this).load(R.drawable.arrow_top).into(imagebtnOpen);
                    tvDoctorIntro.setMaxLines(10);
                    isOpen = true;
                }
                break;
            case R.id.rl_patient_comments:
            // Both the comments row and the "more" link open the evaluations screen with the
            // parsed scoreAvg.
            case R.id.tv_comment_more:
                //患者评价
                PatientEvaluationsActivity.start(this, doctorId, scoreAvg);
                break;
            case R.id.tv_send_wish:
                //送心愿
                SendWishActivity.start(DoctorHomepageActivity.this, String.valueOf(doctorId), tvDoctorName.getText().toString().trim(), tvDoctorHospital.getText().toString().trim());
                break;
            case R.id.ll_image_inquiry:
                //图文咨询
                showConsultationDialog(imageConsulting);
                break;
            case R.id.ll_phone_inquiry:
                //电话咨询
                if (phoneConsulting != null) {
                    // The phone booking screen gets the service id, price, description and details
                    // from the open phone entry, plus the displayed doctor name and hospital.
                    Intent mIntent = new Intent(this, ReservePhoneConsultActivity.class);
                    mIntent.putExtra("doctorId", doctorId);
                    mIntent.putExtra("serviceId", phoneConsulting.getConsultingServiceId());
                    mIntent.putExtra("amount", phoneConsulting.getPrice());
                    mIntent.putExtra("doctorName", tvDoctorName.getText().toString().trim());
                    mIntent.putExtra("doctorHospital", tvDoctorHospital.getText().toString().trim());
                    mIntent.putExtra("description", String.valueOf(phoneConsulting.getDescribes()));
                    mIntent.putExtra("serviceDetail", phoneConsulting.getServiceDetails());
                    startActivity(mIntent);
                } else {
                    Toast.makeText(this, R.string.uninquiry_tip, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_video_inquiry:
                //视频咨询
                if (videoConsulting != null) {
                    // The video entry's fields are passed through
                    // ReserveVideoConsultActivity.start in the same order as the phone extras
                    // above.
                    ReserveVideoConsultActivity.start(this, doctorId, videoConsulting.getConsultingServiceId(), videoConsulting.getPrice(), tvDoctorName.getText().toString().trim(), tvDoctorHospital.getText().toString().trim(), String.valueOf(videoConsulting.getDescribes()), videoConsulting.getServiceDetails());
                } else {
                    Toast.makeText(this, getString(R.string.uninquiry_tip), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    private void showConsultationDialog(DoctorDetailInfo.ConsultingTypeBean consultingTypeBean) {
        // A new dialog is built on each call and kept in the field so that onDestroy can dismiss
        // it.
        if (consultingTypeBean != null) {
            consultationDialog = new ConsultationDialog(DoctorHomepageActivity.this, consultingTypeBean);
            consultationDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int view) {
                    // The checked item value is ignored: any check dismisses the dialog and opens
                    // the consultation form with this entry's type and service id.
                    consultationDialog.dismiss();
                    CommitImgAndTextConsultationInfoActivity.start(DoctorHomepageActivity.this, doctorId, consultingTypeBean.getType(), consultingTypeBean.getConsultingServiceId(), tvDoctorName.getText().toString(), tvDoctorHospital.getText().toString());
                }
            });
            consultationDialog.show();
        } else {
            Toast.makeText(DoctorHomepageActivity.this, R.string.uninquiry_tip, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void getDoctorInfoSuccess(DoctorDetailInfo info) {
        List<DoctorDetailInfo.ConsultingTypeBean> consultingType = info.getConsultingType();

        Glide.with(this).load(info.getImgUrl()).into(ivDoctorIcon);
        tvDoctorName.setText(info.getRealName());
        tvDoctorJob.setText(info.getJobTitle());
        tvDoctorHospital.setText(info.getHospital());
        try {
            // For example, "4.8" gives 4.8, while a null score makes parseDouble throw
            // NullPointerException and a non-numeric one NumberFormatException, and both give 0.
            scoreAvg = Double.parseDouble(info.getScoreAvg());
        } catch (NullPointerException | NumberFormatException e) {
            scoreAvg = 0;
        }
        // The displayed score uses the raw string, not the parsed value.
        tvDoctorGoodCount.setText(String.format(getResources().getString(R.string.doctor_home_goodcount), info.getScoreAvg()));
        tvInquiryCount.setText(String.format(getResources().getString(R.string.doctor_home_inquirycount), info.getOrderNum()));
        tvDoctorGoodTo.setText(String.format(getResources().getString(R.string.doctor_home_goodto), info.getGoodAt()));
        tvDoctorIntro.setText(String.format(getResources().getString(R.string.doctor_home_intro), info.getIntro()));

        /**
         * 筛选开放的咨询项
         */
        for (int i = 0; i < consultingType.size(); i++) {
            // 是否开发咨询项 0关闭1开启
            if (consultingType.get(i).getIsOpen() != 0) {
                // 咨询类型 1图文 2视频 3语音
                switch (consultingType.get(i).getType()) {
                    // Only entries whose isOpen is non-zero are kept, and each is stored in the
                    // field for its type: 1 image, 2 video, 3 phone. Any other type is ignored,
                    // and a later open entry of the same type overwrites an earlier one.
                    case 1:
                        imageConsulting = consultingType.get(i);
                        break;
                    case 2:
                        videoConsulting = consultingType.get(i);
                        break;
                    case 3:
                        phoneConsulting = consultingType.get(i);
                        break;
                }
            }
        }

        /**
         * 填充咨询项 价格
         */
        if (imageConsulting != null) {
            // The image price uses its own format with only the price, while phone and video also
            // pass their description. A present entry hides its mask; a missing one shows the mask
            // and replaces the context text with the tip.
            tvImageParse.setText(String.format(getString(R.string.consult_charge_image), imageConsulting.getPrice()));
            mViewImageMask.setVisibility(View.GONE);
        } else {
            tvImageInquiryContext.setText(getResources().getString(R.string.uninquiry_tip));
            mViewImageMask.setVisibility(View.VISIBLE);
        }
        if (phoneConsulting != null) {
            // consult_charge takes two arguments here, the price and then the description.
            tvPhoneParse.setText(String.format(getString(R.string.consult_charge), phoneConsulting.getPrice(),phoneConsulting.getDescribes()));
            mViewPhoneMask.setVisibility(View.GONE);
        } else {
            tvPhoneInquiryContext.setText(getResources().getString(R.string.uninquiry_tip));
            mViewPhoneMask.setVisibility(View.VISIBLE);
        }
        if (videoConsulting != null) {
            tvVideoParse.setText(String.format(getString(R.string.consult_charge), videoConsulting.getPrice(),videoConsulting.getDescribes()));
            mViewVideoMask.setVisibility(View.GONE);
        } else {
            tvVideoInquiryContext.setText(getResources().getString(R.string.uninquiry_tip));
            mViewVideoMask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDoctorInfoFail(String error) {

    }


    @Override
    public void onGetCommentsSuccess(List<DoctorDetailInfo.CommentsBean> list) {
        // A null list leaves the current comments untouched. Otherwise the list is cleared and
        // refilled in place, and the count label uses the new size; for example, 3 comments format
        // comment_by_user with 3.
        if (list != null) {
            comments.clear();
            comments.addAll(list);
            commentsAdapter.notifyDataSetChanged();
            tvCommentCount.setText(String.format(getString(R.string.comment_by_user), list.size()));
        }
    }

    @Override
    protected void onDestroy() {
        if (consultationDialog != null) {
            // Dismissing before super.onDestroy keeps a showing consultation dialog from staying
            // attached to the activity being destroyed.
            consultationDialog.dismiss();
        }
        super.onDestroy();
    }
}
