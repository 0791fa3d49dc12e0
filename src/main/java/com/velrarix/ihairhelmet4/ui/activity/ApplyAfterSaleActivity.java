/*
 * Lets the user pick an after-sale type for one ordered product, then hands the choice, the order
 * id and the product to the form screen and closes itself.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;

/**
 * Choose the kind of after-sale for an order's product: refund only (1), return and refund (2) or
 * exchange (3); the form (RefundOfRefundsActivity) opens for it with the order and the product.
 */
public class ApplyAfterSaleActivity extends BaseActivity {

    @BindView(R.id.rl_only_refund)
    RelativeLayout rlOnlyRefund;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.rl_exchange_product)
    RelativeLayout rlExchangeProduct;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.apply_after_sale_legacy);
    }

    @OnClick({R.id.rl_only_refund, R.id.rl_refund, R.id.rl_exchange_product})
    public void onViewClicked(View view) {
        // Maps the tapped row to a type: rl_only_refund gives 1, rl_refund gives 2, and any other
        // bound row, which here is only rl_exchange_product, gives 3.
        int type = view.getId() == R.id.rl_only_refund ? 1 : view.getId() == R.id.rl_refund ? 2 : 3;
        Intent intent = new Intent(this, RefundOfRefundsActivity.class);
        intent.putExtra("afterSaleType", type);
        // The order id arrives as an int extra but is passed on as a string, so a missing extra
        // becomes "0".
        intent.putExtra("orderId", String.valueOf(getIntent().getIntExtra("orderId", 0)));
        intent.putExtra("orderItemBean", getIntent().getSerializableExtra("orderItemBean"));
        startActivity(intent);
        // finish() takes this chooser off the back stack, so Back from the form skips it.
        finish();
    }
}
