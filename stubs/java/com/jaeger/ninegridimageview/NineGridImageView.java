// Stand-in for NineGridImageView (com.jaeger.ninegridimageview:library, not served here): up to nine pictures
// in three columns, drawn and tapped through the adapter.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private static final int GAP = 6;
    private NineGridImageViewAdapter<T> adapter;

    public NineGridImageView(Context context) {
        super(context);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> data) {
        removeAllViews();
        if (adapter == null || data == null) return;
        final List<T> items = new ArrayList<>(data.subList(0, Math.min(9, data.size())));
        for (int i = 0; i < items.size(); i++) {
            ImageView view = adapter.generateImageView(getContext());
            final int index = i;
            view.setOnClickListener(v -> adapter.onItemImageClick(getContext(), view, index, items));
            adapter.onDisplayImage(getContext(), view, items.get(i));
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Always three columns with a fixed 6 px gap, capped at nine pictures, whereas the library
        // takes the gap, the most pictures and the style from its imgGap, maxSize and showStyle
        // attributes.
        int cell = (width - 2 * GAP) / 3;
        int rows = (getChildCount() + 2) / 3;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * GAP);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = (i % 3) * (child.getMeasuredWidth() + GAP);
            int y = (i / 3) * (child.getMeasuredHeight() + GAP);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
