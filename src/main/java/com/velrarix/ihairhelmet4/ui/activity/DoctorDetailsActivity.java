/*
 * Shows one doctor's details and lets the user bind to that doctor. The details come from a
 * serializable DoctorData passed in the launching intent under "doctorData", and initData reads
 * its fields without a null check, so that extra has to be present. Tapping the select button asks
 * the DoctorDetailsPresenter to bind by the doctor's id. The presenter answers through the
 * DoctorDetailsView callbacks: showLoading and hideLoading drive a non-cancelable loading dialog,
 * bindFail shows the message, onBindSuccess swaps the button's listener, and toActivity closes
 * this screen and opens the screen its id selects.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.DoctorDetailsPresenter;
import com.velrarix.ihairhelmet4.ui.view.DoctorDetailsView;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.util.T;

public class DoctorDetailsActivity extends BaseActivity<DoctorDetailsView, DoctorDetailsPresenter> implements DoctorDetailsView {


    @BindView(R.id.iv_doctor_icon)
    RoundImageView ivDoctorIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_project)
    TextView tvDoctorProject;
    @BindView(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @BindView(R.id.tv_doctor_contect)
    TextView tvDoctorContect;
    @BindView(R.id.tv_doctor_good_to)
    TextView tvDoctorGoodTo;
    @BindView(R.id.btn_select_doctor)
    Button btnSelectDoctor;

    private LoadingDialog mLoadingDialog;

    /**
     * Set from the intent in initData; the select button calls the presenter only while this is
     * non-null.
     */
    private DoctorInfos.DoctorData doctorData;


    @Override
    protected DoctorDetailsPresenter createPresenter() {
        return new DoctorDetailsPresenter();
    }

    @Override
    public void initData() {

        doctorData = (DoctorInfos.DoctorData) getIntent().getSerializableExtra("doctorData");
        int i = SizeUtils.px2dp(ivDoctorIcon.getHeight());
        Log.e(TAG, "initData: "+i );
        // Glide loads the image URL asynchronously and sets it into the round image view when it
        // arrives.
        Glide.with(this)
                .load(doctorData.getImgUrl())
                .into(ivDoctorIcon);

        tvDoctorName.setText(doctorData.getRealName());
        tvDoctorProject.setText(doctorData.getJobTitle());
        tvDoctorHospital.setText(doctorData.getHospital());
        tvDoctorContect.setText(doctorData.getIntro());
        tvDoctorGoodTo.setText(doctorData.getGoodAt());
    }

    @Override
    public void initView() {
        mLoadingDialog = new LoadingDialog(this,R.style.NobackDialog);

        // setOnClickSolveShake is given the button id and a listener; the bind request carries
        // only the doctor's id.
        setOnClickSolveShake(R.id.btn_select_doctor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doctorData!=null){
                    mPresenter.bindDoctor(doctorData.getId());
                }
            }
        });
    }

    @Override
    public void bindFail(String message) {
        T.showShort(this,message);
    }
    @Override
    public void toActivity(int id) {

        // finish runs first, so this screen is removed whatever the id. An id other than 6, 1, 2
        // or 3 just closes it without opening anything; for example, id 3 closes this screen and
        // opens FollowUpActivity.
        finish();
        switch (id) {
            case 6:
                startActivity(new Intent(this, DoctorListActivity.class));
                break;
            case 1:
                Intent intent = new Intent(this, ScanBleActivity.class);
                startActivity(intent);
                break;
            case 2:
                Intent intent1 = new Intent(this, FirstQuestionActivity.class);
                startActivity(intent1);
                break;
            case 3:
                Intent intent2 = new Intent(this, FollowUpActivity.class);
                startActivity(intent2);
                break;

            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        // The isShowing check keeps a repeated showLoading from calling show again, and making the
        // dialog non-cancelable means the back key cannot dismiss it.
        if (mLoadingDialog !=null&& ! mLoadingDialog.isShowing()){
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog !=null&& mLoadingDialog.isShowing()){
            // hide keeps the dialog instance for the next showLoading; only onDestroy dismisses it
            // and drops the reference.
            mLoadingDialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the field is cleared here, any later showLoading or hideLoading call finds null
        // and does nothing.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onBindSuccess() {
        // Replaces the button's click listener so that taps after a successful binding only show a
        // toast saying the binding already succeeded, instead of sending another bind request.
        btnSelectDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(DoctorDetailsActivity.this, "您已经绑定成功了！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_doctor_details;
    }

    @Override
    protected String setToolBarTitle() {
        return "医生详情";
    }

}
