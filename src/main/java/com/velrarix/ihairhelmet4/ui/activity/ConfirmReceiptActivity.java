/*
 * Reads the order handed in as the "productOrderBean" extra, then either opens OrderDetailActivity
 * with it or just closes. The presenter's callbacks can replace the held order (paySuccess) or
 * report an error message. The progress hooks do nothing on this screen.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.ConfirmReceiptPresenter;
import com.velrarix.ihairhelmet4.ui.view.ConfirmReceiptView;
import com.velrarix.ihairhelmet4.util.T;

/** The receipt of an order was confirmed: look at the order, or go back. */
public class ConfirmReceiptActivity extends BaseActivity<ConfirmReceiptView, ConfirmReceiptPresenter> implements ConfirmReceiptView {

    @BindView(R.id.query_order)
    Button queryOrder;
    @BindView(R.id.back)
    Button back;

    /**
     * The order to show. It comes from the intent first and is later replaced by paySuccess.
     */
    private ProductOrderBean productOrderBean;

    @Override
    protected ConfirmReceiptPresenter createPresenter() {
        return new ConfirmReceiptPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_confirm_receipt;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.confirm_receive_product);
    }

    @Override
    public void initData() {
        // Null when the extra is absent; with a null order, the query button acts like back.
        productOrderBean = (ProductOrderBean) getIntent().getSerializableExtra("productOrderBean");
    }

    @OnClick({R.id.query_order, R.id.back})
    public void onViewClicked(View view) {
        // Both buttons close the screen. The query button first starts the detail screen, but only
        // when an order is held, so a null order is not passed on.
        if (view.getId() == R.id.query_order && productOrderBean != null) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("productOrderBean", productOrderBean);
            startActivity(intent);
        }
        // finish runs after startActivity, so going back from the detail screen skips this
        // confirmation.
        finish();
    }

    @Override
    public void getPayInfoFail(String message) {
        T.showShort(this, message);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void paySuccess(ProductOrderBean productOrder) {
        // Later taps on the query button pass this newer order on instead of the one from the
        // intent.
        productOrderBean = productOrder;
    }
}
