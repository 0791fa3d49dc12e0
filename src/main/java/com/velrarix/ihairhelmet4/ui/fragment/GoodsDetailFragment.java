/*
 * Shows one product's detail page inside ProductDetailActivity. It asks its presenter for the
 * product by the category id passed in its arguments, then fills a banner, a web view of the
 * introduction, the name, the memo and the price and spec lines of the selected SKU. The selection
 * is held as arrayIndex, a position in the sorted SKU list, with num as the quantity. The spec
 * dialog's callbacks change these, redraw the price lines, and then either add to the cart through
 * the presenter or start CommitOrderActivity. Scroll and page-switch listeners drive the host
 * activity's title alpha, tabs and pager swiping, so they cast getActivity() to
 * ProductDetailActivity, which must be the host.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.manager.ImageLoaderManager;
import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.OrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ProductDetailData;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.model.pojo.SkuBean;
import com.velrarix.ihairhelmet4.ui.activity.CommitOrderActivity;
import com.velrarix.ihairhelmet4.ui.activity.ProductDetailActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.GoodsDetailPresenter;
import com.velrarix.ihairhelmet4.ui.view.GoodsDetailView;
import com.velrarix.ihairhelmet4.ui.view.dialog.CheckInchDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.ProductParameterDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.util.UnitUtils;
import com.velrarix.ihairhelmet4.widget.ScrollWebView;
import com.ysnows.page.Page;
import com.ysnows.page.PageBehavior;
import com.ysnows.page.PageContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class GoodsDetailFragment extends BaseFragment<GoodsDetailView, GoodsDetailPresenter> implements GoodsDetailView, CheckInchDialog.OnItemClickListener, CheckInchDialog.OnSelectedCompleteLinstener {

    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.pageOne)
    Page pageOne;
    @BindView(R.id.webview)
    ScrollWebView webview;
    @BindView(R.id.container)
    PageContainer container;
    @BindView(R.id.ll_product_type)
    LinearLayout llProductType;
    @BindView(R.id.ll_product_parameters)
    LinearLayout llProductParameters;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_info)
    TextView tvProductInfo;
    @BindView(R.id.tv_product_parse)
    TextView tvProductParse;
    @BindView(R.id.tv_select_product_type)
    TextView tvSelectProductType;
    @BindView(R.id.tv_product_purchase_parse)
    TextView tvProductPurchaseParse;


    /**
     * Large image URLs of the product, rebuilt on each successful load and handed to the banner.
     */
    private ArrayList<String> bannerData = new ArrayList<>();
    private CheckInchDialog checkInchDialog;
    private TipDialog tipDialog;
    /**
     * Null until the presenter reports success, so the click paths, showCheckInchDialog, addCar
     * and buyNow check it before reading SKUs.
     */
    private ProductDetailData productDetailData;
    /**
     * Read from the arguments in init and sent to the presenter in onViewCreated.
     */
    private int productCategoryId;
    private ProductParameterDialog productParameterDialog;

    /**
     * 产品属性选择数组所有属性索引
     */
    private int arrayIndex = 0;
    /**
     * 产品数量
     */
    private int num = 1;

    private boolean isAllowInterceptTouch = true;

    /**
     * Activity实例化Fragment
     *
     * @param productCategoryId
     * @return
     */
    public static final GoodsDetailFragment newInstance(int productCategoryId) {

        // The id goes into the argument bundle rather than a field, so a fragment recreated by the
        // system still gets it back in init().
        GoodsDetailFragment goodsDetailFragment = new GoodsDetailFragment();

        Bundle bundle = new Bundle();

        Log.e(TAG, "newInstance: " + productCategoryId);
        bundle.putInt("productCategoryId", productCategoryId);

        goodsDetailFragment.setArguments(bundle);

        return goodsDetailFragment;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    public void init() {
        // Requires the fragment to have been built by newInstance, because getArguments() is
        // otherwise null and this throws; a bundle without the key yields 0.
        productCategoryId = getArguments().getInt("productCategoryId");
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    public void initView(View view) {
        /**
         * 处理内部滚动
         */
        pageOne.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e(TAG, "onScrollChange: oldScrollY" + oldScrollY + "scrollY" + scrollY);
                // Fades the host's title bar in over the first 100 pixels of scroll: scrollY 50
                // gives alpha 0.5, and anything past 100 stays at 1.0. The value is both stored as
                // the activity's lastAlpha and applied.
                float currentAlpha = 1.0f;
                if (scrollY <= 100) {
                    currentAlpha = (float) scrollY / 100;
                }
                ((ProductDetailActivity) getActivity()).lastAlpha = currentAlpha;

                ((ProductDetailActivity) getActivity()).exchangeAlpha(currentAlpha);

            }
        });

    }

    /**
     * 处理webView
     *
     * @param content
     */
    private void initWebView(final String content) {
        //声明WebSettings子类
        WebSettings webSettings = webview.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        //如要要支持滚动条，必须添加以下两个方法
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);

        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.setWebViewClient(new WebViewClient());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Wraps the HTML fragment in a page whose CSS forces the body and every img to full width
        // with no border, margin or padding, so wide pictures fit the screen width.
        String data="<html><body margin=0;padding=0><style>body,img{ width:100% !important;border:0;margin:0;padding:0;}</style>"+content+"</body></html>";
        // With a null base URL the page loads as about:blank, so only absolute URLs inside the
        // content resolve.
        webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once the content has loaded, the web view is measured again with unspecified
                // width and height, so its measured size reflects the loaded content rather than
                // the empty page.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                //重新测量
                if(webview!=null){
                    // The field can be null by then because unbind() sets it to null when the view
                    // goes away, while loading may finish later.
                    webview.measure(w, h);
                }
            }
        });
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        // Only the top-of-page callback changes state, by clearing isAllowInterceptTouch; the
        // other two callbacks only log positions.
        webview.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                Log.e(TAG, "onPageEnd: " + l + "," + t + "," + oldl + "," + oldt);

            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                Log.e(TAG, "onPageTop: " + l + "," + t + "," + oldl + "," + oldt);
                isAllowInterceptTouch = false;
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                Log.e(TAG, "onScrollChanged: " + l + "," + t + "," + oldl + "," + oldt);

            }
        });

    }

    /**
     * 获取商品信息
     *
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter reports back through getGoodsDetailDataSuccess or getGoodsDetailDataFail.
        mPresenter.getGoodsDetailData(productCategoryId);

        // When the container moves to its lower page, the host's tabs hide, its second title shows
        // and its view pager stops swiping; toTop restores all three.
        container.setOnPageChanged(new PageBehavior.OnPageChanged() {
            @Override
            public void toTop() {
                ((ProductDetailActivity) getActivity()).tabs.setVisibility(View.VISIBLE);
                ((ProductDetailActivity) getActivity()).tvProductDetailTitleSceond.setVisibility(View.GONE);
                ((ProductDetailActivity) getActivity()).viewpager.setScroll(true);

            }

            @Override
            public void toBottom() {
                ((ProductDetailActivity) getActivity()).tabs.setVisibility(View.GONE);
                ((ProductDetailActivity) getActivity()).tvProductDetailTitleSceond.setVisibility(View.VISIBLE);
                ((ProductDetailActivity) getActivity()).viewpager.setScroll(false);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses and drops every dialog the fragment holds. With checkInchDialog null, the next
        // showCheckInchDialog builds a fresh one.
        if (checkInchDialog != null) {
            checkInchDialog.dissmiss();
            checkInchDialog = null;
        }
        if (productParameterDialog != null) {
            productParameterDialog.dismiss();
            productParameterDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }


    @Override
    public void getGoodsDetailDataSuccess(ProductDetailData entity) {
        // Keeps the entity for later clicks. initArrayIndex must run before updataProductInfo
        // because it sorts the SKUs and picks the index that the price lines read.
        productDetailData = entity;
        // Clearing first stops a repeated load from appending a second copy of the images.
        bannerData.clear();
        for (int i = 0; i < entity.getProductImages().size(); i++) {
            bannerData.add(entity.getProductImages().get(i).getLarge());

        }
        getBannerDataSuccess(bannerData);
        initWebView(entity.getIntroduction());
        tvProductName.setText(entity.getName());
        tvProductInfo.setText(entity.getMemo());
        initArrayIndex(entity);
        updataProductInfo();
    }

    /**
     * 初始化默认的索引
     *
     * @param productDetailData
     */
    private void initArrayIndex(ProductDetailData productDetailData) {
        // Sorts the SKU list by SkuBean's natural ordering before the search, so the chosen index
        // is a position in sorted order; the dialog, cart and order code index into that same
        // order.
        Collections.sort(productDetailData.getSkuVos());
        // The last SKU flagged as default wins. If none is flagged, arrayIndex keeps its previous
        // value, which is 0 on a first load. Example: flags false, true, true give 2.
        for (int i = 0; i < productDetailData.getSkuVos().size(); i++) {
            if (productDetailData.getSkuVos().get(i).isIsDefault()) {
                arrayIndex = i;

            }
        }


    }

    /**
     * 更新产品属性信息
     */
    private void updataProductInfo() {
        // Precondition: the SKU list is non-empty and arrayIndex lies within it. A -1 from a
        // caller falls back to the first SKU.
        if (arrayIndex == -1) {
            //默认第0个属性
            arrayIndex = 0;
        }
        ;
        // A nonzero exchange point count adds a points part after the market price, e.g. 200
        // points give the formatted price, the yuan sign, then '+200' and the points word; at 0
        // only the price and the yuan sign show.
        if (productDetailData.getSkuVos().get(arrayIndex).getExchangePoint() != 0) {
            tvProductParse.setText(UnitUtils.formatFloat(productDetailData.getSkuVos().get(arrayIndex).getMarketPrice()) + "元+" + productDetailData.getSkuVos().get(arrayIndex).getExchangePoint() + "积分");
        } else {
            tvProductParse.setText(UnitUtils.formatFloat(productDetailData.getSkuVos().get(arrayIndex).getMarketPrice()) + "元");
        }

        // Strikes through the second label, which shows getPrice() as the original price; setFlags
        // replaces any other flags on that paint.
        tvProductPurchaseParse.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvProductPurchaseParse.setText("原价：" + UnitUtils.formatFloat(productDetailData.getSkuVos().get(arrayIndex).getPrice()) + "元");

        StringBuilder stringBuilder = new StringBuilder();

        // Joins the SKU's spec values with two spaces and no trailing separator, e.g. values Red
        // and XL become 'Red  XL'. An empty list leaves only the prefix.
        for (int index = 0; index < productDetailData.getSkuVos().get(arrayIndex).getSpecificationValues().size(); index++) {
            if (index == productDetailData.getSkuVos().get(arrayIndex).getSpecificationValues().size() - 1) {
                stringBuilder.append(productDetailData.getSkuVos().get(arrayIndex).getSpecificationValues().get(index).getValue());

            } else {
                stringBuilder.append(productDetailData.getSkuVos().get(arrayIndex).getSpecificationValues().get(index).getValue() + "  ");
            }

        }

        tvSelectProductType.setText("规格 " + stringBuilder.toString());
    }

    @Override
    public void getGoodsDetailDataFail(String info) {
        // Shows the error text with one confirm button, and confirming finishes the host activity.
        tipDialog = new TipDialog(getActivity(), info, getString(R.string.confirm));
        tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int position) {
                getActivity().finish();
            }
        });
        tipDialog.show();

    }

    @Override
    public void addCarDataSuccess(MessageCount data) {
        // On success the host is also asked to refresh its cart count.
        Toast.makeText(getActivity(), "购物车添加成功", Toast.LENGTH_SHORT).show();
        ((ProductDetailActivity) getActivity()).upDataShopCarCount();
    }

    @Override
    public void addCarDataFail(String info) {
        Toast.makeText(getActivity(), info, Toast.LENGTH_SHORT).show();
    }

    /**
     * bannner数据获取成功
     *
     * @param data
     */
    public void getBannerDataSuccess(List<String> data) {
        banner.setData(R.layout.item_product_banner, data, null);
        banner.setAdapter(new BGABanner.Adapter<View, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, String feedImageUrl, int position) {
                // Each banner item is inflated from item_product_banner, and the URL is loaded
                // into its imageView.
                ImageView iv = (ImageView) itemView.findViewById(R.id.imageView);
                ImageLoaderManager.LoadImage(getContext(), feedImageUrl, iv);
            }
        });
        /**
         * 设置点击事件监听在这个方法里面
         */
        banner.setDelegate(new BGABanner.Delegate<View, String>() {
            // The delegate's body is empty, so tapping a banner image does nothing.
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, String model, int position) {

            }
        });

    }


    @OnClick({R.id.ll_product_type, R.id.ll_product_parameters})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_product_type:
                showCheckInchDialog();
                break;
            case R.id.ll_product_parameters:
                // Opens only when parameter groups exist, so a tap before the data arrives or on a
                // product with no parameters does nothing.
                if (productDetailData != null && productDetailData.getParameterValue() != null && productDetailData.getParameterValue().size() > 0) {

                    // Flattens every group's entries into one name-to-value map in order of
                    // appearance. A name repeated across groups keeps its first position but takes
                    // the later value.
                    LinkedHashMap<String, String> paramMap = new LinkedHashMap<>();
                    for (int index1 = 0; index1 < productDetailData.getParameterValue().size(); index1++) {
                        List<ProductDetailData.ParameterValueBean.EntriesBean> entriesBeans = productDetailData.getParameterValue().get(index1).getEntries();

                        for (int index2 = 0; index2 < entriesBeans.size(); index2++) {
                            paramMap.put(entriesBeans.get(index2).getName(), entriesBeans.get(index2).getValue());
                        }

                    }
                    // A new dialog is built on each tap and replaces the reference to any earlier
                    // one.
                    productParameterDialog = new ProductParameterDialog(getActivity(), paramMap);
                    productParameterDialog.show();

                }
                break;
        }
    }

    /**
     * 显示输入英寸对话框
     */
    public void showCheckInchDialog() {
        if (productDetailData == null) {
            return;
        }
        //得到ImageLoader的实例
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getActivity()));
        // The dialog is built once, with the arrayIndex of that moment, and reused on later taps
        // until onDestroyView drops it. This fragment receives its add, buy and completion
        // callbacks.
        if (checkInchDialog == null) {
            checkInchDialog = new CheckInchDialog(getActivity(), productDetailData, arrayIndex);
            checkInchDialog.setOnItemClickListener(this);
            checkInchDialog.setOnSelectedCompleteListener(this);
        }
        checkInchDialog.show();

    }

    /**
     * 点击加入购物车
     */
    public void addCar() {
        // Sends the selected SKU's id, not its index, together with the current quantity. The
        // presenter replies through addCarDataSuccess or addCarDataFail.
        if (productDetailData != null) {
            int inch = productDetailData.getSkuVos().get(arrayIndex).getId();
            mPresenter.addCarData(inch, num);


        }
    }

    /**
     * 点击立即购买
     */
    public void buyNow() {
        // Without product data there is no SKU to order, so the user gets a toast instead.
        if (productDetailData == null) {
            Toast.makeText(getActivity(), "当前网络状况下商品信息暂未获取到，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }

        int inch = productDetailData.getSkuVos().get(arrayIndex).getId();

        // Builds a one-item order straight from the product and the chosen SKU rather than from
        // the cart, and passes it to CommitOrderActivity with the IsSoonBuy flag set to true.
        OrderBean orderBean = new OrderBean();
        List<ShopCartBean> shopCartBeans = new ArrayList<>();
        ShopCartBean cartBean = new ShopCartBean();
        cartBean.setImage(productDetailData.getImage());
        cartBean.setName(productDetailData.getName());
        cartBean.setType(productDetailData.getType());
        cartBean.setQuantity(num);
        cartBean.setSku(productDetailData.getSkuVos().get(arrayIndex));
        cartBean.setProdyctId(productDetailData.getId());
        shopCartBeans.add(cartBean);
        orderBean.setShopCartBeans(shopCartBeans);
        Intent intent1 = new Intent(getActivity(), CommitOrderActivity.class);
        intent1.putExtra("OrderBean",orderBean);
        intent1.putExtra("IsSoonBuy",true);
        startActivity(intent1); }

    @Override
    public void onClickAdd2Car(int inch, int num) {
        // The dialog's first argument is used as the SKU index. Order matters: the selection and
        // quantity are stored and the labels redrawn before addCar reads them. The dialog is
        // hidden, not dismissed, so it can be shown again.
        arrayIndex = inch;
        this.num = num;
        updataProductInfo();
        addCar();
        checkInchDialog.hide();

    }

    @Override
    public void onClickBuyNow(int inch, int num) {
        // Follows the same sequence as onClickAdd2Car but ends in buyNow, which reads the num and
        // arrayIndex set here.
        this.num = num;
        arrayIndex = inch;
        updataProductInfo();
        buyNow();
        checkInchDialog.hide();

    }

    @Override
    public void onComplete(int arrayIndex, int value) {
        // Called when a spec choice completes in the dialog. Only the index changes and the labels
        // are redrawn; num and the cart are left alone.
        this.arrayIndex = arrayIndex;
        updataProductInfo();
    }
}
