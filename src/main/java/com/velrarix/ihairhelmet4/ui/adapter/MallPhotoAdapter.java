/*
 * Shows the photo files picked for a mall form, loading each File into iv_photo with Glide. A null
 * entry shows the photo_plus_mall add image instead. The delete icon is hidden at position 0 and
 * shown at every other position. The photo and delete views are registered for child clicks during
 * binding, so taps reach the item-child-click listener the caller sets on this adapter.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;

import java.io.File;
import java.util.List;

public class MallPhotoAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public MallPhotoAdapter(int layoutResId, List<File> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // Position 0 never shows a delete button, so the first slot has nothing for the user to
        // remove it with.
        if (helper.getPosition() == 0) {
            helper.setVisible(R.id.iv_del,false);
        } else {
            helper.setVisible(R.id.iv_del,true);
        }

        // A null File marks the add slot. Real files load from disk through Glide.
        if (item!=null) {
            Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.iv_photo));
        }else {
            Glide.with(getContext()).load(R.drawable.photo_plus_mall).into((ImageView) helper.getView(R.id.iv_photo));
        }

        // Registering the id and binding listeners here runs on every bind, so each holder is
        // wired for clicks on both views.
        addChildClickViewIds(R.id.iv_photo); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.iv_del); bindViewClickListener(helper, helper.getItemViewType());

    }
}
