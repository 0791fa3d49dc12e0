/*
 * Shows a swipeable card pager of effect images with a date label and a part title. Intent extras
 * are read in `initContentBefore`, and `initView` relies on them, so that order is required.
 * `initView` builds an `EvaluationPagerAdapter` with a 2 dp base elevation and attaches a
 * `ShadowTransformer` both as page transformer and as page-change source. Selecting a page updates
 * the date label from `days` at that index.
 */
package com.velrarix.feature_work.devices.base.effect;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velrarix.feature_work.R;
import com.velrarix.feature_work.base.BaseStarryMvvmActivity;
import com.velrarix.feature_work.databinding.ActivityValuationDetailsBinding;
import com.velrarix.feature_work.devices.base.effect.viewModel.EvaluationDetailsPresenter;

import java.util.ArrayList;

/**
 * 总体效果图详情
 */
public class EffectDetailsActivity extends BaseStarryMvvmActivity<ActivityValuationDetailsBinding, EvaluationDetailsPresenter> {

    public String TAG = "EvaluationDetailsActivity";
    ViewPager viewPagerEvaluationDetails;
    TextView imgTimeEvaluationDetails;
    TextView imgTitleEvaluationDetails;

    private ArrayList<String> picUrl = new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    private EvaluationPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private int position;
    private String part;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_valuation_details;
    }

    @Override
    protected String initToolBarTitle() {
        return getString(R.string.effect_evaluation);
    }

    @Override
    protected void initContentBefore(Bundle savedInstanceState) {
        // `days` and `picUrl` are parallel lists: index i of each describes the same card.
        days = getIntent().getStringArrayListExtra("time");
        picUrl = getIntent().getStringArrayListExtra("picUrl");
        part = getIntent().getStringExtra("part");
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initView() {
        viewPagerEvaluationDetails = mDataBinding.viewPagerEvaluationDetails;
        imgTimeEvaluationDetails = mDataBinding.imgTimeEvaluationDetails;
        imgTitleEvaluationDetails = mDataBinding.imgTitleEvaluationDetails;
        // Needs a non-empty `days` list. The label starts at the first entry, not the one at
        // `position`.
        imgTimeEvaluationDetails.setText(days.get(0));
        imgTitleEvaluationDetails.setText(part);
        mFragmentCardAdapter = new EvaluationPagerAdapter(getSupportFragmentManager(), dpToPixels(2, this), days, picUrl);
        mCardShadowTransformer = new ShadowTransformer(viewPagerEvaluationDetails, mFragmentCardAdapter);
        mCardShadowTransformer.setOnPageChangeListener(new ShadowTransformer.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.e(TAG, "onPageScrolled: " + position+"_____");
                // Indexes `days` with the pager position, relying on the adapter having one page
                // per `days` entry.
                imgTimeEvaluationDetails.setText(days.get(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        mCardShadowTransformer.enableScaling(true);
        viewPagerEvaluationDetails.setAdapter(mFragmentCardAdapter);
        viewPagerEvaluationDetails.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current one alive, so nearby cards keep
        // their loaded images while scrolling.
        viewPagerEvaluationDetails.setOffscreenPageLimit(3);
        // Opens on the index passed in the `position` extra, which defaults to 0.
        viewPagerEvaluationDetails.setCurrentItem(position);
    }

    @Override
    public void initData() {

    }

    /**
     * Scales by screen density. For example, 2 dp at density 3.0 gives 6.0 px.
     */
    public float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }
}
