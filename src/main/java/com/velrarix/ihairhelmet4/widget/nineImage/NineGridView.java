/*
 * Lays out up to nine thumbnails, loaded with Glide, in a grid and passes taps on them to the
 * adapter. setAdapter rebuilds the child ImageViews from the adapter's list. onMeasure then gives
 * every child the same cell size, and onLayout places the children row by row from those measured
 * sizes. The column count is worked out from the number of children each time, so measure and
 * layout agree only while the children stay the same between the two passes.
 */
package com.velrarix.ihairhelmet4.widget.nineImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velrarix.ihairhelmet4.widget.nineImage.preview.NineGridViewClickAdapter;

import java.util.List;

/**
 * Up to nine pictures in a grid of three columns (one picture alone takes the width, at the
 * ratio given); a tap opens the adapter's preview.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX = 9;
    private static final int GAP = 6;
    private NineGridViewClickAdapter adapter;
    private float singleImageRatio = 1f;

    public NineGridView(Context context) {
        super(context);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleImageRatio(float ratio) {
        // A zero or negative ratio falls back to 1, a square cell, which also keeps the division
        // in onMeasure away from zero. requestLayout remeasures the grid with the new ratio.
        singleImageRatio = ratio <= 0 ? 1f : ratio;
        requestLayout();
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        this.adapter = adapter;
        // The old children are removed first, so a second call replaces the grid instead of adding
        // to it.
        removeAllViews();
        List<ImageInfo> images = adapter.getImageInfo();
        // Pictures past the ninth get no cell. They stay in the list handed to the click, so a
        // cell's index still points at its picture.
        for (int i = 0; i < Math.min(MAX, images.size()); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            // index is a final copy of i for the lambda. The tap passes the adapter the whole list
            // and this position.
            view.setOnClickListener(v -> adapter.onImageItemClick(getContext(), this, index, images));
            Glide.with(getContext()).load(images.get(i).getThumbnailUrl()).into(view);
            addView(view);
        }
    }

    private int columns() {
        // One child takes one column, and four children make a two by two grid. Every other count
        // uses three columns, so 5 children give 3 columns.
        return getChildCount() == 1 ? 1 : getChildCount() == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // With no children the grid takes the full width but no height.
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cols = columns();
        // The gaps between columns come off the width first. For example, a width of 306 with 3
        // columns gives (306 - 12) / 3 = 98 per cell, and any remainder is dropped.
        int cell = (width - GAP * (cols - 1)) / cols;
        // Only a single picture uses the ratio. For example, a 300 wide cell at ratio 1.5 is 200
        // high.
        int cellHeight = count == 1 ? (int) (cell / singleImageRatio) : cell;
        // Rows are rounded up, so 5 children in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + cols - 1) / cols;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // The height is the rows of cells plus the gaps between them. For 2 rows of 98 this is 2 *
        // 98 + 6 = 202.
        setMeasuredDimension(width, rows * cellHeight + (rows - 1) * GAP);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The position comes from the measured size plus the gap, which works because
            // onMeasure gave every child the same size. For example, child 4 in three columns of
            // 98 sits at x = 1 * 104 and y = 1 * 104.
            int x = (i % cols) * (child.getMeasuredWidth() + GAP);
            int y = (i / cols) * (child.getMeasuredHeight() + GAP);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
