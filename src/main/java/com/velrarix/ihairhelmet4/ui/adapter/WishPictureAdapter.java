/*
 * Shows wish items as image cards with a name and a price, and keeps a single selection. Tapping a
 * card selects it, and tapping the selected card clears the selection. The selected card gets a
 * highlighted background. Callers read the current choice through getSelectedPos, which returns -1
 * when nothing is selected.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.WishModel;

import java.util.ArrayList;
import java.util.List;

public class WishPictureAdapter extends BaseQuickAdapter<WishModel, BaseViewHolder> {
    /**
     * -1 means nothing is selected; any other value is an index into getData().
     */
    private int mSelectedPos = -1;

    public WishPictureAdapter(Context context, List<WishModel> data) {
        // Null is passed to the super constructor and the data is set afterwards, with a null list
        // replaced by a new empty ArrayList.
        super(R.layout.item_wish_pic, null);
        setNewData(data == null ? new ArrayList<WishModel>() : data);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping position 2 twice first selects 2 and then clears the selection back to
                // -1.
                if (position == mSelectedPos) {
                    mSelectedPos = -1;
                } else {
                    mSelectedPos = position;
                }
                // A full refresh redraws both the previously selected card and the new one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, WishModel item) {
        RequestOptions requestOptions = new RequestOptions().centerCrop();
        Glide.with(getContext()).asBitmap().load(item.getImgUrl()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_content, item.getName());
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        // The normal background is set first, so a recycled view that was highlighted loses the
        // highlight unless this item is the selected one.
        helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_wish_content);
        // The selection is matched with indexOf, the first index of an equal item, rather than
        // with the holder's position.
        if (mSelectedPos == getData().indexOf(item)) {
            helper.setBackgroundResource(R.id.ll_container, R.drawable.bg_wish_content_selected);
        }
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }
}
