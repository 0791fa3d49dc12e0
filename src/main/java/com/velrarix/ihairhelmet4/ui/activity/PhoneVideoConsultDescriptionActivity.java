/*
 * Shows the consultation rules for video or phone consults as a local HTML page in a WebView. The
 * consult type arrives as an int extra set by start. init reads it, initView picks the page from
 * it and setToolBarTitle builds the title from it.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.PhoneConsultDescriptionPresenter;
import com.velrarix.ihairhelmet4.ui.view.PhoneConsultDescriptionView;
import com.velrarix.ihairhelmet4.util.AboutConsult;

/**
 * Description:咨询规则
 */
public class PhoneVideoConsultDescriptionActivity extends BaseActivity<PhoneConsultDescriptionView, PhoneConsultDescriptionPresenter> {
    @BindView(R.id.iv_solved)
    ImageView mIvSolved;
    @BindView(R.id.iv_unsolved)
    ImageView mIvUnsolved;
    private WebView mWebView;
    /**
     * 视频或电话咨询标志
     */
    private int mType;

    /**
     * Puts the type extra that init reads; without it init falls back to 3.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PhoneVideoConsultDescriptionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        // The default of 3 selects the phone rules page below.
        mType = getIntent().getIntExtra("type", 3);
    }

    @Override
    public void initView() {
        super.initView();
        mWebView = (WebView) findViewById(R.id.web_view);
        // Loading is posted to the WebView's queue, so it runs after initView returns. Any type
        // other than 2 or 3 matches no case, and no page is loaded.
        mWebView.post(new Runnable() {
            @Override
            public void run() {

                switch (mType) {
                    case 2://视频问诊
                        mWebView.loadUrl("file:///android_asset/video_rule.html");
                        break;
                    case 3://电话问诊
                        mWebView.loadUrl("file:///android_asset/phone_rule.html");
                        break;

                }
            }
        });
    }

    @Override
    protected PhoneConsultDescriptionPresenter createPresenter() {
        return new PhoneConsultDescriptionPresenter();
    }

    @Override
    protected String setToolBarTitle() {
        // The title is AboutConsult's label for mType plus a fixed suffix, so it uses the value
        // init read from the extra.
        return AboutConsult.getTypeString(mType) + "规则";
    }

    @OnClick({R.id.ll_solved, R.id.ll_unsolved})
    public void onViewClick(View view) {
        int id = view.getId();
        // Both bound rows reach a case that does nothing.
        switch (id) {
            case R.id.ll_solved:
                break;
            case R.id.ll_unsolved:
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_phone_description;
    }
}
