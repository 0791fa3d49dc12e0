/*
 * Shows a paged list of doctors in a SmartRefreshLayout. Pull-to-refresh resets the page counter
 * and requests page 0, and load-more raises the counter and requests that page. The presenter
 * answers through getDoctorsInfoSuccess, which replaces the list, or getMoreDoctorsInfoSuccess,
 * which appends, and calls stopRefresh to end both spinners. A child tap in a row opens that
 * doctor's homepage, and the toolbar's second title opens the doctor search.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;
import com.velrarix.ihairhelmet4.ui.adapter.ConsultDoctorListAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.RemoteConsultPresenter;
import com.velrarix.ihairhelmet4.ui.view.RemoteConsultView;
import com.velrarix.ihairhelmet4.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote consultation: the doctors that take consultations, ten a page (pull to refresh, load
 * more at the end); a doctor opens DoctorHomepageActivity, the second title the doctor search.
 */
public class RemoteConsultActivity extends BaseActivity<RemoteConsultView, RemoteConsultPresenter>
        implements RemoteConsultView, OnRefreshListener, OnLoadMoreListener {
    private final List<ConsultDoctor> mDoctorList = new ArrayList<>();
    private ConsultDoctorListAdapter mAdapter;
    private SmartRefreshLayout mRefresh;
    /**
     * The page last requested, starting at 0. After a refresh and two load-mores, the requests go
     * out for pages 0, 1 and 2.
     */
    private int mPage;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RemoteConsultActivity.class));
    }

    @Override
    protected RemoteConsultPresenter createPresenter() {
        return new RemoteConsultPresenter();
    }

    @Override
    protected int provideContentViewId() {
        // Reuses the search-results layout, which holds the recycler_view and refresh ids read in
        // initView.
        return R.layout.activity_search_doctor_result;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.remote_consult_legacy);
    }

    @Override
    protected String setToolBarSecondTitle() {
        return getString(R.string.search_legacy);
    }

    @Override
    public void onSecondTitleClicked() {
        SearchDoctorActivity.start(this);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        mRefresh = findViewById(R.id.refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConsultDoctorListAdapter(R.layout.inquiry_doctor_list_adapter, mDoctorList, this);
        // Fires on a child view of a row, not on the row itself. Position 2 opens the homepage of
        // the third doctor in mDoctorList.
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                DoctorHomepageActivity.start(this, mDoctorList.get(position).getDocId()));
        recyclerView.setAdapter(mAdapter);
        // The activity is both listeners, so a pull lands in onRefresh and a load-more in
        // onLoadMore.
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        // The first load asks for page 0 without touching mPage, which is already 0.
        mPresenter.getDoctorsInfo(0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 0;
        mPresenter.getDoctorsInfo(0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the call, so a load-more right after a refresh asks for page 1.
        mPage++;
        mPresenter.getDoctorsInfo(mPage);
    }

    @Override
    public void getDoctorsInfoSuccess(List<ConsultDoctor> data) {
        // Cleared first so a refresh does not stack pages. A null answer empties the list.
        mDoctorList.clear();
        if (data != null) mDoctorList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMoreDoctorsInfoSuccess(List<ConsultDoctor> data) {
        // Appends the new page after the rows already shown.
        if (data != null) mDoctorList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDoctorsInfoFail(String message) {
        T.showShort(this, message);
    }

    @Override
    public void stopRefresh() {
        // Ends both states, because the same callback serves a refresh and a load-more and either
        // may be running.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }
}
