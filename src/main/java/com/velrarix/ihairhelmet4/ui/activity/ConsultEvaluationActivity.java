/*
 * Lets a user rate a finished consultation: pick one to five stars, write up to 200 characters,
 * choose keyword tags offered for that score, attach up to three compressed photos, then submit
 * through ConsultEvaluationPresenter. Doctor and order data arrive as Intent extras written by
 * start and read back in init. Star taps reset the tags and ask the presenter for keywords of the
 * new score; answers come back through onKeywordSuccess or onKeywordError. mFiles is shared by the
 * photo grid and the submit call, with a null placeholder at index 0 that the grid shows as the
 * add-photo slot.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library_common.controller.ZipController;
import com.google.gson.Gson;
import com.velrarix.ihairhelmet4.EventMessage.ConsultEvaluationSuccess;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.manager.ImageLoaderManager;
import com.velrarix.ihairhelmet4.model.pojo.KeyWord;
import com.velrarix.ihairhelmet4.ui.adapter.MallPhotoAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.ConsultEvaluationPresenter;
import com.velrarix.ihairhelmet4.ui.view.ConsultEvaluationView;
import com.velrarix.ihairhelmet4.util.T;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ConsultEvaluationActivity extends BaseActivity<ConsultEvaluationView, ConsultEvaluationPresenter>
    implements ConsultEvaluationView {

  @BindView(R.id.ll_overall_container)
  LinearLayout mLlOverall;

  @BindView(R.id.et_evaluation)
  EditText mEtEvaluation;
  @BindView(R.id.tv_char_count)
  TextView mTvCharCount;

  @BindView(R.id.recycler_view_photo)
  RecyclerView mRecyclerView;
  @BindView(R.id.flow_layout)
  TagFlowLayout mTagFlowLayout;

  @BindView(R.id.iv_avatar)
  ImageView mIvAvatar;
  @BindView(R.id.tv_doctor_name)
  TextView mTvName;
  @BindView(R.id.tv_doctor_type)
  TextView mTvType;
  @BindView(R.id.tv_doctor_hospital)
  TextView mTvHospital;

  @BindView(R.id.tv_overall_rating)
  TextView mTvOverall;

  /**
   * Filled from the extras in init; both ids default to 0 when an extra is missing.
   */
  private int mDocId, mOrderId;
  private String mDocName, mDocAvatar, mHospital, mJobTitle;

  private MallPhotoAdapter mPhotoAdapter;

  private TagAdapter<KeyWord> mTagAdapter;
  /**
   * Backing list of mTagAdapter; indices from the flow layout's selection refer into it, so it is
   * only refilled in onKeywordSuccess or cleared on a star tap.
   */
  private List<KeyWord> mTags;
  /**
   * Score sent to the server: 0.0 until a star is tapped, then 2, 4, 6, 8 or 10.
   */
  private double mScore = 0.0;

  /**
   * Labels for the star positions, index 0 for one star up to index 4 for five.
   */
  String[]mEvaluationTags;

  /**
   * Extra keys must match those read in init; the title argument is stored under jobTitle.
   */
  public static void start(@NonNull Context context, int docId, int orderId, String docName,
      String docAvatar, String hospital, String title) {
    Intent intent = new Intent(context, ConsultEvaluationActivity.class);
    intent.putExtra("docId", docId);
    intent.putExtra("orderId", orderId);
    intent.putExtra("docName", docName);
    intent.putExtra("docAvatar", docAvatar);
    intent.putExtra("hospital", hospital);
    intent.putExtra("jobTitle", title);
    context.startActivity(intent);
  }

  @Override protected int provideContentViewId() {
    return R.layout.activity_consult_evaluation;
  }

  @Override protected ConsultEvaluationPresenter createPresenter() {
    return new ConsultEvaluationPresenter();
  }

  @Override protected String setToolBarTitle() {
    return getString(R.string.consultation_rating);
  }

  @Override public void init() {
    super.init();

    // getString needs the activity's context, which exists only once the activity is attached, so
    // the labels are filled here rather than in a field initializer.
    mEvaluationTags=new String[]{getString(R.string.bad),getString(R.string.general)
    ,getString(R.string.satisfied),getString(R.string.good),getString(R.string.very_good)};

    mDocId = getIntent().getIntExtra("docId", 0);
    mOrderId = getIntent().getIntExtra("orderId", 0);
    mDocName = getIntent().getStringExtra("docName");
    mDocAvatar = getIntent().getStringExtra("docAvatar");
    mHospital = getIntent().getStringExtra("hospital");
    mJobTitle = getIntent().getStringExtra("jobTitle");

    mTags = new ArrayList<>();
    // Must be created before initView, which hands this adapter to the flow layout; each tag is
    // inflated from item_key_word_tag and shows the keyword's text.
    mTagAdapter = new TagAdapter<KeyWord>(mTags) {
      @Override public View getView(FlowLayout parent, int position, KeyWord s) {
        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_key_word_tag, parent, false);
        tv.setText(s.getContext());
        return tv;
      }
    };
  }

  @Override public void initView() {
    super.initView();

    // first slot is the "add photo" item
    mFiles.add(null);

    mTvName.setText(mDocName);
    mTvType.setText(mJobTitle);
    mTvHospital.setText(mHospital);
    ImageLoaderManager.LoadImage(this, mDocAvatar, mIvAvatar);

    // Three columns, so the add slot plus up to three photos fill at most two rows.
    mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    mPhotoAdapter = new MallPhotoAdapter(R.layout.grid_mallview_item, mFiles);
    mPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position 0 is the null placeholder, so any child click there opens the picker; with the
        // placeholder counted, a size below 4 means fewer than three photos are attached.
        if (position == 0) {
          if (mFiles.size() < 4) {
            // maxSelectable leaves room for the rest: with one photo attached, mFiles has size 2
            // and the picker allows 4 - 2 = 2 more. forResult uses position as the request code,
            // which is 0 in this branch and is what onActivityResult checks.
            Matisse.from(ConsultEvaluationActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(4 - mFiles.size())
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.velrarix.ihairhelmet4.fileprovider"))
                .forResult(position);
          }else {
              T.showShort(ConsultEvaluationActivity.this, "最多上传3张图片!");
          }
        } else {
          // Only the delete icon removes a photo; the adapter shows mFiles directly, so its
          // position is also the list index.
          if (view.getId() == R.id.iv_del) {
            mFiles.remove(position);
            mPhotoAdapter.notifyDataSetChanged();
          }
        }
      }
    });
    mRecyclerView.setAdapter(mPhotoAdapter);

    mTagFlowLayout.setAdapter(mTagAdapter);
  }

  @Override public void initData() {
    super.initData();
    // The first keyword request uses the initial score of 0.0, before any star is chosen.
    mPresenter.getKeyWords(mScore);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 0 is the one the photo picker was started with; the path results feed
    // compression, while the uri list only decides whether anything was picked.
    if (resultCode == RESULT_OK && requestCode == 0) {
      List<Uri> uris = Matisse.obtainResult(data);
      List<String> paths = Matisse.obtainPathResult(data);
      if (uris.size() > 0) {
        saveImageFile(paths);
      }
    }
  }

  private void saveImageFile(List<String> urls) {
    // Luban compresses the images asynchronously into the shared image directory, skipping
    // compression for files under 100 KB, and calls onSuccess once per finished file, so photos
    // are appended one at a time after the placeholder.
    Luban.with(this)
        .load(urls)
        .ignoreBy(100)
        .setTargetDir(getPath())
        .setCompressListener(new OnCompressListener() {
          @Override public void onStart() {
            Log.e(TAG, "onStart: ");
          }

          @Override public void onSuccess(File file) {
            mFiles.add(file);
            Log.e(TAG, "onSuccess: " + mFiles.size());
            mPhotoAdapter.notifyDataSetChanged();
          }

          // A file that fails is only logged, so it is simply absent from mFiles.
          @Override public void onError(Throwable e) {
            Log.e(TAG, "onError: " + e.getMessage());
          }
        })
        .launch();
  }

  private String getPath() {
    return ZipController.INSTANCE.getImageDirPath();
  }

  /**
   * Initialised with the instance, so it exists before initView puts the placeholder in.
   */
  List<File>mFiles=new ArrayList<>();

  @Override public void initListener() {
    // The stars are the children of the overall container; each must be an ImageView, since
    // setScoreListener casts them.
    setScoreListener(mLlOverall, mTvOverall, R.drawable.star_square, R.drawable.star_square_gray);

    mEtEvaluation.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // Past 200 characters the text is cut to its first 200 and the cursor moved to the end; that
      // setText runs this method again, which then shows 200/200 and passes the check.
      @Override public void afterTextChanged(Editable s) {
        mTvCharCount.setText(String.format("%d/200", s.length()));
        if (s.toString().length() > 200) {
          Toast.makeText(ConsultEvaluationActivity.this, R.string._200_mostly_tip, Toast.LENGTH_SHORT).show();
          mEtEvaluation.setText(s.toString().substring(0, 200));
          mEtEvaluation.setSelection(200);
        }
      }
    });
  }

  /**
   * Gives child i of parent a listener that highlights children 0..i, so a tap on the third star
   * (index 2) lights three stars, sets mScore to 6.0 and shows label index 2. The tag list is
   * emptied before new keywords are requested, so tags from the old score cannot be submitted.
   */
  private void setScoreListener(LinearLayout parent, final TextView tv, final int selected, final int unselected) {
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final int selectedIndex = i;
      ImageView img = (ImageView) parent.getChildAt(i);
      img.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          mTags.clear();
          mTagAdapter.notifyDataChanged();

          for (int j = 0; j < childCount; j++) {
            ImageView img = (ImageView) parent.getChildAt(j);
            img.setImageResource(j <= selectedIndex ? selected : unselected);
          }
          mScore = (selectedIndex + 1) * 2;

          tv.setText(mEvaluationTags[selectedIndex]);

          mPresenter.getKeyWords(mScore);
        }
      });
    }
  }

  /**
   * Submission stops when the trimmed text is empty; chosen tags are turned from flow-layout
   * indices into keyword texts, serialized to a JSON array with Gson and sent with mFiles, whose
   * index 0 is still the null placeholder.
   */
  @Override @OnClick({ R.id.btn_submit_evaluation, R.id.ll_doctor_info_container }) public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_submit_evaluation:
        String evaluation = mEtEvaluation.getText().toString().trim();
        if (TextUtils.isEmpty(evaluation)) {
          Toast.makeText(this, "评价内容不能为空！", Toast.LENGTH_SHORT).show();
          return;
        }
        List<String> list = new ArrayList<>();
        for (Integer index : mTagFlowLayout.getSelectedList()) {
          list.add(mTags.get(index).getContext());
        }
        // Progress stays visible until onSubmitEvaluation or onSubmitEvaluationError hides it.
        showProgress();
        mPresenter.submitEvaluation(mDocId, evaluation, mScore,mOrderId, new Gson().toJson(list), mFiles);
        break;
      case R.id.ll_doctor_info_container:
        DoctorHomepageActivity.start(this, mDocId);
        break;
    }
  }

  /**
   * Posts ConsultEvaluationSuccess on the default EventBus for any subscribers, opens the success
   * screen and closes this one.
   */
  @Override public void onSubmitEvaluation() {
    hideProgress();
    EventBus.getDefault().post(new ConsultEvaluationSuccess());
    EvaluationSuccessActivity.start(this, String.valueOf(mDocId), mDocName, mHospital);
    finish();
  }

  @Override public void onKeywordSuccess(List<KeyWord> keyWords) {
    // Keywords are kept only when the first one's score equals the current mScore, so a late reply
    // for an earlier star choice does not replace the tags of a newer one; a null or empty reply
    // leaves the tags unchanged.
    if (keyWords != null && !keyWords.isEmpty() && keyWords.get(0).getScore() == mScore) {
      mTags.clear();
      mTags.addAll(keyWords);
      mTagAdapter.notifyDataChanged();
    }
  }

  @Override public void onKeywordError(String msg) {

  }

  @Override public void onSubmitEvaluationError(String msg) {
    hideProgress();
    Toast.makeText(this, "提交失败：" + msg, Toast.LENGTH_SHORT).show();
  }
}
