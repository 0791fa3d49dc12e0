/*
 * Fills each common-question row with its title and with its body text minus the first five
 * characters.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.CommonProblemData;

import java.util.List;

public class CommonProblemListAdapter extends BaseQuickAdapter<CommonProblemData,BaseViewHolder> {


    private Context context;

    public CommonProblemListAdapter(int layoutResId, List<CommonProblemData> data, Context context) {

        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemData item) {
        // Drops the first five characters of the body. substring(5) throws
        // StringIndexOutOfBoundsException for a body shorter than five characters, so the data
        // must supply at least that many.
        String context=item.getContext().substring(5);
        helper.setText(R.id.tv_common_problem_title,item.getTitle());
        helper.setText(R.id.tv_common_problem_context,context);

    }
}
