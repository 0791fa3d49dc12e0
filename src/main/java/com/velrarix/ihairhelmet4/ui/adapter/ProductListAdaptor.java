/*
 * Binds product summaries to rows: the image, the name, a market price plus exchange points line,
 * and the regular price labeled as the original price and drawn with a strike-through line.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.List;

public class ProductListAdaptor extends BaseQuickAdapter<ProductData, BaseViewHolder> {
    public ProductListAdaptor(int layoutResId, List<ProductData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductData item) {
        Glide.with(getContext()).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_product));

        helper.setText(R.id.tv_product_name, item.getName());

        //市场价

        helper.setText(R.id.tv_marketPrice, UnitUtils.formatFloat(Float.valueOf(item.getMarketPrice())) + "元+" + UnitUtils.formatFloat(Float.valueOf(item.getExchangePoint())) + "积分");

        // The price goes through Float.valueOf and UnitUtils.formatFloat like the market price
        // line above. The setFlags call that follows replaces the paint's flags rather than adding
        // to them, so strike-through is left as the only flag.
        helper.setText(R.id.tv_Price, "原价" + UnitUtils.formatFloat(Float.valueOf(item.getPrice())) + "元");

        ((TextView) helper.getView(R.id.tv_Price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间加一道横线

    }
}
