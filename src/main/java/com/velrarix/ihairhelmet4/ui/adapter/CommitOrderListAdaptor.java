/*
 * Binds each cart entry in the order-confirmation list to its row: product name, joined
 * specification values, image, quantity, current price with optional points, and a struck-through
 * original price.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.graphics.Paint;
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

public class CommitOrderListAdaptor extends BaseQuickAdapter<ShopCartBean,BaseViewHolder> {


    public CommitOrderListAdaptor(int layoutResId, List<ShopCartBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        helper.setText(R.id.tv_product_name,""+item.getName());
        // Joins the SKU's specification values with two spaces and no trailing separator, so the
        // values Red and L give "Red  L". An empty list gives an empty string.
        StringBuilder stringBuilder=new StringBuilder();
        List<SkuBean.SpecificationValuesBean> list=item.getSku().getSpecificationValues();
        for (int i=0;i<list.size();i++){
            if (i==list.size()-1){
                stringBuilder.append(list.get(i).getValue());
            }else {
                stringBuilder.append(list.get(i).getValue()).append("  ");
            }

        }
        helper.setText(R.id.tv_product_type,stringBuilder.toString());
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_product));
        helper.setText(R.id.tv_count,"x"+item.getQuantity());//数量
        // A nonzero exchange point count appends the points after the formatted market price. A
        // count of zero shows only the formatted market price followed by 元.
        if (item.getSku().getExchangePoint()!=0){
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getSku().getMarketPrice()))+"元+"+item.getSku().getExchangePoint()+"积分");//价格
        }else {
            helper.setText(R.id.tv_product_parse, UnitUtils.formatFloat(Float.valueOf(item.getSku().getMarketPrice()))+"元");//价格
        }

        TextView product_purchase_parse= (TextView) helper.getView(R.id.tv_product_purchase_parse);
        // The SKU's price is shown struck through as the original price, beside the market price
        // set above.
        product_purchase_parse.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_product_purchase_parse,"原价："+item.getSku().getPrice()+"元");

    }
}
