/*
 * Shows product parameters as rows of name and value text, with no click handling.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.model.ProductParameterData;

import java.util.List;

public class ProductParameterAdaptor extends BaseQuickAdapter<ProductParameterData, BaseViewHolder> {
    public ProductParameterAdaptor(int layoutResId, List<ProductParameterData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductParameterData item) {
        // The name is written to the view with id tv_doctor_name, so the item layout passed in
        // must contain that id as well as tv_value.
        helper.setText(R.id.tv_doctor_name,item.getName());
        helper.setText(R.id.tv_value,item.getValue());
    }
}
