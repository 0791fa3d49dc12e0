/*
 * Adapts head, context and footer entries to a multi-type list adapter by implementing
 * MultiItemEntity. A caller sets type to one of the three codes and fills the matching holder;
 * nothing ties the type to which holder is filled, so the two must be kept consistent by whoever
 * builds the entry.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {

    /**
     * Type codes run 1 to 3; a fresh instance has type 0, which matches none of them, until
     * setType runs.
     */
    public static final int Head = 1;
    public static final int Context = 2;
    public static final int Foot = 3;
    int type;
    MultipleHeadItem multipleHeadItem;
    MultipleFooterItem multipleFooterItem;
    MultipleContextItem multipleContextItem;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same field as getType, so calling setType also changes the view type reported to
     * the adapter for this entry.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public MultipleHeadItem getMultipleHeadItem() {
        return multipleHeadItem;
    }

    public void setMultipleHeadItem(MultipleHeadItem multipleHeadItem) {
        this.multipleHeadItem = multipleHeadItem;
    }

    public MultipleFooterItem getMultipleFooterItem() {
        return multipleFooterItem;
    }

    public void setMultipleFooterItem(MultipleFooterItem multipleFooterItem) {
        this.multipleFooterItem = multipleFooterItem;
    }

    public MultipleContextItem getMultipleContextItem() {
        return multipleContextItem;
    }

    public void setMultipleContextItem(MultipleContextItem multipleContextItem) {
        this.multipleContextItem = multipleContextItem;
    }
}
