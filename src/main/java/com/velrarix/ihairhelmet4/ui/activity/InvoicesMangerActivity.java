/*
 * Shows one saved VAT invoice qualification and lets the user replace it or delete it. The record
 * arrives as a serializable intent extra read in init, and initView copies six of its values into
 * text views. The exchange button opens CreateInvoicesActivity flagged for exchange. The delete
 * button asks the presenter to remove the record by its id, and the presenter reports back through
 * delInvoicesSuccess or delInvoicesFail.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.InvoicesMangerPresenter;
import com.velrarix.ihairhelmet4.ui.view.InvoicesMangerView;

/**
 * Desc: 增票管理
 *
 */
public class InvoicesMangerActivity extends BaseActivity<InvoicesMangerView, InvoicesMangerPresenter>
        implements InvoicesMangerView {

    @BindView(R.id.tv_doctor_name)
    TextView tvName;
    @BindView(R.id.tv_only_number)
    TextView tvOnlyNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;

    /**
     * Set from the "invoicesInfo" extra in init and read by initView and the delete click, so the
     * extra must be present and init must run before either of them.
     */
    private InvoicesInfo invoicesInfo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoices_manger;
    }

    @Override
    protected InvoicesMangerPresenter createPresenter() {
        return new InvoicesMangerPresenter();
    }

    @Override
    public void init() {
        invoicesInfo = (InvoicesInfo) getIntent().getSerializableExtra("invoicesInfo");
    }

    @Override
    public void initView() {
        tvName.setText(invoicesInfo.getUnitName());
        tvOnlyNumber.setText(invoicesInfo.getIdentificationNo());
        tvAddress.setText(invoicesInfo.getAddress());
        tvPhone.setText(invoicesInfo.getPhone());
        tvBankName.setText(invoicesInfo.getBank());
        tvBankNumber.setText(invoicesInfo.getBankAccount());
    }

    @OnClick({R.id.btn_exchange, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // Passes isExchangeInvoices=true to CreateInvoicesActivity; this activity is not
                // finished, so it stays underneath the new screen.
                Intent intent = new Intent(this, CreateInvoicesActivity.class);
                intent.putExtra("isExchangeInvoices", true);
                startActivity(intent);
                break;
            case R.id.btn_del:
                mPresenter.delInvoices(invoicesInfo.getId());
                break;
        }
    }

    @Override
    protected String setToolBarTitle() {
        return "增票资质";
    }

    @Override
    public void delInvoicesFail(String msg) {
        // The presenter's message is appended straight after the fixed failure text, and the
        // screen stays open so the user can try again.
        Toast.makeText(this, "删除发票资质失败!" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delInvoicesSuccess() {
        // On success the screen closes and a success toast is shown.
        finish();
        Toast.makeText(this, "删除发票资质成功!", Toast.LENGTH_SHORT).show();
    }
}
