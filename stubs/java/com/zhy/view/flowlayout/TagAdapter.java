// Stand-in for FlowLayout's TagAdapter (com.zhy:flowlayout-lib, not served here).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies tag views from a list, remembers preselected positions and runs the registered change
 * callback, if any, when they are set.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private Runnable onChanged;
    private final java.util.Set<Integer> preselected = new java.util.HashSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public TagAdapter(T[] datas) {
        this.datas = new ArrayList<>(java.util.Arrays.asList(datas));
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** the tags shown selected when the layout binds */
    public void setSelectedList(int... positions) {
        preselected.clear();
        for (int position : positions) preselected.add(position);
        notifyDataChanged();
    }

    java.util.Set<Integer> getPreCheckedList() {
        return preselected;
    }

    public void notifyDataChanged() {
        if (onChanged != null) onChanged.run();
    }

    void setOnDataChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
