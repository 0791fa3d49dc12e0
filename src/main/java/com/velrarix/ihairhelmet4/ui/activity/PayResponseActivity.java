/*
 * Shows the result of a payment: a success or failure icon and text chosen by the isPaySuccess
 * extra. When a ProductOrderBean was passed, it also shows the order number, payment method,
 * amount and delivery address. Two buttons lead on, one to the mall home and one to the order
 * detail screen, which receives the same bean.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.PayResponsePresenter;
import com.velrarix.ihairhelmet4.ui.view.PayResponseView;
import com.velrarix.ihairhelmet4.util.UnitUtils;

public class PayResponseActivity extends BaseActivity<PayResponseView, PayResponsePresenter> implements PayResponseView {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_buy_again)
    Button btnBuyAgain;
    @BindView(R.id.btn_order_detail)
    Button btnOrderDetail;
    @BindView(R.id.pay_parse)
    TextView payParse;
    @BindView(R.id.iv_pay_result)
    ImageView ivPayResult;
    @BindView(R.id.tv_pay_result)
    TextView tvPayResult;
    private ProductOrderBean productOrderBean;
    private boolean isPaySuccess;
    private int orderid;


    @Override
    protected PayResponsePresenter createPresenter() {
        return new PayResponsePresenter();
    }

    @Override
    public void init() {
        isPaySuccess = getIntent().getBooleanExtra("isPaySuccess", false);
        // -1 means no order id was passed, and only then is the serialized order bean read. With
        // an order id, the bean stays null and initView skips the order fields.
        orderid = getIntent().getIntExtra("orderId", -1);

        if(orderid==-1)
            productOrderBean = (ProductOrderBean) getIntent().getSerializableExtra("productOrderBean");

    }

    @Override
    public void initView() {
        if (productOrderBean != null) {
            tvNumber.setText(productOrderBean.getSn());
            tvPayWay.setText(productOrderBean.getPaymentMethodName());
            // With no points, the price is just the formatted amount followed by the yuan unit.
            // Otherwise the point count is appended after a plus sign; for example, 30 points adds
            // +30 and the points unit after the amount.
            if (productOrderBean.getPoint() == 0)
                payParse.setText(UnitUtils.formatFloat(Float.valueOf(productOrderBean.getAmount())) + "元");
            else
                payParse.setText(UnitUtils.formatFloat(Float.valueOf(productOrderBean.getAmount())) + "元+" + productOrderBean.getPoint() + "积分");
            // Area name and street address are joined with no separator.
            tvAddress.setText(productOrderBean.getAreaName()+productOrderBean.getAddress());
        }
        // A missing isPaySuccess extra defaults to false and shows the failure state.
        if (isPaySuccess) {
            ivPayResult.setImageResource(R.drawable.pay_success);
            tvPayResult.setText("支付成功");
        } else {
            ivPayResult.setImageResource(R.drawable.pay_fail);
            tvPayResult.setText("支付失败");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_response;
    }

    @Override
    protected String setToolBarTitle() {
        return "支付结果";
    }

    @OnClick({R.id.btn_buy_again, R.id.btn_order_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_again:
                startActivity(new Intent(this,MallHomeActivity.class));
                break;
            case R.id.btn_order_detail:
                Intent intent=new Intent(this,OrderDetailActivity.class);
                // Forwards the bean under the same key this activity reads it from. The bean is
                // null when this activity was opened with an order id.
                intent.putExtra("productOrderBean",productOrderBean);
                startActivity(intent);
                break;
        }
    }

}
