/*
 * Shows a doctor's patient comments in a paged, pull-to-refresh list, together with a
 * single-choice row of rating tags and the overall score. The doctor id and score arrive as intent
 * extras read in init. initView builds the list and tags, and initData asks the presenter for page
 * 0 with ten items per page. Refresh resets the page to 0 and load-more advances it. The view
 * callbacks onRefreshCommentsList and onLoadMoreList edit mData in place, because the adapter
 * holds that same list, and a failed load steps the page back so the next load-more retries it.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;
import com.velrarix.ihairhelmet4.ui.adapter.CommentsAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.PatientEvaluationsPresenter;
import com.velrarix.ihairhelmet4.ui.view.PatientEvaluationsView;
import com.velrarix.ihairhelmet4.util.UnitUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 病友评论
 */
public class PatientEvaluationsActivity
        extends BaseActivity<PatientEvaluationsView, PatientEvaluationsPresenter>
        implements PatientEvaluationsView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.flow_evaluation_tag)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_overall_rating)
    TextView mTvOverAllRating;

    /**
     * Shared with CommentsAdapter. It is cleared or appended to but never reassigned, so
     * notifyDataSetChanged shows the new rows.
     */
    private List<DoctorDetailInfo.CommentsBean> mData;
    CommentsAdapter mAdapter;
    /**
     * Zero-based page index that starts at 0 by default; every request asks for ten comments.
     */
    private int mPage;
    private int mDocId;
    private double mScore;

    // 评分标签
    private String[] mEvaluationTags = {"全部评价(500)", "好评(1000)", "中评(20)", "差评(50)",
            "好评(1000)", "中评(20)", "差评(50)", "好评(1000)", "中评(20)", "差评(50)",
            "好评(1000)", "中评(20)", "差评(50)", "好评(1000)", "中评(20)", "差评(50)"
    };

    /**
     * The doctor id and score are stored under the keys docId and score, which init reads back.
     */
    public static void start(Context context, int docId, double score) {
        Intent intent = new Intent(context, PatientEvaluationsActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("score", score);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // Missing extras fall back to doctor id 0 and score 0.0.
        mDocId = getIntent().getIntExtra("docId", 0);
        mScore = getIntent().getDoubleExtra("score", 0.0);
    }

    @Override
    public void initView() {

        // 评论标签
        int length = mEvaluationTags.length;
        // subList over the full length copies every tag into a mutable ArrayList for the tag
        // adapter.
        List<String> tags = new ArrayList<>(Arrays.asList(mEvaluationTags).subList(0, length));

        // 评论列表
        mData = new ArrayList<>();
        mAdapter = new CommentsAdapter(mData, this);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // 设置Tag
        EvaluationTagAdapter evaluationTagAdapter = new EvaluationTagAdapter(tags);
        mFlowLayout.setAdapter(evaluationTagAdapter);
        // At most one tag can be selected, and index 0 is preselected, so the first tag starts
        // highlighted.
        mFlowLayout.setMaxSelectCount(1);
        evaluationTagAdapter.setSelectedList(0);

        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);

        // The score is formatted with %s, which uses Double.toString, so 4.5 prints as 4.5 and 5
        // prints as 5.0.
        mTvOverAllRating.setText(String.format("综合评分\n%s", mScore));

    }

    @OnClick(R.id.ll_expand_tag)
    public void click(View view) {
        ViewGroup.LayoutParams layoutParams = mFlowLayout.getLayoutParams();

        // A height of exactly 78dp marks the collapsed state. At that height the tags expand to
        // their full wrapped height; otherwise they collapse to 78dp, so any other starting height
        // makes the first click collapse them.
        if (layoutParams.height == UnitUtils.dip2px(this, 78)) {
            mTvExpand.setText("收起");
            mIvExpand.setImageResource(R.drawable.arrow_top);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            mTvExpand.setText("展开");
            mIvExpand.setImageResource(R.drawable.arrow_bottom);
            layoutParams.height = UnitUtils.dip2px(this, 78);
        }
        // The params object is changed in place, and setLayoutParams is what triggers a new layout
        // with the new height.
        mFlowLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected PatientEvaluationsPresenter createPresenter() {
        return new PatientEvaluationsPresenter();
    }

    @Override
    public void initData() {
        // mPage is still 0 here, so the first screen loads the first ten comments.
        mPresenter.getEvaluationList(mDocId, mPage, 10);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_patient_evaluations;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.patient_comment);
    }

    @Override
    public void onRefreshCommentsList(List<DoctorDetailInfo.CommentsBean> comments) {
        // A null list is ignored and leaves the current rows; an empty list clears them.
        if (comments != null) {
            mData.clear();
            mData.addAll(comments);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreList(List<DoctorDetailInfo.CommentsBean> comments) {
        if (comments != null) {
            // An empty page means there are no more comments, so a toast is shown and the list is
            // left as is, while mPage keeps its advanced value.
            if (comments.isEmpty()) {
                Toast.makeText(this, "没有更多评论", Toast.LENGTH_SHORT).show();
            } else {
                mData.addAll(comments);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void stopRefreshAndLoad() {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }

    @Override
    public void onLoadCommentsError(String msg) {
        // Undoes the increment made by onLoadMore. For example, a failed request for page 3 sets
        // mPage back to 2, so the next load-more asks for page 3 again; at page 0 it stays 0.
        if (mPage > 0) {
            --mPage;
        }
        // Both indicators are stopped because the failed request may have come from either the
        // refresh or the load-more gesture.
        stopRefreshAndLoad();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ++mPage;
        mPresenter.getEvaluationList(mDocId, mPage, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging, so later load-more calls continue from page 1.
        mPage = 0;
        mPresenter.getEvaluationList(mDocId, mPage, 10);
    }

    /**
     * Inflates one item_evaluation_tag TextView per tag string. Being a static nested class, it
     * holds no reference to the activity.
     */
    static class EvaluationTagAdapter extends TagAdapter<String> {
        EvaluationTagAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_evaluation_tag, parent, false);
            tv.setText(s);
            return tv;
        }
    }
}
