/*
 * Sorts each scroll change into page end, page top or ordinary scroll, and reports exactly one of
 * them to the listener.
 */
package com.velrarix.ihairhelmet4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that reports its scrolling. */
public class ScrollWebView extends WebView {

    private OnScrollChangeListener listener;

    public ScrollWebView(Context context) {
        super(context);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) return;
        // Content height is in CSS pixels, so it is scaled to screen pixels. Being within 1 pixel
        // of the bottom counts as the end, and end wins over top when the page fits on screen.
        if (getContentHeight() * getScale() - (getHeight() + getScrollY()) <= 1) listener.onPageEnd(l, t, oldl, oldt);
        else if (getScrollY() == 0) listener.onPageTop(l, t, oldl, oldt);
        else listener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
