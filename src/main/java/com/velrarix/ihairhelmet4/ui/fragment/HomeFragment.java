package com.velrarix.ihairhelmet4.ui.fragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.manager.ImageLoaderManager;
import com.velrarix.ihairhelmet4.model.pojo.HomeBannerData;
import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;
import com.velrarix.ihairhelmet4.ui.activity.ClassificationActivity;
import com.velrarix.ihairhelmet4.ui.activity.MallMessageActivity;
import com.velrarix.ihairhelmet4.ui.activity.ProductDetailActivity;
import com.velrarix.ihairhelmet4.ui.activity.SearchActivity;
import com.velrarix.ihairhelmet4.ui.adapter.ProductListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.HomePresenter;
import com.velrarix.ihairhelmet4.ui.view.HomeView;
import com.velrarix.ihairhelmet4.util.GridItemDecoration;
import com.velrarix.ihairhelmet4.widget.StatusBarHeightView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop home tab: a banner, category shortcuts and a two-column product grid loaded page by page,
 * under a toolbar that fades in as the banner scrolls away.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.tv_return)
    ImageView tvReturn;
    @BindView(R.id.tv_remind)
    ImageView tvRemind;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.iv_helmet)
    ImageView ivHelmet;
    @BindView(R.id.ll_helmet)
    LinearLayout llHelmet;
    @BindView(R.id.iv_hair)
    ImageView ivHair;
    @BindView(R.id.ll_hair)
    LinearLayout llHair;
    @BindView(R.id.iv_health)
    ImageView ivHealth;
    @BindView(R.id.ll_health)
    LinearLayout llHealth;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recy_product)
    RecyclerView recyProduct;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.toolbar)
    StatusBarHeightView toolbar;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refreshHome;
    @BindView(R.id.tv_message_point)
    TextView tvMessagePoint;
    private List<HomeBannerData> bannerData = new ArrayList<>();
    private List<ProductData> productDatas = new ArrayList<>();
    private ProductListAdaptor productListAdaptor;
    /**
     * Product pages start at 1 here; onRefresh resets to 1 and onLoadMore advances by one.
     */
    private int page = 1;

    @Override
    public boolean isViewPagerFragment() {
        return true;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(getActivity())
                .setHorizontalSpan(R.dimen.common_vew_column_padding)
                .setVerticalSpan(R.dimen.common_vew_raw_padding)
                .setColorResource(R.color.line_view)
                .setShowLastLine(false)
                .build();
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyProduct.setHasFixedSize(true);
        // The grid sits inside the NestedScrollView, so the outer view does the scrolling and the
        // scroll listener is attached there, not to the list.
        recyProduct.setNestedScrollingEnabled(false);
        recyProduct.addItemDecoration(itemDecoration);
        recyProduct.setLayoutManager(gridLayoutManager);
        // The banner and the first product page are requested together; each result arrives
        // through its own success or fail callback.
        mPresenter.getBannerData();
        mPresenter.getProductData(page);
        // Pull-down refresh is off, so new pages come through load-more, which stays enabled.
        refreshHome.setEnableRefresh(false);

    }

    public void getMessageData() {

        mPresenter.getMessageData();
    }

    @Override
    public void initListener() {
        refreshHome.setOnRefreshListener(this);
        refreshHome.setOnLoadMoreListener(this);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e(TAG, "onScrollChange: oldScrollY" + oldScrollY + "scrollY" + scrollY);
                // The fade distance is the banner's bottom edge, so the toolbar is fully opaque
                // once the banner has scrolled out of view.
                int top = banner.getBottom();
                if (scrollY <= top) {
                    // With a banner bottom of 600 and scrollY 300 this gives 0.5 and an alpha of
                    // 127; 0f/0f is NaN, and casting NaN to int gives alpha 0.
                    float positiony = (float) scrollY / (float) top;
                    int mColor = (int) (positiony * 255);
                    toolbar.setBackgroundColor(Color.argb(mColor, 117, 171, 255));

                } else {
                    // Past the banner the toolbar stays at full opacity in the same colour.
                    toolbar.setBackgroundColor(Color.argb(0xFF, 117, 171, 255));

                }

            }
        });


    }

    /**
     * This fires only when the hidden state changes, so the badge count is refreshed each time the
     * tab is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getMessageData();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getProductListSuccess(List<ProductData> productData) {
        // The adapter gets the same list object, and load-more appends to it.
        productDatas = productData;
        productListAdaptor = new ProductListAdaptor(R.layout.item_product, productData);
        productListAdaptor.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                // The position indexes productDatas, so this list must stay in step with what the
                // grid shows.
                intent.putExtra("productId", productDatas.get(position).getId());
                startActivity(intent);
            }
        });
        recyProduct.setAdapter(productListAdaptor);
        refreshHome.finishRefresh();

    }

    @Override
    public void getBannerDataSuccess(List<HomeBannerData> bannerData) {
        this.bannerData = bannerData;
        // The second argument supplies the items; each one is drawn by the adapter below.
        banner.setData(R.layout.item_home_banner, bannerData, null);
        banner.setAdapter(new BGABanner.Adapter<View, HomeBannerData>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, HomeBannerData model, int position) {
                ImageView imageView = itemView.findViewById(R.id.imageView);
                ImageLoaderManager.LoadImage(getContext(), model.getImage(), imageView);
            }
        });
        banner.setDelegate(new BGABanner.Delegate<View, Object>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // The delegate receives Object, so the type check guards the cast before the id is
                // read.
                if (model instanceof HomeBannerData) {
                    HomeBannerData productData = (HomeBannerData) model;
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    intent.putExtra("productId", productData.getId());
                    startActivity(intent);
                }

            }
        });


    }

    @Override
    public void getProductListFail(String reason) {
        Log.e(TAG, "getProductListFail: " + reason);
    }

    @Override
    public void getBannerDataFail(String reason) {
        Log.e(TAG, "getBannerDataFail: " + reason);
    }

    @Override
    public void getMoreProductListSuccess(List<ProductData> productData) {
        // This appends to the list last passed to the adapter's constructor, and the adapter is
        // then told to redraw.
        this.productDatas.addAll(productData);
        // A page can arrive before the first list builds the adapter; the items are still kept,
        // but nothing is redrawn.
        if (productListAdaptor != null) {
            productListAdaptor.notifyDataSetChanged();
        }
        refreshHome.finishLoadMore();
    }

    @Override
    public void getMessageDataSuccess(MessageCount testMessageData1) {
        // getCount must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException on anything else. A count of 0 or less hides the badge.
        if (Integer.valueOf(testMessageData1.getCount()) > 0) {
            tvMessagePoint.setVisibility(View.VISIBLE);
            // A count of 150 shows "99+", while 7 shows "7".
            if (Integer.valueOf(testMessageData1.getCount()) > 99) {
                tvMessagePoint.setText("99+");
            } else {
                tvMessagePoint.setText(testMessageData1.getCount());
            }
        } else {
            tvMessagePoint.setVisibility(View.GONE);
        }


    }

    @Override
    public void getMessageDataFail(String reason) {
        Toast.makeText(getActivity(), reason, Toast.LENGTH_SHORT).show();
    }

    /**
     * ll_drug has no field in this class and is bound only for clicks.
     */
    @OnClick({R.id.tv_return, R.id.tv_remind, R.id.ll_helmet, R.id.ll_hair, R.id.ll_health, R.id.ll_other, R.id.rl_search, R.id.ll_drug})
    public void onViewClicked(View view) {
        // The classification intent is built up front and used only by the category cases;
        // "position" selects the starting category there.
        Intent intent = new Intent(getActivity(), ClassificationActivity.class);
        switch (view.getId()) {
            case R.id.tv_return:
                // The back icon closes the whole host activity.
                getActivity().finish();
                break;
            case R.id.tv_remind:
                //进入消息界面
                Intent intent2 = new Intent(getActivity(), MallMessageActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_helmet:
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.ll_hair:
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.ll_health:
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.ll_other:
                // "Other" opens index 4 and "drug" opens index 3, so the extras do not follow the
                // order of the cases.
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
            case R.id.ll_drug:
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            case R.id.rl_search:
                Intent intent1 = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getProductData(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number advances before the request is sent.
        page++;
        mPresenter.getProductData(page);

    }
}
