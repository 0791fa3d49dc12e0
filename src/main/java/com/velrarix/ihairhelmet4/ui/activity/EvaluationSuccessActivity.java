/*
 * The static start method packs the doctor's id, name and hospital into the intent, and initData
 * reads them back into fields. A tap on the send-wish view hands the same three values to
 * SendWishActivity and closes this screen. Any other click goes to the base activity's onClick.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.EvaluationSuccessPresenter;
import com.velrarix.ihairhelmet4.ui.view.EvaluationSuccessView;

/**
 * Shown once a consultation has been evaluated; "send a wish" opens SendWishActivity for the same
 * doctor (docId, docName, docHospital as ConsultEvaluationActivity hands them on).
 */
public class EvaluationSuccessActivity extends BaseActivity<EvaluationSuccessView, EvaluationSuccessPresenter> implements EvaluationSuccessView {
    private String mDocId;
    private String mDocName;
    private String mDocHospital;

    /**
     * The extra keys here must match the ones read in initData, or the fields come back null.
     */
    public static void start(Context context, String docId, String docName, String docHospital) {
        Intent intent = new Intent(context, EvaluationSuccessActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("docName", docName);
        intent.putExtra("docHospital", docHospital);
        context.startActivity(intent);
    }

    @Override
    protected EvaluationSuccessPresenter createPresenter() {
        return new EvaluationSuccessPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluation_success;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.evaluation_success_legacy);
    }

    @Override
    public void initData() {
        // Each field is null if the extra was left out; the values are passed on without checks.
        mDocId = getIntent().getStringExtra("docId");
        mDocName = getIntent().getStringExtra("docName");
        mDocHospital = getIntent().getStringExtra("docHospital");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_send_wish) {
            SendWishActivity.start(this, mDocId, mDocName, mDocHospital);
            // finish is called after starting the next screen, so back from SendWishActivity does
            // not return here.
            finish();
            // The return keeps the base handler from also acting on this tap.
            return;
        }
        super.onClick(v);
    }
}
