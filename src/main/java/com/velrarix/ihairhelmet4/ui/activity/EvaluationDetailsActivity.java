/*
 * Shows a swipeable card pager of evaluation photos, with a title picked by evaluation type and a
 * date label that follows the selected card. init copies the date list, the photo URL list, the
 * type and the starting position out of the launching intent. initView reads those fields, so it
 * depends on init having run first. The adapter gets both lists, and the page-selected callback
 * indexes days by page number, so the two lists must line up entry for entry.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.feature_work.devices.base.effect.EvaluationPagerAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.EvaluationDetailsPresenter;
import com.velrarix.ihairhelmet4.ui.view.EvaluationDetailsView;
import com.velrarix.feature_work.devices.base.effect.ShadowTransformer;

import java.util.ArrayList;

public class EvaluationDetailsActivity extends BaseActivity<EvaluationDetailsView, EvaluationDetailsPresenter> implements EvaluationDetailsView {
    public String TAG = "EvaluationDetailsActivity";
    @BindView(R.id.img_title_evaluation_details)
    TextView imgTitleEvaluationDetails;
    @BindView(R.id.img_time_evaluation_details)
    TextView imgTimeEvaluationDetails;
    @BindView(R.id.viewPager_evaluation_details)
    ViewPager viewPagerEvaluationDetails;

    private EvaluationPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mCardShadowTransformer;

    private ArrayList<String> picUrl = new ArrayList<>();
    private ArrayList<String> days = new ArrayList<>();
    private Context context;
    private int type;
    private int position;

    @Override
    protected EvaluationDetailsPresenter createPresenter() {
        return new EvaluationDetailsPresenter();
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.effect_evaluation);
    }

    @Override
    public void init() {
        days = getIntent().getStringArrayListExtra("time");
        picUrl = getIntent().getStringArrayListExtra("picUrl");
        // Missing extras fall back to 0. Type 0 matches no title case below, and position 0 opens
        // the first card.
        type = getIntent().getIntExtra("type", 0);
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initView() {
        context = this;
        // Shows the first card's date before any swipe, so days must hold at least one entry here
        // or get(0) throws.
        imgTimeEvaluationDetails.setText(days.get(0));
        // Types 1 to 4 pick the title string, and any other value leaves the layout's title text
        // unchanged.
        switch (type) {
            case 1:
                imgTitleEvaluationDetails.setText(R.string.top);
                break;
            case 2:
                imgTitleEvaluationDetails.setText(R.string.hair);
                break;
            case 3:
                imgTitleEvaluationDetails.setText(R.string.rear);
                break;
            case 4:
                imgTitleEvaluationDetails.setText(R.string.part);
                break;
        }
        // The 2 dp value becomes screen pixels before it reaches the adapter, giving 6.0 px at
        // density 3.0.
        mFragmentCardAdapter = new EvaluationPagerAdapter(getSupportFragmentManager(), dpToPixels(2, context), days, picUrl);
        mCardShadowTransformer = new ShadowTransformer(viewPagerEvaluationDetails, mFragmentCardAdapter);
        mCardShadowTransformer.setOnPageChangeListener(new ShadowTransformer.OnPageChangeListener() {
                                                           @Override
                                                           public void onPageScrolled(int i, float v, int i1) {

                                                           }

                                                           @Override
                                                           public void onPageSelected(int i) {
                                                               Log.e(TAG, "onPageScrolled: " + i + "_____");
                                                               // The page index i is also the index into days,
                                                               // which keeps the date label in step with the swiped
                                                               // card.
                                                               imgTimeEvaluationDetails.setText(days.get(i));
                                                           }
                                                       }
        );
        mCardShadowTransformer.enableScaling(true);
        // The adapter is set before setCurrentItem so that there are pages to move to. Passing
        // false keeps the normal child drawing order while the transformer runs.
        viewPagerEvaluationDetails.setAdapter(mFragmentCardAdapter);
        viewPagerEvaluationDetails.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages alive on each side of the selected one, so nearby cards are not
        // rebuilt while swiping.
        viewPagerEvaluationDetails.setOffscreenPageLimit(3);
        viewPagerEvaluationDetails.setCurrentItem(position);

    }

    /**
     * Multiplies dp by the display density and does not round, so fractional pixel values are
     * kept.
     */
    public float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_valuation_details;
    }
}
