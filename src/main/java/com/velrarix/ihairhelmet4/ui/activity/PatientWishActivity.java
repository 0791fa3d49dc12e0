/*
 * Shows a list of UserWish items in a vertical RecyclerView. init creates mData before initView
 * hands it to WishesAdapter, and initData asks the presenter for the list. onGetWishListSuccess
 * then replaces the list's contents in place, so the adapter, which holds the same list, redraws
 * them.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.UserWish;
import com.velrarix.ihairhelmet4.ui.adapter.WishesAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.PatientWishPresenter;
import com.velrarix.ihairhelmet4.ui.view.PatientWishView;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者心意
 */
public class PatientWishActivity extends BaseActivity<PatientWishView, PatientWishPresenter>
        implements PatientWishView {
    @BindView(R.id.recycler_view_wish)
    RecyclerView mRecyclerView;

    private WishesAdapter mAdapter;
    private List<UserWish> mData;

    @Override
    public void init() {
        // Must run before initView, which passes this list to the adapter.
        mData = new ArrayList<>();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new WishesAdapter(mData, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mPresenter.getWishList();
    }

    @Override
    protected PatientWishPresenter createPresenter() {
        return new PatientWishPresenter();
    }

    @Override
    public void onGetWishListSuccess(List<UserWish> userWishes) {
        // Clears and refills the shared list instead of assigning a new one; addAll needs a
        // non-null list.
        mData.clear();
        mData.addAll(userWishes);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_patient_wish;
    }

    @Override
    protected String setToolBarTitle() {
        return "患者心意";
    }

}
