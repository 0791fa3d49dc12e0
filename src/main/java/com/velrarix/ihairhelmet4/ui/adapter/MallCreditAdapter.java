/*
 * Lists points records with the memo text, a creation date formatted by TimeUtils and a signed
 * amount. The type fixed at construction decides which amount field is read and which sign is put
 * in front of it. Each adapter instance therefore shows one kind of record.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.PointRecord;
import com.velrarix.ihairhelmet4.util.TimeUtils;

import java.util.List;

public class MallCreditAdapter extends BaseQuickAdapter<PointRecord.ListBean, BaseViewHolder> {
    /**
     * Package-private and assigned only in the constructor, so the sign rule cannot change for
     * rows already bound.
     */
    int type = 0;
    public MallCreditAdapter(int layoutResId, List<PointRecord.ListBean> data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PointRecord.ListBean item) {

        helper.setText(R.id.tv_context,item.getMemo());
        helper.setText(R.id.tv_data, TimeUtils.getDateToString(item.getCreateDtm()));
        // Type 3 shows added points as "+N" and type 4 shows remote points as "-N". Other types,
        // or a zero amount, clear tv_count.
        if (type == 3 && item.getAddPoint() != 0){
            // The sign comes from type, not from the value. Example: with type 4, a remotePoint of
            // 15 shows "-15".
            helper.setText(R.id.tv_count,"+"+item.getAddPoint());
        }else if (type == 4 && item.getRemotePoint() != 0){
            helper.setText(R.id.tv_count,"-"+item.getRemotePoint());
        }else {
            helper.setText(R.id.tv_count,"");
        }




    }
}
