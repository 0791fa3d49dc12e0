/*
 * Shows one of four fragments in a single container, chosen by view callbacks that report the
 * expert-advice status: a loading fragment first, then a pending-review, rejected-photo or
 * diagnosed fragment. initData either sends the user to ScanActivity when no helmet software
 * version is known, or asks the presenter to query the status. In the rejected-photo case, photos
 * picked in another activity return through onActivityResult, are compressed with Luban and stored
 * per slot; upDataUnPassPic then uploads them along the path chosen by the report type. Fragment
 * references are saved and restored under fixed keys so the activity survives recreation.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.example.library_common.controller.ZipController;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.ihairhelmet4.model.pojo.UnPicPass;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.fragment.ExpertAdviceFragmentDiagnosed;
import com.velrarix.ihairhelmet4.ui.fragment.ExpertAdviceFragmentLoading;
import com.velrarix.ihairhelmet4.ui.fragment.ExpertAdviceFragmentPicUnPass;
import com.velrarix.ihairhelmet4.ui.fragment.ExpertAdviceFragmentUnDiagnosed;
import com.velrarix.ihairhelmet4.ui.presenter.ExpertAdvicePresenter;
import com.velrarix.ihairhelmet4.ui.view.ExpertAdviceView;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ExpertAdviceActivity extends BaseActivity<ExpertAdviceView, ExpertAdvicePresenter> implements ExpertAdviceView {

    private String TAG = "ExpertAdviceActivity";
    @BindView(R.id.fl_expert_advice)
    FrameLayout flExpertAdvice;
    private FragmentManager mFragmentMan;
    private List<UnPicPass> unPicPasses;
    /**
     * Compressed replacement photos, indexed by the request code that onActivityResult receives;
     * upDataUnPassPic checks only the first picUnPassSize slots.
     */
    protected File[] files = new File[4];//上传不通过的图片
    private LoadingDialog loadingDialog;
    private ExpertAdviceFragmentLoading expertAdviceFragmentLoading;
    private ExpertAdviceFragmentUnDiagnosed expertAdviceFragmentUnDiagnosed;
    private ExpertAdviceFragmentPicUnPass expertAdviceFragmentPicUnPass;
    private ExpertAdviceFragmentDiagnosed expertAdviceFragmentDiagnosed;
    /**
     * Number of comma-separated entries in the rejected-position string, set by initPicUnPass and
     * used as the bound of the upload check.
     */
    public int picUnPassSize;
    /**
     * Fragment currently visible; switchFragment hides it before showing the next one and compares
     * against it to skip redundant switches.
     */
    private Fragment mContentFragment;
    /**
     * Keys under which fragments are written to and read back from the saved-state Bundle.
     */
    private static final String UnDiagnosed = "expertAdviceFragmentUnDiagnosed";
    private static final String PicUnPass = "expertAdviceFragmentPicUnPass";
    private static final String Diagnosed = "expertAdviceFragmentDiagnosed";
    private static final String mContent = "mContentFragment";
    private int mContentFragmentNum;
    /**
     * Raw comma-separated rejected-position string from picUnpass, kept so the upload can send it
     * along with the files.
     */
    private String position="";

    @Override
    protected ExpertAdvicePresenter createPresenter() {
        return new ExpertAdvicePresenter();
    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this, R.style.NobackDialog);

    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.expert_advice);
    }

    @Override
    protected String setToolBarSecondTitle() {
        return getString(R.string.report_history);
    }

    @Override
    public void onSecondTitleClicked() {
        startActivity(new Intent(this, HistoryReportActivity.class));
    }

    @Override
    public void initData() {
        // -1 means the version is unknown, so the cached value in AppConst falls back to the
        // stored preference.
        if (AppConst.HELMET_SOFTWARE_VERSION == -1) {
            AppConst.HELMET_SOFTWARE_VERSION = PrefUtils.getInt(this, "helmet_software_version", -1);
        }
        // Still unknown after the preference lookup: the user is sent to scanning and this screen
        // closes without querying the status.
        if (AppConst.HELMET_SOFTWARE_VERSION == -1) {
            Intent intent = new Intent(this, ScanActivity.class);
            intent.putExtra("iscanback", true);
            startActivity(intent);
            finish();
        } else {
            mPresenter.queryStatus();
        }

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_expert_advice;
    }

    @Override
    protected void savedInstanceState(Bundle savedInstanceState) {
        // On recreation the FragmentManager has already re-added the saved fragments itself, so
        // only references are fetched here; any fragment not found is created fresh and added
        // later by switchFragment.
        Log.e(TAG, "savedInstanceState:" + savedInstanceState+" mContentFragment:"+mContentFragment);
        if (savedInstanceState != null) {
            expertAdviceFragmentUnDiagnosed = (ExpertAdviceFragmentUnDiagnosed) getSupportFragmentManager().getFragment(savedInstanceState, UnDiagnosed);
            expertAdviceFragmentPicUnPass = (ExpertAdviceFragmentPicUnPass) getSupportFragmentManager().getFragment(savedInstanceState, PicUnPass);
            expertAdviceFragmentDiagnosed = (ExpertAdviceFragmentDiagnosed) getSupportFragmentManager().getFragment(savedInstanceState, Diagnosed);
            if (expertAdviceFragmentUnDiagnosed == null) {
                expertAdviceFragmentUnDiagnosed = new ExpertAdviceFragmentUnDiagnosed();
            }
            if (expertAdviceFragmentPicUnPass == null) {
                expertAdviceFragmentPicUnPass = new ExpertAdviceFragmentPicUnPass();
            }
            if (expertAdviceFragmentDiagnosed == null) {
                expertAdviceFragmentDiagnosed = new ExpertAdviceFragmentDiagnosed();
            }
            mContentFragment = getSupportFragmentManager().getFragment(savedInstanceState, mContent);
            mFragmentMan = getSupportFragmentManager();
            // No current fragment was saved, so the loading fragment is added to give the
            // container something to show until a status callback arrives.
            if (mContentFragment == null) {
                expertAdviceFragmentLoading = new ExpertAdviceFragmentLoading();
                mContentFragment = expertAdviceFragmentLoading;
                FragmentTransaction ft = mFragmentMan.beginTransaction();
                ft.add(R.id.fl_expert_advice, mContentFragment);
                ft.commit();
            }
        } else {
            initFragment();
        }
    }

    /**
     * Fresh start: all four fragments are created, but only the loading fragment is added; the
     * others are added on first use by switchFragment.
     */
    private void initFragment() {
        expertAdviceFragmentUnDiagnosed = new ExpertAdviceFragmentUnDiagnosed();
        expertAdviceFragmentPicUnPass = new ExpertAdviceFragmentPicUnPass();
        expertAdviceFragmentDiagnosed = new ExpertAdviceFragmentDiagnosed();
        expertAdviceFragmentLoading = new ExpertAdviceFragmentLoading();
        mContentFragment=expertAdviceFragmentLoading;
        mFragmentMan = getSupportFragmentManager();
        FragmentTransaction ft = mFragmentMan.beginTransaction();
        ft.add(R.id.fl_expert_advice, mContentFragment);
        ft.commit();
    }

    @Override
    public void unDiagnosed() {
        switchFragment(mContentFragment, expertAdviceFragmentUnDiagnosed);
        initUnDiagnosed(getString(R.string.pending_review));
    }

    @Override
    public void picUnpass(String picposition,int reportType) {
        position = picposition;
        AppConst.ReportType=reportType;
        switchFragment(mContentFragment, expertAdviceFragmentPicUnPass);
        initPicUnPass(position);
    }

    @Override
    public void picPass() {
        switchFragment(mContentFragment, expertAdviceFragmentUnDiagnosed);
        initUnDiagnosed(getString(R.string.photo_confirm));
    }


    @Override
    public void diagnosed(TreatmentPrograms treatmentPrograms) {
        switchFragment(mContentFragment, expertAdviceFragmentDiagnosed);
        initDiagnosed(treatmentPrograms);
    }

    @Override
    public void upPicSuccess() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // Switches back to pending review without changing its status text.
        switchFragment(mContentFragment, expertAdviceFragmentUnDiagnosed);
    }

    @Override
    public void upPicFail(String message) {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        // The upload button is re-enabled so the user can retry; it may still be null if the
        // fragment's view has not been created.
        if (expertAdviceFragmentPicUnPass != null) {
            if (expertAdviceFragmentPicUnPass.btnUpdataPicunpass != null)
                expertAdviceFragmentPicUnPass.btnUpdataPicunpass.setClickable(true);
        }
        T.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null)
            loadingDialog.dismiss();

    }

    @Override
    public void showReportPic() {
        // The diagnosed fragment is assigned in both branches of savedInstanceState, so it is
        // non-null once those have run.
        expertAdviceFragmentDiagnosed.showReportPic();
    }

    @Override
    public void requestFail(String message) {
        T.showShort(this, message);
    }

    @Override
    public void toActivity(int result) {
        switch (result) {
            case 2:
                Intent intent = new Intent(this, FirstQuestionActivity.class);
                intent.putExtra("iscanback", true);
                startActivity(intent);
                break;
            case 6:
                startActivity(new Intent(this, DoctorListActivity.class));
                break;
        }
        finish();
    }

    private void initDiagnosed(TreatmentPrograms treatmentPrograms) {
        expertAdviceFragmentDiagnosed.setdata(treatmentPrograms);
    }


    private void initPicUnPass(String position) {
        // For example "0,2" splits into two entries, so picUnPassSize is 2 and the list holds the
        // top-view and rear-view entries in that order.
        Log.e(TAG, "initPicUnPass: " + position);
        String[] split = position.split(",");
        picUnPassSize = split.length;
        unPicPasses = new ArrayList<>();
        for (int i = 0; i < picUnPassSize; i++) {
            int unPicPass = -1;
            // Maps the text entry to an index; anything other than "0" to "3" stays -1 and adds no
            // entry below.
            switch (split[i]) {
                case "0":
                    unPicPass = 0;
                    break;
                case "1":
                    unPicPass = 1;
                    break;
                case "2":
                    unPicPass = 2;
                    break;
                case "3":
                    unPicPass = 3;
                    break;
            }
            switch (unPicPass) {
                case 0:
                    // Each entry carries a title, a notice, a sample background image and a null
                    // photo path that onActivityResult fills in later.
                    unPicPasses.add(new UnPicPass(getResources().getString(R.string.top_view), getResources().getString(R.string.top_view_notice), R.mipmap.photo_test_bg_1, null));
                    break;
                case 1:
                    unPicPasses.add(new UnPicPass(getResources().getString(R.string.hair_line_view), getResources().getString(R.string.hair_line_view_notice), R.mipmap.photo_test_bg_2, null));
                    break;
                case 2:
                    unPicPasses.add(new UnPicPass(getResources().getString(R.string.rear_view), getResources().getString(R.string.rear_view_notice), R.mipmap.photo_test_bg_3, null));
                    break;
                case 3:
                    unPicPasses.add(new UnPicPass(getResources().getString(R.string.side_view), getResources().getString(R.string.side_view_notice), R.mipmap.photo_test_bg_4, null));
                    break;
            }
        }
        expertAdviceFragmentPicUnPass.setData(unPicPasses);
    }


    /**
     * Every slot up to picUnPassSize must hold a photo; the first empty one shows a tip with its
     * 1-based number, e.g. an empty slot 1 reports photo 2, and nothing is uploaded.
     */
    public void upDataUnPassPic() {
        for (int i = 0; i < picUnPassSize; i++) {
            if (files[i] == null) {
                Log.e(TAG, "upDataUnPassPic:上传不通过的照片null " + i);
                T.showShort(this, String.format(getString(R.string.tip_not_null_photo_tip), i + 1));
                return;
            }
        }
        // Report type 1 uploads as a first report and 2 as a follow-up; the loading dialog shown
        // here is dismissed by upPicSuccess or upPicFail, and any other type only shows a tip.
        if (AppConst.ReportType == 1) {
            if (loadingDialog != null)
                loadingDialog.show();
            mPresenter.upDataUnPassFirstPic(files,position);
        } else if (AppConst.ReportType == 2) {
            if (loadingDialog != null)
                loadingDialog.show();
            mPresenter.upDataUnPassFollowPic(files,position);
        } else {
            T.showShort(this, getString(R.string.tip_app_close));
        }
    }

    private void initUnDiagnosed(String state) {
        expertAdviceFragmentUnDiagnosed.exChangeStatus(state);

    }

    /**
     * Does nothing when the target is already current; otherwise the previous fragment is hidden
     * rather than removed, so its state is kept, and the target is added on first use and shown
     * afterwards.
     */
    private void switchFragment(Fragment fragment, Fragment to) {
        if (mContentFragment != to) {
            mContentFragment = to;
            // Fetched here if no earlier path has set it.
            if (mFragmentMan == null) {
                mFragmentMan = getSupportFragmentManager();
            }
            FragmentTransaction ft = mFragmentMan.beginTransaction();
            if (!to.isAdded()) {
                // commitAllowingStateLoss avoids the IllegalStateException that commit throws when
                // a callback arrives after the state has been saved.
                ft.hide(fragment).add(R.id.fl_expert_advice, to).commitAllowingStateLoss();
            } else {
                ft.hide(fragment).show(to).commitAllowingStateLoss();
            }
        }

    }

    /**
     * Only fragments currently added are saved, because putFragment requires the fragment to be
     * attached to the manager; this runs before super so the entries are in the Bundle it stores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        //记录当前的Fragment
        if (expertAdviceFragmentUnDiagnosed != null&& expertAdviceFragmentUnDiagnosed.isAdded()) {
            getSupportFragmentManager().putFragment(outState, UnDiagnosed, expertAdviceFragmentUnDiagnosed);
        }
        if (expertAdviceFragmentPicUnPass != null &&expertAdviceFragmentPicUnPass.isAdded()) {
            getSupportFragmentManager().putFragment(outState, PicUnPass, expertAdviceFragmentPicUnPass);
        }
        if (expertAdviceFragmentDiagnosed != null && expertAdviceFragmentDiagnosed.isAdded()) {
            getSupportFragmentManager().putFragment(outState, Diagnosed, expertAdviceFragmentDiagnosed);
        }
        if (mContentFragment != null&&mContentFragment.isAdded())
            getSupportFragmentManager().putFragment(outState, mContent, mContentFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("Matisse", "mSelected: 1");
        // requestCode is used as the slot index into both unPicPasses and files.
        if (resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            List<String> ZipPhoto = Matisse.obtainPathResult(data);
            if (mSelected.size() > 0) {
                Log.e("Matisse", "onActivityResult: " + ZipPhoto.get(0));
                // Selected files are compressed into the ZipController image directory, with
                // images below the ignoreBy size of 100 left uncompressed.
                Luban.with(this)
                        .load(ZipPhoto)                     //传入要压缩的图片列表
                        .ignoreBy(100)                                  //忽略不压缩图片的大小
                        .setTargetDir(getPath())                        //设置压缩后文件存储位置
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                Log.e(TAG, "onStart: ");
                            }

                            @Override
                            public void onSuccess(File file) {
                                //压缩成功后调用，返回压缩后的图片文件
                                unPicPasses.get(requestCode).setBtn_unPicPass(file.getAbsolutePath());
                                expertAdviceFragmentPicUnPass.setData(unPicPasses);
                                files[requestCode] = file;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression is only logged, so the slot keeps its
                                // earlier value and upDataUnPassPic still stops on an empty slot.
                                Log.e(TAG, "onError: " + e.getMessage());
                            }
                        }).launch();    //启动压缩
            }
        }
    }

    private String getPath() {
      return   ZipController.INSTANCE.getImageDirPath();
    }
}
