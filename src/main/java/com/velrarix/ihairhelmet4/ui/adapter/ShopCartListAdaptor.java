/*
 * Binds shopping cart entries: the name, the SKU specification values, the image, a tick image
 * driven by the entry's default flag, the quantity, the SKU market price with optional points, and
 * the SKU price shown struck through as the original price. Seven views are registered as
 * clickable children: plus, minus, delete, checkbox, count, row and image. Quantity changes,
 * removal and selection are therefore handled by whoever listens to child clicks, telling the
 * views apart by id.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.graphics.Paint;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.model.pojo.SkuBean;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.List;

public class ShopCartListAdaptor extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {
    public ShopCartListAdaptor(int layoutResId, List<ShopCartBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ShopCartBean item) {
        // String concatenation renders a null name as "null".
        helper.setText(R.id.tv_product_name, ""+item.getName());
        StringBuilder stringBuilder = new StringBuilder();

        // getSku is dereferenced here and below, so every cart entry needs a SKU. Its
        // specification values are joined with two spaces, as in "Red  L".
        List<SkuBean.SpecificationValuesBean> specifications = item.getSku().getSpecificationValues();
        for(int i = 0;i < specifications.size();i ++){
            if(i == specifications.size() -1){
                stringBuilder.append(specifications.get(i).getValue());
            }else{
                stringBuilder.append(specifications.get(i).getValue()+"  ");
            }
        }
        helper.setText(R.id.tv_product_type, stringBuilder.toString());

        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_product));

        // The checkbox is an image swapped between the red and plain tick drawables, and isDefault
        // decides which one is shown.
        if (item.isDefault()){
            helper.setImageResource(R.id.checkbox, R.drawable.tick_red);
        }else{
            helper.setImageResource(R.id.checkbox, R.drawable.tick_unred);
        }

        // Appending an empty string turns the quantity into text rather than passing a number to
        // setText.
        helper.setText(R.id.tv_count, item.getQuantity()+"");

        // The main price shown is the SKU market price, with "+N积分" added when the exchange points
        // are non-zero.
        if(item.getSku().getExchangePoint() != 0){
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getSku().getMarketPrice())) + "元+" + item.getSku().getExchangePoint() + "积分");
        }else{
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getSku().getMarketPrice())) + "元");
        }

        ((TextView) helper.getView(R.id.tv_product_purchase_parse)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加一道横线
        // Strike-through is applied to the paint before the text is set, and setFlags leaves it as
        // the paint's only flag. The text reads "原价：" followed by the formatted SKU price and "元".
        helper.setText(R.id.tv_product_purchase_parse,"原价："+ UnitUtils.formatFloat(Float.valueOf(item.getSku().getPrice())) + "元");

       // Each registered view is bound on this holder, so its clicks carry this row's position.
       addChildClickViewIds(R.id.ivbtn_plus); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.ivbtn_minus); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.btnDelete); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.checkbox); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.tv_count); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.ll_product); bindViewClickListener(helper, helper.getItemViewType());
        addChildClickViewIds(R.id.iv_product); bindViewClickListener(helper, helper.getItemViewType());

    }

    /**
     * Public field set through setOnCheckedChangeListener. The callback receives a button, its new
     * checked state and a row position.
     */
    public OnCheckedChangeListener checkedChangeListener;
    public interface OnCheckedChangeListener{
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked,int position);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener checkedChangeListener){

        this.checkedChangeListener = checkedChangeListener;
    }
}
