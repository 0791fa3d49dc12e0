/*
 * Collects extra details for a paid consultation order: a description of at least 20 characters, a
 * two-way choice held in mHas, and up to three photos. Photos are picked with Matisse, compressed
 * by Luban into a shared image directory and appended to mFiles, which also backs the grid
 * adapter. Each change is shown by calling notifyDataSetChanged. Submitting from the toolbar's
 * second title checks the text, blocks repeat taps through mSubmitEnable and passes everything to
 * the presenter. Its onUploadSuccess or onUploadError callback then unlocks submitting again.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library_common.controller.ZipController;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.adapter.MallPhotoAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.ConsultExtraInfoPresenter;
import com.velrarix.ihairhelmet4.ui.view.ConsultExtraInfoView;
import com.velrarix.ihairhelmet4.util.AboutConsult;
import com.velrarix.ihairhelmet4.util.T;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ConsultExtraInfoActivity extends BaseActivity<ConsultExtraInfoView, ConsultExtraInfoPresenter> implements ConsultExtraInfoView {

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.edt_order_note_text)
    EditText mEtOrderNoteText;
    @BindView(R.id.iv_has)
    ImageView mIvHas;
    @BindView(R.id.iv_has_not)
    ImageView mIvHasNot;
    @BindView(R.id.tv_char_count)
    TextView mTvCharCount;
    @BindView(R.id.recy_photo)
    RecyclerView mRecyclerView;
    MallPhotoAdapter mMallPhotoAdapter;
    /**
     * This list is shared by the grid adapter and the upload call. Index 0 holds a null entry for
     * the add cell and compressed files follow it, so the photo count is size minus one.
     */
    List<File> mFiles = new ArrayList<>();
    private int mOrderId;
    private String mConsultantInfo;
    /**
     * Starts at 1 and is changed to 2 only by switchSexDrawable. It is sent to the presenter as
     * is.
     */
    private int mHas = 1;
    /**
     * Cleared when an upload starts and set again by either upload callback, so submit taps made
     * in between are ignored.
     */
    private boolean mSubmitEnable = true;
    /**
     * Consultation type from the intent, used only to build the toolbar title. It falls back to 3
     * when the extra is absent.
     */
    private int mType = 3;


    /**
     * Puts the order id, the type and the text for the name field into extras, which init reads
     * back.
     */
    public static void start(Context context, int orderId, int type, String consultantInfo) {
        final Intent intent = new Intent(context, ConsultExtraInfoActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        intent.putExtra("info", consultantInfo);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // This must run before the adapter is built. The null entry fills grid position 0, which
        // the click handler treats as the add button rather than a photo.
        mFiles.add(null);
        mOrderId = getIntent().getIntExtra("orderId", 0);
        mConsultantInfo = getIntent().getStringExtra("info");
        mType = getIntent().getIntExtra("type", 3);

        mMallPhotoAdapter = new MallPhotoAdapter(R.layout.grid_mallview_item, mFiles);
        mMallPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the null entry, so any child click there opens the picker. At
                // other positions only the delete icon acts.
                if (position == 0) {
                    // The size includes the null entry, so below 4 means fewer than three photos.
                    // Example: with one photo the size is 2, and maxSelectable allows 4 - 2 = 2
                    // more, which makes three.
                    if (mFiles.size() < 4) {
                        // 打开相册选择图片
                        Matisse.from(ConsultExtraInfoActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(4 - mFiles.size())
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.velrarix.ihairhelmet4.fileprovider"))
                                .forResult(position);
                    } else {
                        T.showShort(ConsultExtraInfoActivity.this, "最多上传3张图片!");
                    }
                } else {
                    if (view.getId() == R.id.iv_del) {
                        // The grid position equals the list index because the null entry lives in
                        // the same list. Removing at position therefore drops the tapped photo.
                        mFiles.remove(position);
                        mMallPhotoAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker was started with position 0 as its request code, so code 0 identifies its
        // result.
        if (resultCode == RESULT_OK && requestCode == 0) {
            List<Uri> uris = Matisse.obtainResult(data);
            List<String> pathResult = Matisse.obtainPathResult(data);
            // Nothing is compressed when the pick returned no items.
            if (uris.size() > 0) {
                saveImageFile(pathResult);

            }
        }
    }

    //图片压缩保存操作
    private void saveImageFile(List<String> pathResult) {


        // Luban compresses each picked path asynchronously into the directory from getPath. Files
        // of 100 KB or less are left uncompressed because of ignoreBy(100).
        Luban.with(ConsultExtraInfoActivity.this)
                .load(pathResult)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.e(TAG, "onStart: ");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Runs once for each compressed file, so picking two images appends two
                        // entries after the existing photos.
                        mFiles.add(file);
                        Log.e(TAG, "onSuccess: " + mFiles.size());
                        mMallPhotoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed file is only logged, and nothing is added to mFiles for it.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }
                }).launch();
    }


    private String getPath() {
        return ZipController.INSTANCE.getImageDirPath();
    }

    @Override
    public void initView() {
        super.initView();
        // Three columns, so the add cell plus up to three photos take two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mMallPhotoAdapter);
        mEtOrderNoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters are still missing from the 20 that submit requires.
                // For example, 5 typed characters display 15 through the input_at_least format;
                // from 20 on the hint is cleared.
                if (s.toString().length() < 20) {
                    mTvCharCount.setText(String.format(getString(R.string.input_at_least), 20 - s.toString().length()));
                } else {
                    mTvCharCount.setText("");
                }
            }
        });
        // Limits the description to 200 characters; the filter drops input beyond that.
        mEtOrderNoteText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // Shows the text passed in the intent. From the payment screen this is name, age and sex
        // joined by spaces.
        mTvUserName.setText(mConsultantInfo);
    }

    @OnClick({R.id.iv_has, R.id.iv_has_not})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_has:
            case R.id.iv_has_not:
                switchSexDrawable(view.getId());
                break;
        }
    }

    /**
     * Works like a two-option radio group: the tapped image gets the selected drawable and the
     * other gets the unselected one. mHas becomes 1 or 2 to match.
     */
    private void switchSexDrawable(int viewId) {
        if (R.id.iv_has == viewId) {
            mHas = 1;
            mIvHas.setImageResource(R.drawable.circle_selected);
            mIvHasNot.setImageResource(R.drawable.circle_unselected);
        } else {
            mHas = 2;
            mIvHasNot.setImageResource(R.drawable.circle_selected);
            mIvHas.setImageResource(R.drawable.circle_unselected);
        }
    }


    @Override
    protected ConsultExtraInfoPresenter createPresenter() {
        return new ConsultExtraInfoPresenter();
    }

    /**
     * Submit action, triggered from the toolbar's second title.
     */
    @Override
    public void onSecondTitleClicked() {
        String userName = mTvUserName.getText().toString().trim();
        String illnessNode = mEtOrderNoteText.getText().toString().trim();
        // The length is checked on the trimmed text, so leading and trailing spaces do not count
        // toward the 20.
        if (illnessNode.length() < 20) {
            Toast.makeText(this, "病情描述不少于20字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Validation runs before this guard, so the length toast can still show while an upload is
        // in progress.
        if (!mSubmitEnable) {
            return;
        }
        showProgress();
        // Cleared before the presenter call so a second tap cannot start another upload. Only
        // onUploadSuccess or onUploadError set it back.
        mSubmitEnable = false;
        // Only the first space-separated token of the name field is sent; for text like "A 30 …"
        // that is "A". mFiles is passed with its null first entry still at index 0.
        mPresenter.uploadExtraInfo(mOrderId, userName.split(" ")[0], mHas, illnessNode, mFiles);
    }

    @Override
    protected String setToolBarTitle() {
        // Fills the buchongxinxi_ format with the label that AboutConsult returns for mType.
        return String.format(getString(R.string.buchongxinxi_), AboutConsult.getTypeString(mType));
    }

    @Override
    public void onUploadSuccess() {
        mSubmitEnable = true;
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        // Opens the detail screen for the same order and closes this form, so Back does not return
        // to it.
        PhoneVideoConsultDetailActivity.start(this, mOrderId);
        finish();
    }

    @Override
    public void onUploadError(String reason) {
        // Unlocks submit so the user can retry; the description and the photos in mFiles are kept.
        mSubmitEnable = true;
        Toast.makeText(this, "提交失败:" + reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_extra_info;
    }

    @Override
    protected String setToolBarSecondTitle() {
        return "提交";
    }


}
