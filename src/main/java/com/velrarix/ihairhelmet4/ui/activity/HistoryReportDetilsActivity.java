/*
 * Shows one report record passed in through the intent. It loads the hair-loss picture and fills
 * in the time, type, degree with disease, suggestion text, doctor name and a follow-up notice.
 * Depending on the record's type, it asks the presenter for four patient photos, and
 * setPhotosSuccess fills them into the views and the url list. Tapping a photo or the hair-loss
 * picture opens ImagePagerActivity with the matching URL list and index. initView dereferences
 * treatmentPrograms, so init must run first.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.velrarix.core_common.ui.activity.ImagePagerActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.model.pojo.Patient;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.HistoryReportDetilsPresenter;
import com.velrarix.ihairhelmet4.ui.view.HistoryReportDetilsView;
import com.velrarix.feature_work.common.DataConverter;
import com.velrarix.ihairhelmet4.util.TimeUtils;

import java.util.ArrayList;

public class HistoryReportDetilsActivity extends BaseActivity<HistoryReportDetilsView, HistoryReportDetilsPresenter> implements HistoryReportDetilsView {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_hair_loss_pic)
    ImageView ivHairLossPic;
    @BindView(R.id.tv_hair_loss_type)
    TextView tvHairLossType;
    @BindView(R.id.tv_hair_degree)
    TextView tvHairDegree;
    @BindView(R.id.tv_hair_disease)
    TextView tvHairDisease;
    @BindView(R.id.tv_hair_suggest)
    TextView tvHairSuggest;
    @BindView(R.id.fragment_report)
    ScrollView fragmentReport;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_situation)
    TextView tvSituation;
    @BindView(R.id.iv_report1)
    ImageView ivReport1;
    @BindView(R.id.iv_report2)
    ImageView ivReport2;
    @BindView(R.id.iv_report3)
    ImageView ivReport3;
    @BindView(R.id.iv_report4)
    ImageView ivReport4;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_suggest_hint)
    TextView tvSuggestHint;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    private TreatmentPrograms treatmentPrograms;
    private int patientId;
    private int type;
    private ArrayList<String> url = new ArrayList<>();

    @Override
    protected HistoryReportDetilsPresenter createPresenter() {
        return new HistoryReportDetilsPresenter();
    }

    @Override
    public void init() {
        // Null if the extra is missing, in which case initView would throw on its first getter.
        treatmentPrograms = (TreatmentPrograms) getIntent().getSerializableExtra("TreatmentPrograms");
    }

    @Override
    public void initView() {
        type = treatmentPrograms.getType();
        patientId = treatmentPrograms.getPatientId();
        // Type -1 requests no photos, so url stays empty and taps on the four report images open
        // nothing. Type 1 calls showFirstPhotos; any other value calls showFollowupPhotos.
        if (type != -1) {
            if (type == 1) {
                mPresenter.showFirstPhotos(patientId);
            } else {
                mPresenter.showFollowupPhotos(patientId);
            }
        }
        //展示脱发分型的图片时

        hairLossSortUrlList.add(treatmentPrograms.getHairLossSortUrl());
        Glide.with(this).load(treatmentPrograms.getHairLossSortUrl()).into(ivHairLossPic);
        // createDtm goes through Long.valueOf and is then formatted by TimeUtils.
        tvTime.setText(TimeUtils.getDateToString(Long.valueOf(treatmentPrograms.getCreateDtm())));
        tvHairSuggest.setText(treatmentPrograms.getGraphic());
        tvHairLossType.setText(DataConverter.getType(treatmentPrograms.getHairLossType()));
        // Html.fromHtml lets the degree and disease values take their own font color inside the
        // fixed sentence.
        tvHairDegree.setText(Html.fromHtml("脱发级别为<font color='#333333'>" + DataConverter.getHairLossDegree(treatmentPrograms.getHairLossDegree()) + "</font>,并伴有<font color='#333333'>" + DataConverter.getDisease(String.valueOf(treatmentPrograms.getHairLossDisease())) + "</font>"));
        // If the name is null or empty, the doctor view keeps its layout text.
        if (treatmentPrograms.getDocName() != null && !treatmentPrograms.getDocName().equals("")) {
            doctorName.setText("——" + treatmentPrograms.getDocName());
        }
        int followGapDay = UserCache.INSTANCE.getFollowGapDay();
        // The notice string is formatted with the follow-up gap in days taken from UserCache.
        tvSuggestHint.setText(ResourcesUtils.getString(R.string.notice, followGapDay));
    }

    @OnClick({R.id.iv_report1, R.id.iv_report2, R.id.iv_report3, R.id.iv_report4, R.id.iv_hair_loss_pic})
    public void onViewClicked(View view) {
        // Each report image maps to its slot in url, which setPhotosSuccess fills in the order
        // top, hairline, after, partial. For example, tapping iv_report3 opens the pager at index
        // 2, the after-view URL.
        switch (view.getId()) {
            case R.id.iv_report1:
                imageBrower(0, url);
                break;
            case R.id.iv_report2:
                imageBrower(1, url);
                break;
            case R.id.iv_report3:
                imageBrower(2, url);
                break;
            case R.id.iv_report4:
                imageBrower(3, url);
                break;
            case R.id.iv_hair_loss_pic:
                // The list holds the single URL added in initView, so index 0 is the only valid
                // position.
                if (hairLossSortUrlList.size()>0) {
                    imageBrower(0,hairLossSortUrlList);
                }
                break;
        }
    }

    /**
     * Although declared here, the field is initialized when the object is constructed, so it is
     * non-null when initView adds to it.
     */
    private ArrayList<String> hairLossSortUrlList =new ArrayList<>();
    /**
     * 打开图片查看器
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        // An empty list, when no photos were requested or the request failed, means the viewer is
        // not opened.
        if (urls.size()>0) {
            Log.e(TAG, "imageBrower: "+urls.get(0));
            Intent intent = new Intent(this, ImagePagerActivity.class);
            // The viewer gets the list and the starting position under the keys image_urls and
            // image_index.
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", position);
            startActivity(intent);
        }
    }

    @Override
    public void setPhotosSuccess(Patient patient) {
        // ivReport1 is checked as a sign that the views are bound before Glide loads into all
        // four. The url list is filled either way.
        if (ivReport1 != null) {
            Glide.with(this).load(patient.getTopViewUrl()).into(ivReport1);
            Glide.with(this).load(patient.getHairlineUrl()).into(ivReport2);
            Glide.with(this).load(patient.getAfterViewUrl()).into(ivReport3);
            Glide.with(this).load(patient.getPartialViewUrl()).into(ivReport4);
        }
        // Clearing before adding keeps the list at exactly four entries, so the click indices stay
        // correct after repeated responses.
        if (url.size() > 0) {
            url.clear();
        }
        url.add(patient.getTopViewUrl());
        url.add(patient.getHairlineUrl());
        url.add(patient.getAfterViewUrl());
        url.add(patient.getPartialViewUrl());
    }

    @Override
    public void setPhotosFails(String msg) {
        Log.e(TAG, "setPhotosFails: " + msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against this activity once
        // super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_history_report_detils;
    }

    @Override
    protected String setToolBarTitle() {
        return "问诊报告";
    }
}
