/*
 * Fills each address row from its AddressInfo. Changes to the default checkbox go to a listener
 * together with the row's current position. Edit and delete taps go through the base adapter's
 * child-click listener, registered in the constructor.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;

import java.util.List;

/**
 * One saved address a row: consignee, phone, area and address, the default tick (its changes go
 * to the OnCheckedChangeListener with the row's position), edit and delete as child clicks.
 */
public class AddressInfoAdaptor extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {
    /**
     * Optional; with none set, ticking the box only changes the checkbox.
     */
    private OnCheckedChangeListener checkedChangeListener;

    public AddressInfoAdaptor(int layoutResId, List<AddressInfo> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_address_edit, R.id.tv_address_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        helper.setText(R.id.tv_address_name, item.getConsignee());
        helper.setText(R.id.tv_address_phone, item.getPhone());
        // A null area name becomes empty, so the text is the address alone rather than starting
        // with "null".
        helper.setText(R.id.tv_address_info, (item.getAreaName() == null ? "" : item.getAreaName()) + item.getAddress());
        CheckBox isDefault = helper.getView(R.id.cb_address_default);
        // Rows are recycled, so the previous row's listener is removed before setChecked.
        // Otherwise setting the box would fire that listener as if the user had tapped it.
        isDefault.setOnCheckedChangeListener(null);
        isDefault.setChecked(item.isIsDefault());
        isDefault.setOnCheckedChangeListener((button, checked) -> {
            if (checkedChangeListener != null) {
                // The position is looked up at tap time rather than captured at bind time, so it
                // stays correct after rows are added or removed.
                checkedChangeListener.onCheckedChanged(button, checked, getItemPosition(item));
            }
        });
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CompoundButton compoundButton, boolean ischeck, int position);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener) {
        this.checkedChangeListener = checkedChangeListener;
    }
}
