/*
 * Shows a paged list of PointRecord.ListBean entries in a RecyclerView wrapped in a
 * SmartRefreshLayout, and loads the data through MallCreditPresenter. init turns the "position"
 * argument into a type code that is sent with every request. initView sets up the list and asks
 * for the first page; a pull-to-refresh resets the page to 0, and load-more moves it forward. The
 * presenter reports back through three callbacks: a success replaces the adapter, a "more" success
 * appends rows, and a failure rolls the page back.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.LayoutInflater;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.PointRecord;
import com.velrarix.ihairhelmet4.ui.adapter.MallCreditAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.MallCreditPresenter;
import com.velrarix.ihairhelmet4.ui.view.MallCreditView;
import com.velrarix.ihairhelmet4.util.T;

import java.util.List;

public class MallCreditFragment extends BaseFragment<MallCreditView, MallCreditPresenter> implements MallCreditView, OnRefreshListener, OnLoadMoreListener {
    private int position;
    /**
     * A position of 0 gives type 4 and a position of 1 gives type 3; any other position leaves
     * type at its default of 0.
     */
    private int type ;
    @BindView(R.id.recy_remind_community)
    RecyclerView recyRemindCommunity;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private MallCreditAdapter mallCreditAdapter;
    /**
     * getMallCreditMoreSuccess appends to this list and then notifies the adapter that was built
     * from it.
     */
    private List<PointRecord.ListBean> pointRecords;

    @Override
    protected MallCreditPresenter createPresenter() {
        return new MallCreditPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mall_credit;
    }


    /**
     * Zero-based index of the last requested page. It is raised before each load-more request and
     * lowered again if that request fails.
     */
    int page = 0;

    @Override
    public void init() {
        // The fragment's arguments must be set; Bundle.getInt returns 0 when the key is absent,
        // which selects type 4.
        position = getArguments().getInt("position");
        switch (position) {
            case 0:
                type = 4;
                break;
            case 1:
                type = 3;

                break;
        }
    }

    @Override
    public void initView(View view) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.omment_divider);
        dividerItemDecoration.setDrawable(drawable);
        recyRemindCommunity.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyRemindCommunity.setLayoutManager(layoutManager);
        // The first request uses page 0 together with the type chosen in init.
        mPresenter.getMallCreditData(page, type);
    }

    @Override
    public void initListener() {

        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
    }

    @Override
    public void getMallCreditSuccess(PointRecord pointRecord) {
        // A null response keeps the previous list, which may itself be null, and the adapter is
        // still rebuilt around it.
        if (pointRecord != null) pointRecords = pointRecord.getList();
        mallCreditAdapter = new MallCreditAdapter(R.layout.item_mall_credit, pointRecords, type);
        // The empty_list layout is shown in place of rows when the list has no entries.
        mallCreditAdapter.setEmptyView(LayoutInflater.from(recyRemindCommunity.getContext()).inflate(R.layout.empty_list, recyRemindCommunity, false));
        recyRemindCommunity.setAdapter(mallCreditAdapter);
        refresh.finishRefresh();

    }

    @Override
    public void getMallCreditFail(String reason) {
        T.showShort(getActivity(), reason);
        refresh.finishRefresh();
        // A page above 0 means a load-more request failed. Stepping back lets the next load-more
        // retry the same page: if page 2 fails, page becomes 1, and the next load-more asks for
        // page 2 again.
        if (page > 0) {
            page = page - 1;
            refresh.finishLoadMore(false);
        }
    }

    @Override
    public void getMallCreditMoreSuccess(PointRecord pointRecord) {
            // An empty page ends paging by showing the no-more-data footer; pointRecord is
            // dereferenced here without a null check.
            if (pointRecord.getList().size() > 0) {
                pointRecords.addAll(pointRecord.getList());
                mallCreditAdapter.notifyDataSetChanged();
                refresh.finishLoadMore();
            }else {
                refresh.finishLoadMoreWithNoMoreData();
            }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        mPresenter.getMallCreditData(page,type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Paging starts only once the first page has rows; otherwise the footer is marked as
        // having no more data and no request is sent.
        if (pointRecords != null&&pointRecords.size()>0) {
            page = page + 1;
            mPresenter.getMallCreditData(page,type);
        } else {
            refresh.finishLoadMoreWithNoMoreData();

        }
    }
}
