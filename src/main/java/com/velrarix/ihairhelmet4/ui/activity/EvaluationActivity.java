/*
 * Shows the user's follow-up evaluations as a list, or an empty-state view when there are none.
 * The presenter is asked for data in initView and answers through upDataView, which reverses the
 * results and builds the adapter. Tapping one of the four image slots in an item gathers that
 * slot's image from every evaluation, along with each evaluation's date, and opens the detail
 * screen at the tapped position.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojoVO.FollowUpV0sResult;
import com.velrarix.ihairhelmet4.ui.adapter.EvaluationListAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.EvaluationPresenter;
import com.velrarix.ihairhelmet4.ui.view.EvaluationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EvaluationActivity extends BaseActivity<EvaluationView, EvaluationPresenter> implements EvaluationView {

    @BindView(R.id.rc_evaluation)
    RecyclerView rcEvaluation;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private static final String TAG = "EvaluationActivity";


    /**
     * 初始化一些View的方法
     */
    @Override
    public void initView() {
        // Only starts the load, and the results arrive later through upDataView.
        mPresenter.initData();
    }

    /**
     * 设置标题
     */
    @Override
    protected String setToolBarTitle() {
        return getString(R.string.effect_evaluation);
    }

    /**
     * 提供总的界面id
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected EvaluationPresenter createPresenter() {
        return new EvaluationPresenter();
    }

    @Override
    public void upDataView(List<FollowUpV0sResult> followUpV0sResults) {
        Log.e(TAG, "upDataView: "+followUpV0sResults.size() );
        // With no results the list is hidden and the empty view is shown, and no adapter is
        // installed.
        if (followUpV0sResults.size()==0){
            rcEvaluation.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // The list is reversed in place, so both the adapter and the click handler see the same
        // reversed order, for example A, B, C becomes C, B, A.
        Collections.reverse(followUpV0sResults);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcEvaluation.setLayoutManager(manager);
        EvaluationListAdapter adapter = new EvaluationListAdapter(R.layout.item_evaluation, followUpV0sResults, this);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds parallel lists, one entry per evaluation, so the detail screen can page
                // through the same view across all visits, with position as the start.
                ArrayList<String> pictureUrl = new ArrayList<>();
                ArrayList<String> time = new ArrayList<>();
                int type = 0;
                for (int i = 0; i < followUpV0sResults.size(); i++) {
                    // The tapped view id picks which of the four image URLs to collect, and type
                    // records it as 1 to 4. An unmatched id leaves type 0 and no URLs while dates
                    // are still added.
                    switch (view.getId()) {
                        case R.id.img_evaluation1:
                            pictureUrl.add(followUpV0sResults.get(i).getTopViewUrl());
                            type=1;
                            break;
                        case R.id.img_evaluation2:
                            pictureUrl.add(followUpV0sResults.get(i).getHairlineUrl());
                            type=2;
                            break;
                        case R.id.img_evaluation3:
                            pictureUrl.add(followUpV0sResults.get(i).getAfterViewUrl());
                            type=3;
                            break;
                        case R.id.img_evaluation4:
                            pictureUrl.add(followUpV0sResults.get(i).getPartialViewUrl());
                            type=4;
                            break;
                    }
                    // Date(long) takes epoch milliseconds, and the date is formatted in the
                    // device's default time zone, so 0 becomes 1970-01-01 in UTC.
                    Date date = new Date(followUpV0sResults.get(i).getCreateDtm());
                    SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
                    time.add(sfd.format(date));
                }
                // The extra keys picUrl, time, type and position must match what the detail
                // activity reads.
                Intent intent = new Intent(EvaluationActivity.this, EvaluationDetailsActivity.class);
                intent.putStringArrayListExtra("picUrl", pictureUrl);
                intent.putStringArrayListExtra("time", time);
                intent.putExtra("type", type);
                intent.putExtra("position", position);

                startActivity(intent);
            }
        });
        rcEvaluation.setAdapter(adapter);
    }
}
