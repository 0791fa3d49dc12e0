/*
 * Shows a paged list of report records that the presenter fetches. The first response replaces the
 * list and builds the adapter, or shows the empty view when there are no items. Load-more
 * increments the page number and appends later responses to the same list object. A failure rolls
 * that page number back. Tapping an item's child view opens the detail screen with that record.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;
import com.velrarix.ihairhelmet4.ui.adapter.HistoryReportListAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.HistoryReportPresenter;
import com.velrarix.ihairhelmet4.ui.view.HistoryReportView;
import com.velrarix.ihairhelmet4.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class HistoryReportActivity extends BaseActivity<HistoryReportView, HistoryReportPresenter> implements HistoryReportView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rc_history_report)
    RecyclerView rcHistoryReport;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.lv_empty)
    LinearLayout lvEmpty;

    /**
     * Zero-based page index. onLoadMore increments it before each request, and getReportFail
     * undoes the step.
     */
    int page = 0;
    private HistoryReportListAdapter adapter;
    private List<TreatmentPrograms> treatmentPrograms = new ArrayList<>();

    @Override
    protected HistoryReportPresenter createPresenter() {
        return new HistoryReportPresenter();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcHistoryReport.setLayoutManager(manager);
        rcHistoryReport.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider));
        // The first page's result arrives in getReportSussess.
        mPresenter.getReportList(page);
    }

    @Override
    public void initListener() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
    }

    @Override
    public void getReportSussess(TreatmentProgramsVO treatmentProgramsVO) {
        // A null list is treated as empty, so the empty view is shown and size() has a list to
        // call on.
        treatmentPrograms = treatmentProgramsVO.getList() != null ? treatmentProgramsVO.getList() : new ArrayList<TreatmentPrograms>();
        if (treatmentPrograms.size() != 0) {
            // The adapter wraps this exact list object, which is why appends in
            // getReportMoreSussess followed by notifyDataSetChanged show up.
            adapter = new HistoryReportListAdapter(R.layout.adapter_history_report_item, treatmentPrograms, this);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(HistoryReportActivity.this, HistoryReportDetilsActivity.class);
                    // position indexes treatmentPrograms, the same list behind the adapter, so it
                    // matches the tapped row. The record is passed as a Serializable extra, which
                    // the detail screen reads under the same key.
                    intent.putExtra("TreatmentPrograms", treatmentPrograms.get(position));
                    startActivity(intent);
                }
            });
            rcHistoryReport.setAdapter(adapter);
            rcHistoryReport.setVisibility(View.VISIBLE);
            lvEmpty.setVisibility(View.GONE);
        } else {
            rcHistoryReport.setVisibility(View.GONE);
            lvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getReportMoreSussess(TreatmentProgramsVO treatmentProgramsVO) {
        // A null list from a later page is read as the end of data, and the footer switches to its
        // no-more state. An empty non-null list is appended and treated as a normal load.
        if (treatmentProgramsVO.getList() != null) {
            treatmentPrograms.addAll(treatmentProgramsVO.getList());
            // The adapter only exists if the first page had items. Otherwise the rows are added to
            // the list without any adapter to notify.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getReportFail(String s) {
        // Undoes onLoadMore's increment so the next load-more asks for the same page again. For
        // example, if page 2 fails, page goes back to 1 and the next swipe requests 2 again. The
        // guard keeps page at 0 when the first request fails.
        if (page > 0) {
            page = page - 1;
        }
        // Ends the load-more footer and marks the load as failed.
        refresh.finishLoadMore(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_history_report;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.report_history);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page + 1;
        mPresenter.getReportList(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only ends the refresh indicator. No request is made and page is not reset.
        refresh.finishRefresh();
    }
}
