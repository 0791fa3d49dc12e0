/*
 * Shows the patient's bound doctor and lets them check on a request to change doctors. init reads
 * the isYiFuBaoUser preference, which sets both the toolbar second title and whether the select
 * button is visible, and initData asks the presenter for the doctor. The presenter answers through
 * upDataSuccess or upFail. The select button asks for application progress with 1 and the second
 * title asks with 2. The progress callbacks branch on a type argument: 1 opens
 * ExchangeDoctorActivity and 2 shows a TipDialog in place. The tipDialog field always holds the
 * dialog shown most recently.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.MyDoctorPresenter;
import com.velrarix.ihairhelmet4.ui.view.MyDoctorView;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig;
import com.velrarix.ihairhelmet4.util.T;

/**
 * 我的医生
 */
public class MyDoctorActivity extends BaseActivity<MyDoctorView, MyDoctorPresenter> implements MyDoctorView {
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

    /**
     * Set once in init and read again in initView. When the preference has never been stored it
     * defaults to true, which hides the select button and leaves the second title empty.
     */
    private boolean isYiFuBaoUser;
    /**
     * Handed to the base class through setToolBarSecondTitle. It is only non-empty when
     * isYiFuBaoUser is false, and tapping that title reaches onSecondTitleClicked.
     */
    private String secondTitle;
    //定义成员变量
    private Context context;
    /**
     * Every dialog method overwrites this field, so onDestroy can only dismiss the dialog it
     * currently points to.
     */
    private TipDialog tipDialog;

    @Override
    protected MyDoctorPresenter createPresenter() {
        return new MyDoctorPresenter();
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.my_doctor);
    }

    @Override
    protected String setToolBarSecondTitle() {
        return secondTitle;
    }

    @Override
    public void init() {
        context = this;
        // The third argument is the default used when the key is absent, so new installs count as
        // isYiFuBaoUser users.
        isYiFuBaoUser = PrefUtils.getBoolean(this, SharePreferencesConfig.isYiFuBaoUser, true);
        if (isYiFuBaoUser){
            secondTitle = "";
        }else {
            secondTitle = "查询进度";
        }
    }

    @Override
    public void initView() {
        // Reads the flag that init set, so init has to run before this for the visibility to be
        // right.
        if (isYiFuBaoUser){
            btnSelectDoctor.setVisibility(View.GONE);
        }else {
            btnSelectDoctor.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // No result comes back here; the presenter later calls upDataSuccess or upFail.
        mPresenter.upData();
    }

    @OnClick(R.id.btn_select_doctor)
    public void onViewClicked() {
        // Passes 1 for the button. In the callbacks, type 1 (success or no change request) opens
        // ExchangeDoctorActivity straight away.
        mPresenter.getApplicationDoctorProgress(1);
    }

    @Override
    public void onSecondTitleClicked() {
        // Passes 2 for the toolbar second title. In the callbacks, type 2 shows the outcome in a
        // TipDialog without leaving this screen.
        mPresenter.getApplicationDoctorProgress(2);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy stops a dialog from outliving its window, which
        // Android reports as a leaked window.
        if (tipDialog != null) tipDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void upDataSuccess(DoctorInfos.DoctorData doctorData) {
        // Posts to the main thread so the views can be updated safely whatever thread the
        // presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(context).load(doctorData.getImgUrl()).into(ivDoctorIcon);
                tvDoctorName.setText(doctorData.getRealName());
                tvDoctorProject.setText(doctorData.getJobTitle());
                tvDoctorHospital.setText(doctorData.getHospital());
                tvDoctorContect.setText(doctorData.getIntro());
                tvDoctorGoodTo.setText(doctorData.getGoodAt());
            }
        });
    }

    @Override
    public void upFail(String message) {
        // The server message is compared as an exact string. On a match, this screen is replaced
        // by DoctorListActivity with iscanback true, and finish removes this screen so Back does
        // not return to the empty doctor page. Any other message is shown as a long toast on the
        // main thread.
        if(message.equals("该患者没有绑定过医生")){
            Intent intent = new Intent(this,DoctorListActivity.class);
            intent.putExtra("iscanback",true);
            startActivity(intent);
            finish();
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    T.showLong(context, message);
                }
            });
        }

    }

    @Override
    public void showApplicationDoctorLoading() {
        String remind = "您提交的更换申请还在审核中，请耐心等待\n\r";
        // The only button dismisses the dialog; nothing else happens on confirm.
        tipDialog = new TipDialog(this,remind,"确定");
        tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int btId) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    public void showApplicationDoctorFail(String reason, int type) {
        // Only type 2 shows the rejection reason in a dialog. Type 1 or any other value opens
        // ExchangeDoctorActivity with the reason text and a showApplicationDoctorFail flag, so
        // that screen can display the rejection itself.
        if (type == 2){
            String remind = "您的申请未通过审核，理由如下: \n" + reason +"\n\r";
            tipDialog = new TipDialog(this, remind, "确定");
            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int btId) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
        }else {
            Intent intent = new Intent(this,ExchangeDoctorActivity.class);
            intent.putExtra("requestInfo","您的申请未通过审核，理由如下: \n\r\n"+reason+"\n\r");
            intent.putExtra("showApplicationDoctorFail",true);
            startActivity(intent);
        }
    }

    @Override
    public void showApplicationDoctorSuccess(String reason, int type ) {
        // Types other than 1 and 2 fall through both branches and do nothing.
        if (type == 1){
            startActivity(new Intent(this,ExchangeDoctorActivity.class));
        }else if (type == 2){
            String remind = "您的申请成功，理由如下:\n" + reason + "\n\r";
            tipDialog = new TipDialog(this, remind, "确定");
            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int btId) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
        }

    }

    @Override
    public void noChangeDoctor(int type) {
        // Type 1 goes on to the exchange screen even though no request exists. Any other type
        // tells the user in a dialog that nothing has been submitted.
        if (type == 1){
            startActivity(new Intent(this,ExchangeDoctorActivity.class));
        }else {
            String remind = "您暂未提交任何申请请求\n\r";
            tipDialog = new TipDialog(this, remind, "确定");
            tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int btId) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
        }

    }

    @Override
    public void noDoctor() {
        // Unlike the matching path in upFail, this opens the doctor list without finish, so this
        // screen stays on the back stack.
        startActivity(new Intent(this,DoctorListActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_doctor;
    }


}
