/*
 * Shows one zoomable image, picked by the integer extra "show", and sets a toolbar title for codes
 * 1 to 6. init turns the code into a title string and initView turns it into a raw or drawable
 * resource id. A code that no case matches leaves the id at 0, and nothing is loaded. The image is
 * decoded only after the view's first layout, because the choice of scale mode depends on the
 * view's measured height.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;

public class PhotoViewActivity extends BaseActivity {
    @BindView(R.id.pv_manual)
    SubsamplingScaleImageView pv_manual;
    /**
     * Starts empty, so codes with no title case (such as 22 to 62, or a missing extra) show an
     * empty toolbar title.
     */
    private String title = "";

    @Override
    protected String setToolBarTitle() {
        return title;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void init() {
        super.init();
        // A missing extra reads as 0, which matches no case and leaves title as "".
        switch (getIntent().getIntExtra("show", 0)) {
            case 1:
                title = getString(R.string.product_overview);
                break;
            case 2:
                title = getString(R.string.technique_data);
                break;
            case 3:
                title = getString(R.string.operating_instructions);
                break;
            case 4:
                title = getString(R.string.aftersales);
                break;
            case 5:
                title = getString(R.string.environmental_protection);
                break;
            case 6:
                title = getString(R.string.support_statement);
                break;

            default:
                break;
        }

    }

    @Override
    public void initView() {
        // The same extra is read again here. Codes 1 to 6 map to raw resources and codes 22 to 62
        // map to drawables. For example, show=33 selects R.drawable.guide33, while show=7 or
        // show=0 leaves imageId at 0.
        int show = getIntent().getIntExtra("show", 0);
        int imageId = 0;
        switch (show) {
            case 1:
                imageId = R.raw.product_overview;
                break;
            case 2:
                imageId = R.raw.technique_data;
                break;
            case 3:
                imageId = R.raw.operating_instructions;
                break;
            case 4:
                imageId = R.raw.aftersales;
                break;
            case 5:
                imageId = R.raw.environmental_protection;
                break;
            case 6:
                imageId = R.raw.support_statement;
                break;
            case 22:
                imageId = R.drawable.guide22;
                break;
            case 23:
                imageId = R.drawable.guide23;
                break;
            case 31:
                imageId = R.drawable.guide31;
                break;
            case 32:
                imageId = R.drawable.guide32;
                break;

            case 33:
                imageId = R.drawable.guide33;

                break;
            case 34:
                imageId = R.drawable.guide34;
                break;
            case 35:
                imageId = R.drawable.guide35;
                break;
            case 36:
                imageId = R.drawable.guide36;
                break;
            case 37:
                imageId = R.drawable.guide37;
                break;
            case 38:
                imageId = R.drawable.guide38;
                break;
            case 39:
                imageId = R.drawable.guide39;
                break;
            case 41:
                imageId = R.drawable.guide41;
                break;

            case 42:
                imageId = R.drawable.guide42;

                break;
            case 43:
                imageId = R.drawable.guide43;
                break;
            case 51:
                imageId = R.drawable.guide51;
                break;
            case 52:
                imageId = R.drawable.guide52;
                break;
            case 53:
                imageId = R.drawable.guide53;
                break;
            case 61:
                imageId = R.drawable.guide61;
                break;
            case 62:
                imageId = R.drawable.guide62;
                break;

        }
        // Setup runs only when a code matched. Otherwise the view stays empty and has no layout
        // listener.
        if (imageId != 0) {
            pv_manual.setQuickScaleEnabled(true);
            // Lets the user zoom in up to 15 times, on top of quick-scale and normal zoom
            // gestures.
            pv_manual.setMaxScale(15);
            pv_manual.setZoomEnabled(true);
            // Scale type 3 is only a starting value here. The layout callback below picks the
            // final type once the bitmap size is known.
            pv_manual.setMinimumScaleType(3);
            // The anonymous listener can only capture an effectively final local, and imageId is
            // reassigned in the switch.
            final int finalImageId = imageId;
            pv_manual.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so the decode runs once. Later layout passes would otherwise
                    // decode the bitmap and reset the image each time.
                    pv_manual.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The raw resource stream is decoded into one full bitmap. The view's height
                    // is known by now, so the two heights below can be compared in pixels.
                    Bitmap bitmap = BitmapFactory.decodeStream(ResourcesUtils.getRawResource(finalImageId));
                    // images at least as tall as the view open at half scale from the top-left corner
                    if (bitmap.getHeight() >= pv_manual.getHeight()) {
                        // For example, a 3000 px tall bitmap in an 1800 px tall view takes this
                        // branch with minimum scale type 2.
                        pv_manual.setMinimumScaleType(2);
                        // The ImageViewState arguments are scale, center point and orientation,
                        // which the library applies when the image loads.
                        pv_manual.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0.5f, new PointF(0, 0), 0));
                    } else {
                        // For example, a 1000 px tall bitmap in an 1800 px view lands here. It
                        // keeps type 3 and the library's default starting position, and sets
                        // double-tap zoom style 3.
                        pv_manual.setMinimumScaleType(3);
                        pv_manual.setImage(ImageSource.bitmap(bitmap));
                        pv_manual.setDoubleTapZoomStyle(3);
                    }
                }
            });
        }
    }
}
