/*
 * Lists the products of one category in a two-column grid with pull-to-refresh and load-more. The
 * category id comes from the newInstance arguments. initView requests a page through
 * ClassificationPresenter, which reports back via getProductListSuccess or
 * getMoreProductListSuccess. page tracks the last page asked for: refresh resets it to 1 and
 * load-more adds 1, so two load-mores after the first load ask for pages 2 and 3.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.LayoutInflater;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;
import com.velrarix.ihairhelmet4.ui.activity.ProductDetailActivity;
import com.velrarix.ihairhelmet4.ui.adapter.ProductListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.ClassificationPresenter;
import com.velrarix.ihairhelmet4.ui.view.ClassificationView;
import com.velrarix.ihairhelmet4.util.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassificationFragment extends BaseFragment<ClassificationView, ClassificationPresenter> implements ClassificationView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recy_classification)
    RecyclerView recyClassification;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.refresh_classification)
    SmartRefreshLayout refreshClassification;
    int productCategoryId;
    int page = 1;
    private List<ProductData> productDatas=new ArrayList<>();
    private ProductListAdaptor productListAdaptor;

    /**
     * Stores the id under "productCategoryId", the key that init reads.
     */
    public static final ClassificationFragment newInstance(int id) {
        ClassificationFragment newFragment = new ClassificationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productCategoryId", id);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public void init() {
        // A missing key yields 0 as the category id.
        productCategoryId = getArguments().getInt("productCategoryId");
    }

    @Override
    protected ClassificationPresenter createPresenter() {
        return new ClassificationPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_classification;
    }

    @Override
    public void initView(View view) {


        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // Spacing comes from dimension resources and is drawn in white, with no line under the
        // last row.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(getActivity())
                .setHorizontalSpan(R.dimen.common_vew_column_padding)
                .setVerticalSpan(R.dimen.common_vew_raw_padding)
                .setColorResource(R.color.white)
                .setShowLastLine(false)
                .build();

        recyClassification.addItemDecoration(gridItemDecoration);
        recyClassification.setLayoutManager(gridLayoutManager);


        // Makes the first request for the category with the current page, which is 1 on first
        // creation.
        mPresenter.getProductList(productCategoryId, page);
    }

    @Override
    public void initListener() {
        refreshClassification.setOnRefreshListener(this);
        refreshClassification.setOnLoadMoreListener(this);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void getProductListSuccess(List<ProductData> productData) {
        // A fresh load replaces the whole list and adapter. productDatas now refers to the list
        // object handed to the adapter, so appends in getMoreProductListSuccess reach it before
        // notifyDataSetChanged.
        productDatas=productData;
        productListAdaptor = new ProductListAdaptor(R.layout.item_product, productData);
        // Clicks open the product detail screen with that item's id as "productId"; positions
        // index the list captured here, which later appends extend.
        productListAdaptor.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
            intent.putExtra("productId", productData.get(position).getId());
            startActivity(intent);
        });
        // The adapter shows this view when the list is empty.
        productListAdaptor.setEmptyView(LayoutInflater.from(recyClassification.getContext()).inflate(R.layout.empty_product, recyClassification, false));
        recyClassification.setAdapter(productListAdaptor);
        // Ends the pull-to-refresh animation started by onRefresh.
        refreshClassification.finishRefresh();
    }

    @Override
    public void getMoreProductListSuccess(List<ProductData> productData) {
        productDatas.addAll(productData);
        productListAdaptor.notifyDataSetChanged();
        // Ends the load-more animation started by onLoadMore.
        refreshClassification.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getProductList(productCategoryId, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page = page + 1;
        mPresenter.getProductList(productCategoryId, page);
    }
}
