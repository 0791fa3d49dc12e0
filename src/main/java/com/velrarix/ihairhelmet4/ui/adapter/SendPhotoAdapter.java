/*
 * Shows a list of picked photo files, with a plus placeholder for null entries and a delete icon
 * on every row except the first. Taps on the photo and on the delete icon both go to the base
 * adapter's child-click listener.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;

import java.io.File;
import java.util.List;

public class SendPhotoAdapter extends BaseQuickAdapter<File, BaseViewHolder> {


    public SendPhotoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {

        // Position 0 never shows the delete icon, whatever file it holds.
        if(helper.getPosition() == 0){
             helper.setVisible(R.id.iv_del,false);
        }else{
             helper.setVisible(R.id.iv_del,true);
        }


        // A null entry shows the plus drawable in place of a photo.
        if(item != null){
            Glide.with(getContext()).load(item ).into((ImageView) helper.getView(R.id.iv_photo));
        }else{
            Glide.with(getContext()).load(R.drawable.photo_plus).into((ImageView) helper.getView(R.id.iv_photo));
        }

        // Both views are registered, so the listener can tell a photo tap from a delete tap by
        // view id.
        addChildClickViewIds(R.id.iv_photo); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.iv_del); bindViewClickListener(helper, helper.getItemViewType());
    }

}
