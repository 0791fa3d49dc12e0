/*
 * Renders each specification group as a title and a TagFlowLayout of its values. The tag index
 * stored for the row in the caller's selectType array is preselected. A tag tap reads the layout's
 * current selection and reports the row position and the first selected index, or -1 when nothing
 * is selected, through OnTagClickListener. The listener has to be set with setOnTagClickListener
 * before any tap, because onTagClick calls it directly. Selection changes are also logged.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductDetailData;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ProductTypeAdaptor extends BaseQuickAdapter<ProductDetailData.SpecificationItemsBean, BaseViewHolder> {
    private static final String TAG = "ProductTypeAdaptor";

    /**
     * Holds one preselected tag index per row, indexed by adapter position. The array is kept by
     * reference, so values the caller writes into it take effect on the next bind.
     */
    private int[] selectType;
    /**
     * Shared buffer of tag texts, cleared and refilled in every convert call.
     */
    private ArrayList<String> mInchListStr;

    private OnTagClickListener listener;

    public ProductTypeAdaptor(int layoutResId, List<ProductDetailData.SpecificationItemsBean> data, int[] selectType) {
        super(layoutResId, data);
        mInchListStr = new ArrayList<>();
        this.selectType = selectType;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailData.SpecificationItemsBean item) {
        // Only entries flagged by isIsSelected are added, so unflagged values never become tags.
        mInchListStr.clear();
        for (int i = 0; i < item.getEntries().size(); i++) {
            if (item.getEntries().get(i).isIsSelected()) {//默认是否选中
                mInchListStr.add(item.getEntries().get(i).getValue());
            }
        }

        helper.setText(R.id.tv_product_type_name, item.getName());

        TagFlowLayout tagFlowLayout = helper.getView(R.id.id_flowlayout);
        TagAdapter tagAdapter = new TagAdapter<String>(mInchListStr) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LinearLayout.inflate(getContext(),
                        R.layout.item_hot_key, null);
                tv.setText(s);
                return tv;
            }
        };
        // The row's stored index becomes the tag adapter's preselection before the adapter is
        // attached to the layout.
        tagAdapter.setSelectedList(selectType[helper.getPosition()]);
        tagFlowLayout.setAdapter(tagAdapter);//设置默认选中
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Set<Integer> selectedList =  tagFlowLayout.getSelectedList();
                List<Integer> arrayList = new ArrayList<>(selectedList);
                // An empty selection becomes -1, so the listener always gets an index. A selection
                // of {2} reports 2. Only the first element of the copied set is passed on.
                if (arrayList.size() == 0){
                    arrayList.add(-1);
                }
                // helper.getPosition gives the row as it is currently bound, which matches this
                // group's slot in selectType.
                listener.onTagClick(helper.getPosition(), arrayList.get(0));

                return true;
            }
        });
        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Log.e(TAG, "onSelected: " + selectPosSet.toString());
            }
        });
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the row position and the chosen tag index, or -1 when no tag is
     * selected.
     */
    public interface OnTagClickListener {
        void onTagClick(int position, int i);
    }

}
