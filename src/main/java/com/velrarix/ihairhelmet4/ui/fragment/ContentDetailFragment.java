/*
 * Loads a product's introduction HTML into a WebView. newInstance stores the category id in the
 * fragment arguments, init reads it back into productCategoryId, and onViewCreated asks the
 * presenter for the detail data, so init must have run before the view is created. The presenter
 * answers through getGoodsDetailDataSuccess, which wraps the introduction in a full-width HTML
 * page and loads it.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.ProductDetailData;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.GoodsDetailPresenter;
import com.velrarix.ihairhelmet4.ui.view.GoodsDetailView;

public class ContentDetailFragment extends BaseFragment<GoodsDetailView, GoodsDetailPresenter>
        implements GoodsDetailView {

    @BindView(R.id.webview)
    WebView webview;

    private int productCategoryId;

    /**
     * Arguments set here are kept by the framework when the fragment is recreated, so the id
     * survives; the key must match the one read in init.
     */
    public static final ContentDetailFragment newInstance(int productCategoryId) {
        ContentDetailFragment fragment = new ContentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("productCategoryId", productCategoryId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_content_detail;
    }

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter();
    }

    @Override
    public void init() {
        // Only works for instances made by newInstance; without arguments getArguments() returns
        // null.
        productCategoryId = getArguments().getInt("productCategoryId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reply comes later through getGoodsDetailDataSuccess or getGoodsDetailDataFail.
        mPresenter.getGoodsDetailData(productCategoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void getGoodsDetailDataSuccess(ProductDetailData productDetailData) {
        initWebView(productDetailData.getIntroduction());
    }

    private void initWebView(String pro) {
        WebSettings webSettings = webview.getSettings();

        /**
         * 设置 WebView 是否使用 Overview 模式加载页面.
         * 设置为 true, 当前 WebView 所加载的网页页面大小超过 WebView 自身可视范围,
         * 就将网页页面缩小内容以适应 WebView 宽度。*/
        webSettings.setLoadWithOverviewMode(true);
        webview.setVerticalScrollBarEnabled(true);//显示竖直滚动条

        webview.setHorizontalScrollBarEnabled(false);

        webSettings.setTextSize(WebSettings.TextSize.LARGEST);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()

        //开启JavaScript支持
        webview.getSettings().setJavaScriptEnabled(true);


        webview.setWebViewClient(new WebViewClient());//设置不调用系统浏览器。

        /**setLayoutAlgorithm()
         * NARROW_COLUMNS ：适应内容大小
         * NORMAL：正常显示不做任何渲染
         * SINGLE_COLUMN：适应屏幕，内容将自动缩放
         */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The style forces the body and every div, p and img to 100% width with no border, margin
        // or padding, so an image 1200 pixels wide is shrunk to the WebView's width instead of
        // scrolling sideways. A null introduction is joined in as the text null.
        String pro1 = "<html><body margin=0;padding=0><style>*,body,html,div,p,img{width:100% !important;border:0;margin:0;padding:0;}</style>"
                + pro
                + "</body></html>";

        // A null base URL makes the page load as about:blank, so relative links in the
        // introduction have no base to resolve against.
        webview.loadDataWithBaseURL(null, pro1, "text/html", "utf-8", null);
        // 设置WebView的客户端
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载完成后重新测量webview
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // The binding's unbind sets webview to null when the view is torn down, and a page
                // can still finish after that.
                if (webview != null) {
                    webview.measure(w, h);
                }
            }

        });
    }

    @Override
    public void getGoodsDetailDataFail(String errorMsg) {

    }

    @Override
    public void addCarDataSuccess(MessageCount messageCount) {

    }

    @Override
    public void addCarDataFail(String errorMsg) {

    }
}
