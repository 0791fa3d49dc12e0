/*
 * Shows the VAT special invoice confirmation page from a fixed layout with a fixed toolbar title,
 * and creates no presenter.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;

/**
 * Desc: 增值税专用发票确认书
 *
 */
public class InvoicesAgreeActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_invoices_agree;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    @Override
    protected String setToolBarTitle() {
        return "增值税专用发票确认书";
    }
}
