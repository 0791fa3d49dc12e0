/*
 * Base list adapter on top of BaseQuickAdapter that fixes the holder type to MyViewHolder and
 * passes each row's binding to the subclass's bindData. Each holder made in onCreateViewHolder
 * gets a reference back to this adapter before use. The data helpers change the list from getData
 * in place, then notify the RecyclerView. Headers added through addTitle take the first adapter
 * positions, so removeData shifts its position by the header count. setRvScrollTag only works once
 * a RecyclerView is attached.
 */
package com.velrarix.core_common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.ihairhelmet4.adapter.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNormalAdapter<DATA> extends BaseQuickAdapter<DATA, MyViewHolder> {
    private boolean mIsStickyTitle;
    private View mStickyTitleView;
    private View mEmpty;
    private TextView mTvEmptyHint;
    private View mFail;


    /**
     * The Context argument is not used; the list goes to the base class unchanged.
     */
    public BaseNormalAdapter(Context context, int layoutResId, @Nullable List<DATA> data) {
        super(layoutResId, data);
    }

    public BaseNormalAdapter(@LayoutRes int layoutResId, @Nullable List<DATA> data) {
        super(layoutResId, data);
    }

    public BaseNormalAdapter(@LayoutRes int layoutResId) {
        // Starts with an empty mutable list, so the add methods can append to getData() at once.
        super(layoutResId, new ArrayList());
    }

    public View addTitle(Context context, @LayoutRes int layout) {
        // With no parent, the layout_ attributes on the header's root are not applied against a
        // container; the view is returned so callers can reach its children.
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        addTitle(view);
        return view;
    }

    public void addTitle(View title) {
        addHeaderView(title);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = (MyViewHolder) super.onCreateViewHolder(parent, viewType);
        // The holder gets this adapter before RecyclerView binds it.
        myViewHolder.setAdapter(this);
        return myViewHolder;
    }

    @Override
    protected void convert(MyViewHolder holder, DATA item) {
        bindData(holder, item);
    }

    protected abstract void bindData(MyViewHolder holder, DATA item);


    public void clearData() {
        getData().clear();
    }

    public void removeData(int position) {
        getData().remove(position);
        // The data index is offset by the header count: with two headers, data index 0 is adapter
        // position 2.
        notifyItemRemoved(position + getHeaderLayoutCount());
    }

    /**
     * Replaces the whole list with one item and redraws everything, so a list of three entries
     * becomes one entry.
     */
    public void setData(DATA item) {
        List data = getData();
        if (data == null) {
            data = new ArrayList<DATA>();
        }
        if (data.size() > 0) {
            data.clear();
        }
        data.add(item);
        notifyDataSetChanged();
    }

    public void addDataAll(int position, List<DATA> data) {
        // Null or empty input returns early, so no notify is sent for a no-op.
        if (data == null || data.size() == 0) {
            return;
        }
        // position is an index into the data list, not counting headers; an index outside 0..size
        // makes List.addAll throw.
        getData().addAll(position, data);
        notifyDataSetChanged();
    }

    public void addDataAll(List<DATA> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        getData().addAll(data);
        notifyDataSetChanged();
    }

    public void setTextColorRes(@ColorRes int colorResourceId, TextView... textViews) {
        // Resolves the resource id to a color int first, then delegates; if no TextViews are
        // passed, nothing changes.
        setTextColor(ResourcesUtils.getColor(colorResourceId), textViews);
    }

    public void setTextColor(@ColorInt int color, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(color);
        }
    }

    /**
     * 设置滑动标识：将 RecyclerView 的 tag 设为当前滑动状态
     */
    public void setRvScrollTag() {
        RecyclerView rv = getRecyclerView();
        if (rv == null) {
            return;
        }
        // Each call adds another listener; the tag holds the latest state as an Integer, such as
        // SCROLL_STATE_IDLE (0).
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                rv.setTag(newState);
            }
        });
    }

    public void onFailClick(View view) {

    }
}
