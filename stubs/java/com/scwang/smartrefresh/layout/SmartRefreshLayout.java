// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves: the container
// that layouts inflate, with its refresh and load-more listeners; autoRefresh starts a refresh, a list child
// scrolled to its end asks for more (until finished with no more data), and there is no pull gesture.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean enableLoadMore = true;
    private boolean enableRefresh = true;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /**
     * No header is shown or animated; the state turns to refreshing at once and only the listener
     * call waits the delay, whereas the library starts its header animation after the delay.
     */
    public boolean autoRefresh(int delayed) {
        if (!enableRefresh || refreshing) return false;
        refreshing = true;
        noMoreData = false;
        if (refreshListener != null) postDelayed(() -> refreshListener.onRefresh(this), delayed);
        return true;
    }

    /** what a pull-up at the end of the list starts */
    public boolean autoLoadMore() {
        if (!enableLoadMore || loading || noMoreData) return false;
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * The success flag is ignored here; in the library false shows a failed state in the header.
     */
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore();
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
