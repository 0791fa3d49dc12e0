/*
 * Lists the doctor search results passed in from SearchDoctorActivity and pages through more of
 * them with the same keyword. mStart holds the offset sent to SearchDoctorPresenter:
 * pull-to-refresh resets it to 0, and load-more adds 10. onSearchResult clears the list only for
 * offset 0, so later pages append. onComplete ends the refresh and load-more indicators after each
 * request.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;
import com.velrarix.ihairhelmet4.ui.adapter.ConsultDoctorListAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.SearchDoctorPresenter;
import com.velrarix.ihairhelmet4.ui.view.SearchDoctorView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultDoctorActivity extends BaseActivity<SearchDoctorView, SearchDoctorPresenter>
        implements SearchDoctorView, OnLoadMoreListener, OnRefreshListener{

    public static void start(Context context, List<ConsultDoctor> doctorList, String condition){
        Intent intent = new Intent(context, SearchResultDoctorActivity.class);
        // The cast needs the caller's list to be an ArrayList at runtime so it travels as a
        // Serializable extra; any other List type throws ClassCastException.
        intent.putExtra("doctorResult", (ArrayList) doctorList);
        intent.putExtra("condition", condition);
        context.startActivity(intent);
    }
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    ConsultDoctorListAdapter mAdapter;

    private List<ConsultDoctor> mDoctorList;
    String mCondition;
    private int mStart;

    @Override
    public void init() {
        super.init();
        // The adapter is created empty; initView fills it with mDoctorList after attaching it.
        mAdapter = new ConsultDoctorListAdapter(R.layout.inquiry_doctor_list_adapter, null,
                this);
        mDoctorList = (List<ConsultDoctor>) getIntent().getSerializableExtra("doctorResult");
        // A missing extra becomes an empty list, so the later clear, addAll and get calls work on
        // it.
        mDoctorList = mDoctorList == null ? new ArrayList<>() : mDoctorList;
        mCondition = getIntent().getStringExtra("condition");
    }

    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.replaceData(mDoctorList);
        mRefresh.setOnLoadMoreListener(this);
        mRefresh.setOnRefreshListener(this);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses mDoctorList, the same list handed to the adapter, so position matches the
                // tapped row.
                DoctorHomepageActivity.start(SearchResultDoctorActivity.this,
                        mDoctorList.get(position).getDocId());
        }});
    }

    @Override
    protected String setToolBarTitle() {
        return "搜索结果";
    }

    private void finishLoadAndRefresh(){
        mRefresh.finishLoadMore();
        mRefresh.finishRefresh();
    }

    @Override
    protected SearchDoctorPresenter createPresenter() {
        return new SearchDoctorPresenter();
    }

    @Override
    public void onSecondTitleClicked() {
        finish();
    }

    @Override
    public void onSearchResult(List <ConsultDoctor> list, String key, int start) {
        // Offset 0 means a refresh, so the old rows are dropped first. For example, a first page
        // of 10 followed by a load-more at start 10 appends to give 20 rows.
        if (start == 0){
            mDoctorList.clear();
        }
        mDoctorList.addAll(list);
        mAdapter.replaceData(mDoctorList);
    }

    @Override
    public void onSearchError(String msg) {

    }

    @Override
    public void onComplete() {
        // The same callback ends either operation, so both indicators are stopped.
        finishLoadAndRefresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_doctor_result;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mStart begins at 0 even though the first page came from the previous screen, so the
        // first load-more asks for offset 10.
        mStart += 10;
        mPresenter.searchDoctor(mCondition, mStart);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mStart = 0;
        mPresenter.searchDoctor(mCondition, mStart);
    }
}
