/*
 * A full-screen zoomable viewer for one image over a blurred background. Callers launch it through
 * startActivity, which puts the title and image URL in the intent. initContentBefore reads them
 * back into fields. initView then hands the URL to HelmetUtils.getSolveImg and configures a
 * SubsamplingScaleImageView inside the bitmap callback. The fit mode is chosen only after the view
 * has been laid out, because it compares the bitmap height with the view height.
 */
package com.velrarix.feature_work.devices.base.work;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.common_tools.utils.StringUtils;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.base.BaseStarryBindingActivity;
import com.velrarix.feature_work.common.drawable.NormalBlurDrawable;
import com.velrarix.feature_work.databinding.ActivityPhotoViewBinding;
import com.velrarix.feature_work.utils.HelmetUtils;

public class PhotoViewDarkActivity extends BaseStarryBindingActivity<ActivityPhotoViewBinding> {
    public static final String INTENT_KEY_TITLE = "intent_key_title";
    public static final String INTENT_KEY_IMG_URL = "intent_key_img_url";
    /**
     * Starts empty so the toolbar title is never null; it is replaced only by a non-empty extra.
     */
    private String title = "";
    /**
     * Stays null if the intent carries no URL; it is passed straight to HelmetUtils.getSolveImg.
     */
    private String imgUrl;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected String initToolBarTitle() {
        return title;
    }

    @Override
    protected void initContentBefore(Bundle savedInstanceState) {
        super.initContentBefore(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(INTENT_KEY_TITLE);
        imgUrl = intent.getStringExtra(INTENT_KEY_IMG_URL);
        if (!StringUtils.isEmpty(title)) {
            this.title = title;
        }
    }

    /**
     * Static launcher; the extra keys here must match the ones read in initContentBefore.
     */
    public static void startActivity(Context context, String title, String imgUrl) {
        Intent intent = new Intent(context, PhotoViewDarkActivity.class);
        intent.putExtra(INTENT_KEY_TITLE, title);
        intent.putExtra(INTENT_KEY_IMG_URL, imgUrl);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        HelmetUtils.getSolveImg(imgUrl, bitmap -> {
            final SubsamplingScaleImageView pv_manual = mDataBinding.pvManual;
            pv_manual.setQuickScaleEnabled(true);
            // Allows zooming up to 15 times; quick scale and zoom are enabled before the image is
            // set.
            pv_manual.setMaxScale(15F);
            pv_manual.setZoomEnabled(true);
            pv_manual.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
            //监听View树的布局状态，因为我们需要在View绘制完成后才能够获取其高度，否则无法获取高度
            pv_manual.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //删除该监听，不然会多次回调
                    pv_manual.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    //处理图片长度适配问题
                    if (bitmap.getHeight() >= pv_manual.getHeight()) {
                        pv_manual.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        pv_manual.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0.5F, new PointF(0, 0), 0));
                    } else {
                        pv_manual.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                        pv_manual.setImage(ImageSource.bitmap(bitmap));
                        pv_manual.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
                    }
                }
            });
            // Set right away in the callback, not inside the layout listener, so the blur
            // background is in place before the image is assigned.
            pv_manual.setBackground(new NormalBlurDrawable(getContentView(), pv_manual));
        });
    }

    @Override
    public void initData() {

    }
}
