/*
 * Collects an image-and-text consultation request for one doctor: the consultant, a note of up to
 * 250 characters and up to three compressed photos, then creates the order and moves on to
 * payment. start packs the doctor and service values into extras that init reads back; initView
 * sets up the photo grid and note counter and asks the presenter for the consultant list, whose
 * first answer selects a default and whose later answers offer a picker dialog. A consultant can
 * also arrive through EventBus while the activity is registered, between init and onDestroy.
 * Tapping the toolbar's second title sends everything to the presenter, whose success callback
 * opens the pay screen and closes this one.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library_common.controller.ZipController;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.pojo.CreateInquiryOrder;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.ui.adapter.MallPhotoAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.CommitImgAndTextConsultationInfoPresenter;
import com.velrarix.ihairhelmet4.ui.view.CommitImgAndTextConsultationInfoView;
import com.velrarix.ihairhelmet4.ui.view.dialog.UserInfoListDialog;
import com.velrarix.ihairhelmet4.util.T;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommitImgAndTextConsultationInfoActivity extends BaseActivity<CommitImgAndTextConsultationInfoView, CommitImgAndTextConsultationInfoPresenter> implements CommitImgAndTextConsultationInfoView {

    @BindView(R.id.realname)
    TextView mTvRealName;
    @BindView(R.id.rl_realname)
    RelativeLayout rlRealname;
    @BindView(R.id.edt_order_note_text)
    EditText edtOrderNoteText;
    @BindView(R.id.tv_input_size)
    TextView tvInputSize;
    @BindView(R.id.tv_char_count)
    TextView mTvCharCount;

    /*预览照片 start */
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    private MallPhotoAdapter photoAdapter;
    /**
     * Index 0 holds null, which the adapter shows as the add tile; compressed photos follow it, so
     * the photo count is the size minus one.
     */
    List<File> files = new ArrayList<>();
    /*预览照片 end */

    private int doctorId;
    private int type;
    private int serviceId;

    /**
     * Stays true until the first non-null consultant list arrives; that list is only scanned for a
     * default entry, while later lists open the picker.
     */
    private boolean mIsFirstIn = true;
    private String doctorName;
    private String doctorHospital;
    private InquiryUserInfo userInfo;
    private UserInfoListDialog userInfoListDialog;

    public static void start(Context context, int doctorId, int type, int serviceId, String doctorName, String doctorHospital) {
        Intent starter = new Intent(context, CommitImgAndTextConsultationInfoActivity.class);
        starter.putExtra("doctorId", doctorId);
        starter.putExtra("type", type);
        starter.putExtra("serviceId", serviceId);
        starter.putExtra("doctorName", doctorName);
        starter.putExtra("doctorHospital", doctorHospital);
        context.startActivity(starter);
    }

    @Override
    protected CommitImgAndTextConsultationInfoPresenter createPresenter() {
        return new CommitImgAndTextConsultationInfoPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_commit_consultation_info;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.consulting_doctor);
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 0);
        doctorId = getIntent().getIntExtra("doctorId", 0);
        serviceId = getIntent().getIntExtra("serviceId", 0);
        doctorName = getIntent().getStringExtra("doctorName");
        doctorHospital = getIntent().getStringExtra("doctorHospital");
        // Matched by the unregister in onDestroy, so onGetConsultantInfo only receives events
        // between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so updateInfo can set the name view directly; the posted
     * consultant replaces any earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConsultantInfo(InquiryUserInfo userInfo) {
        this.userInfo = userInfo;
        updateInfo();
    }

    @Override
    public void initView() {
        files.add(null);//图片预览
        recyPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new MallPhotoAdapter(R.layout.grid_mallview_item, files);
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the null add tile; it opens the picker with request code 0, the
                // only code onActivityResult handles.
                if (position == 0) {
                    // The null entry counts toward the size, so fewer than four entries means
                    // fewer than three photos; maxSelectable allows only the slots left, e.g. with
                    // two photos (size 3) the picker permits one more.
                    if (files.size() < 4) {
                        Matisse.from(CommitImgAndTextConsultationInfoActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(4 - files.size())
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.velrarix.ihairhelmet4.fileprovider"))
                                .forResult(position);
                    } else  {
                        T.showShort(CommitImgAndTextConsultationInfoActivity.this, getString(R.string._3_picture_upload_tip));
                    }

                } else {
                    if (view.getId() == R.id.iv_del) {
                        // Only photo tiles reach here, so the null add tile at index 0 is never
                        // removed.
                        files.remove(position);
                        photoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyPhoto.setAdapter(photoAdapter);

        edtOrderNoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 260 characters shows the tip, keeps the first 250 and moves the cursor
                // to the end; setText re-enters this watcher with the shortened text.
                if (s.toString().length() > 250) {
                    Toast.makeText(CommitImgAndTextConsultationInfoActivity.this, R.string.input_250_tip, Toast.LENGTH_SHORT).show();
                    String substring = s.toString().substring(0, 250);
                    edtOrderNoteText.setText(substring);
                    edtOrderNoteText.setSelection(250);
                }

                // Shows the current length over the limit, e.g. "42/250".
                mTvCharCount.setText(String.format("%s/250", s.length()));
            }
        });

        // The answer lands in getUserInfoSuccess while mIsFirstIn is still true, so it only picks
        // the default consultant.
        mPresenter.getUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                List<Uri> result = Matisse.obtainResult(data);
                List<String> resultPath = Matisse.obtainPathResult(data);
                // Emptiness is checked on the Uri list, while the path list is what gets
                // compressed.
                if (result.size() > 0) {
                    saveImageFile(resultPath);
                }
            }
        }
    }

    private void saveImageFile(List<String> resultPath) {
        // Each image is compressed asynchronously: Luban leaves images under 100 KB uncompressed,
        // writes output to the shared image directory, and each result is appended after the
        // existing photos with a grid refresh.
        Luban.with(this)
                .load(resultPath)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        Log.e(TAG, "onStart: " );
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        files.add(file);
                        Log.e(TAG, "onSuccess: " + files.size() );
                        photoAdapter.notifyDataSetChanged();
                    }

                    // A file that fails is only logged, so it never appears in the grid.
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.e(TAG, "onError: " + e.getMessage());
                    }
                }).launch();
    }

    private String getPath() {
        return ZipController.INSTANCE.getImageDirPath();
    }

    @OnClick(R.id.rl_realname)
    public void onViewClicked() {
        // Once a first non-null list has been handled, this answer opens the picker dialog or the
        // consultant manager instead of choosing a default.
        mPresenter.getUserInfo();
    }

    @Override
    protected String setToolBarSecondTitle() {
        return getString(R.string.next_step);
    }

    @Override
    public void onSecondTitleClicked() {
        String orderNote = edtOrderNoteText.getText().toString().trim();
        // A consultant is required before anything is sent; the note may be empty.
        if (userInfo == null) {
            Toast.makeText(this, R.string.please_choose_consultant_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        // The files list passed still begins with the null add-tile entry; the progress shown
        // above is hidden by either the success or the failure callback.
        mPresenter.createInquiryOrder(doctorId, userInfo.getId(), serviceId, type, orderNote, files, AppConst.USER_PHONE);
    }

    @Override
    public void getUserInfoSuccess(final List<InquiryUserInfo> inquiryUserInfos) {
        // For the first non-null list, the first entry with isDefault 1 is taken; if none is
        // marked, nothing is shown, yet the flag is still cleared.
        if (inquiryUserInfos != null && mIsFirstIn) {
            mIsFirstIn = false;
            for (InquiryUserInfo inquiryUserInfo : inquiryUserInfos) {
                if (inquiryUserInfo.getIsDefault() == 1) {
                    this.userInfo = inquiryUserInfo;
                    updateInfo();
                    break;
                }
            }
        } else if (inquiryUserInfos != null && !inquiryUserInfos.isEmpty()) {
            // Choosing a row sets the consultant by that row's index in this same list.
            userInfoListDialog = new UserInfoListDialog(this, inquiryUserInfos);
            userInfoListDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int position) {
                    userInfo = inquiryUserInfos.get(position);
                    updateInfo();
                }
            });
            userInfoListDialog.setOnAddOrCancelClickListener(new UserInfoListDialog.OnAddOrCancelClickListener() {
                @Override
                public void onAddClick(View view) {
                    userInfoListDialog.dismiss();
                    ConsultationUserManagerActivity.start(CommitImgAndTextConsultationInfoActivity.this);
                }

                @Override
                public void onCancelClick(View view) {
                    userInfoListDialog.dismiss();
                }
            });
            userInfoListDialog.show();
        } else {
            // Reached by a null list or, after the first list, by an empty one: with no consultant
            // to choose from, the user goes straight to adding one.
            ConsultationUserManagerActivity.start(this);
        }
    }

    private void updateInfo() {
        if (userInfo != null) {
            // Sex code 1 reads as male and any other value as female.
            String sex = userInfo.getSex() == 1 ? getString(R.string.male) : getString(R.string.female);
            int age;
            if (userInfo.getAge() > 0) {
                age = userInfo.getAge();
            } else {
                // With no positive age, the first four characters of the birth date are read as
                // the year and subtracted from the current year, so month and day are ignored; a
                // shorter or non-numeric birth date throws here.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int birthYear = Integer.valueOf(userInfo.getBirthDate().substring(0, 4));
                age = year - birthYear;
            }
            // Shown as name, sex and age separated by spaces.
            mTvRealName.setText(String.format("%s %s %d", userInfo.getName(), sex, age));
        }
    }

    @Override
    public void getUserInfoFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void createInquiryOrderFail(String msg) {
        hideProgress();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void createInquiryOrderSuccess(CreateInquiryOrder createInquiryOrder) {
        hideProgress();
        // Doctor name and hospital come from the start extras and go on to the pay screen; finish
        // removes this form from the back stack.
        ConsultationOrderPayActivity.start(this, createInquiryOrder.getOrderId(), createInquiryOrder.getAmount(), doctorName, doctorHospital);
        finish();
    }
}
