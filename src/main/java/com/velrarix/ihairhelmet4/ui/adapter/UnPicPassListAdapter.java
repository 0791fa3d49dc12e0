/*
 * Lists rows that each pair an example image with an optional button image, a title and a body
 * text. Taps on the button image are forwarded as child clicks. Both images load through the
 * context given to the constructor.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.UnPicPass;

import java.util.List;

public class UnPicPassListAdapter extends BaseQuickAdapter<UnPicPass, BaseViewHolder> {
    private static final String TAG = "UnPicPassListAdapter";

    /**
     * Glide loads with this constructor context rather than the base getContext(), so requests follow
     * this context's lifecycle.
     */
    private Context context;


    public UnPicPassListAdapter(int layoutResId, List<UnPicPass> data, Context context) {
        super(layoutResId, data);
        this.context = context;


    }


    @Override
    protected void convert(BaseViewHolder helper, UnPicPass item) {

        // Logs every bind at error level along with its position.
        Log.e(TAG, "convert: " + helper.getPosition());
        Glide.with(context).load(item.getUnPicPass_example()).into((ImageView) helper.getView(R.id.unPicPass_example));
        // A null button image skips the load, so nothing is set on the button view for this row.
        if(item.getBtn_unPicPass() !=null){
            Glide.with(context).load(item.getBtn_unPicPass()).into((ImageView) helper.getView(R.id.btn_unPicPass));
        }

        helper.setText(R.id.unPicPass_title, item.getTitle());
        helper.setText(R.id.unPicPass_context, item.getContext());
        // Registers the button image so the host's child-click listener receives its taps with
        // this row's position.
        addChildClickViewIds(R.id.btn_unPicPass); bindViewClickListener(helper, helper.getItemViewType());
    }
}
