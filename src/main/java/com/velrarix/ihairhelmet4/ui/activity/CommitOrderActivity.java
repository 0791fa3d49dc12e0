/*
 * Runs the order-confirmation screen. It reads an OrderBean and an IsSoonBuy flag from the
 * launching intent, asks the presenter for delivery addresses and price totals, and lists the cart
 * items. The buyer picks a points-plus-cash price or a cash price, and that choice sets orderType.
 * Buy submits the order through the presenter. The returned order id is kept, and a pay-way dialog
 * sends the buyer to WeChat Pay or Alipay. Both routes then ask the presenter for the order's paid
 * status, whose paySuccess or payFail callbacks open PayResponseActivity.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.model.pojo.AliPayRequestInfo;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.model.pojo.OrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ProductParseBean;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;
import com.velrarix.ihairhelmet4.ui.adapter.CommitOrderListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.CommitOrderPresenter;
import com.velrarix.ihairhelmet4.ui.view.CommitOrderView;
import com.velrarix.ihairhelmet4.ui.view.dialog.InvoicesDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.InvoicesRulesDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.PayWaylDialog;
import com.velrarix.ihairhelmet4.util.PayResult;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.UnitUtils;
import com.velrarix.ihairhelmet4.util.WXPayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter-backed activity that also acts as the presenter's view, so results arrive as the
 * callbacks below. The fields carry state between those callbacks.
 */
public class CommitOrderActivity extends BaseActivity<CommitOrderView, CommitOrderPresenter> implements CommitOrderView {

    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rbtn_point_parse)
    RadioButton rbtnPointParse;
    @BindView(R.id.rbtn_parse)
    RadioButton rbtnParse;
    @BindView(R.id.tv_doctor_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_context)
    TextView tvAddressContext;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.recy_order_product)
    RecyclerView recyOrderProduct;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_point_price)
    TextView tvPointPrice;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.rl_invoices)
    RelativeLayout rlInvoices;
    @BindView(R.id.tv_invoices)
    TextView tvInvoices;

    /**
     * Message code aliPay uses when it posts the SDK result to mHandler; only this code is handled
     * there.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Chosen delivery address. It is null until loadAddress returns one or the user picks one, and
     * commitWxPay refuses to submit while it is null.
     */
    AddressInfo addressInfo;
    /**
     * Replaced in init by the order bean's list; it feeds both the sku id string and the list
     * adapter.
     */
    List<ShopCartBean> shopCartBeans = new ArrayList<>();

    private PayWaylDialog payWaylDialog;
    private InvoicesDialog invoicesDialog;
    private InvoicesRulesDialog invoicesRulesDialog;
    private IntentFilter intentFilter;
    private WXPayResultReceiver wxPayResultReceiver;
    /**
     * "0" means the points-plus-cash price and "1" the cash price, set by the radio listener; the
     * default matches isPoint being true.
     */
    private String orderType = "0";
    /**
     * Zero means no order has been created yet. It is set in commitWXPayProductSuccess, and both
     * payment-result paths check it before querying status.
     */
    private long orderId = 0;

    /**
     * Invoice choices, sent as-is with the order; the confirm handlers map invoiceType and
     * titleType to the label shown.
     */
    private String invoiceType = null;
    private String titleType = null;
    private String unitName = null;
    private String identificationNo = null;
    private String specialInvoiceId = null;

    private OrderBean orderBean;
    /**
     * Read from the intent with default true, and sent to the presenter with both the totals
     * request and the order commit.
     */
    private Boolean isSoonBuy;
    /**
     * Chooses which freight value is shown when totals arrive; the radio listener keeps it in step
     * with the selection.
     */
    private boolean isPoint = true;

    @Override
    protected CommitOrderPresenter createPresenter() {
        return new CommitOrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.submit_order);
    }

    @Override
    public void init() {
        // The extra must hold an OrderBean, since its cart list is read straight away.
        orderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        shopCartBeans = orderBean.getShopCartBeans();
        isSoonBuy = getIntent().getBooleanExtra("IsSoonBuy", true);

    }

    @Override
    public void initView() {
        // The receiver listens for the WeChat pay-result action. It is registered here and
        // unregistered in onDestroy, and the two calls must stay paired.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.hugh.WXPAY_RESPOSE");
        wxPayResultReceiver = new WXPayResultReceiver();
        registerReceiver(wxPayResultReceiver, intentFilter);

        // Free-shipping threshold from preferences, using "199" when none is stored, formatted
        // into the baoyou text.
        String promotionPrice = PrefUtils.getString(CommitOrderActivity.this, "promotionPrice", "199");
        tvPromotionPrice.setText(String.format(getString(R.string.baoyou), promotionPrice));
        // Both requests are sent before the empty-cart check, so they run even with no items;
        // getSkus then yields "".
        mPresenter.loadAddress();
        mPresenter.getOrderTotalParse(getSkus(), isSoonBuy, shopCartBeans);
        // With no items the adapter is not set up and the list stays empty.
        if (shopCartBeans.size() <= 0||shopCartBeans==null) {
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyOrderProduct.setLayoutManager(manager);
        CommitOrderListAdaptor adaptor = new CommitOrderListAdaptor(R.layout.item_mall_order, shopCartBeans);
        recyOrderProduct.setAdapter(adaptor);
    }

    @Override
    public void getAddressDataSuccess(List<AddressInfo> list) {
        if (list == null || list.size() == 0) {
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isIsDefault()) {
                    addressInfo = list.get(i);
                }
            }
            if (addressInfo == null) {
                addressInfo = list.get(0);
            }
        }
        upDataAddress();
    }

    /**
     * Does nothing when no address is chosen, keeping the old text. Area name and street address
     * are joined with no separator.
     */
    private void upDataAddress() {
        if (addressInfo != null) {
            tvName.setText(addressInfo.getConsignee());
            tvPhone.setText(addressInfo.getPhone());
            tvAddressContext.setText(addressInfo.getAreaName() + addressInfo.getAddress());
        }
    }

    @Override
    public void getAddressDataFail(String error) {
    }

    @Override
    public void getOrderTotalParseSuccess(ProductParseBean productParseBean) {
        rbtnPointParse.setText(UnitUtils.formatFloat(productParseBean.getAmountPoint())
                + getResources().getString(R.string.yuan)
                + "+" + productParseBean.getExchangePoint() + getString(R.string.integral));
        rbtnParse.setText(UnitUtils.formatFloat(productParseBean.getAmount()) + getResources().getString(R.string.yuan));
        if (isPoint) {
            tvFreight.setText(UnitUtils.formatFloat(productParseBean.getPointFreight()) + getResources().getString(R.string.yuan));
        } else {
            tvFreight.setText(UnitUtils.formatFloat(productParseBean.getFreight()) + getResources().getString(R.string.yuan));
        }
        radioGroup.setVisibility(View.VISIBLE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case rewrites the amount, discount and freight texts and sets orderType, so
                // the submitted type always follows the visible choice.
                switch (checkedId) {
                    case R.id.rbtn_point_parse:
                        isPoint = true;
                        tvAmount.setText(UnitUtils.formatFloat(productParseBean.getPointPrice()) + getResources().getString(R.string.yuan)
                                + "+" + productParseBean.getExchangePoint() + getString(R.string.integral));
                        tvPointPrice.setText(UnitUtils.formatFloat(productParseBean.getPreferential()) + getResources().getString(R.string.yuan));
                        tvFreight.setText(UnitUtils.formatFloat(productParseBean.getPointFreight()) + getResources().getString(R.string.yuan));
                        orderType = "0";
                        break;
                    case R.id.rbtn_parse:
                        isPoint = false;
                        tvAmount.setText(UnitUtils.formatFloat(productParseBean.getPrice()) + getResources().getString(R.string.yuan));
                        // The cash price carries no discount, so a fixed zero is shown.
                        tvPointPrice.setText("0.00" + getResources().getString(R.string.yuan));
                        tvFreight.setText(UnitUtils.formatFloat(productParseBean.getFreight()) + getResources().getString(R.string.yuan));
                        orderType = "1";
                        break;
                }
            }
        });
        // The initial amount and discount match the points option. Here the discount is amount
        // minus amountPoint, for example 300.0 − 250.0 gives formatFloat(50.0), while the listener
        // shows getPreferential for the same field.
        tvAmount.setText(UnitUtils.formatFloat(productParseBean.getPointPrice()) + getString(R.string.yuan)
                + "+" + productParseBean.getExchangePoint() + getString(R.string.integral));
        tvPointPrice.setText(UnitUtils.formatFloat(productParseBean.getAmount() - productParseBean.getAmountPoint()) + getString(R.string.yuan));
    }

    @Override
    public void getOrderTotalParseFail(String error) {
        // Concatenating with "" turns a null error into the text "null" rather than passing null
        // to the toast.
        Toast.makeText(this, "" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void paySuccess(ProductOrderBean productOrderBean) {
        Intent intent = new Intent(this, PayResponseActivity.class);
        intent.putExtra("productOrderBean", productOrderBean);
        intent.putExtra("isPaySuccess", true);
        startActivity(intent);
        Toast.makeText(this, R.string.pay_success, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void payFail(ProductOrderBean productOrderBean) {
        Intent intent = new Intent(this, PayResponseActivity.class);
        intent.putExtra("productOrderBean", productOrderBean);
        intent.putExtra("isPaySuccess", false);
        startActivity(intent);
        Toast.makeText(this, R.string.pay_failed, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void getPayInfoFail(String error) {
        Toast.makeText(this, R.string.pay_fail_error_net, Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void commitAliPayProductSuccess(AliPayRequestInfo<String> stringAliPayRequestInfo) {
        aliPay(stringAliPayRequestInfo.getData());
    }

    @Override
    public void commitAliPayProductFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.btn_buy, R.id.rl_address, R.id.rl_invoices})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                commitWxPay();
                break;
            case R.id.rl_address:
                Intent intent = new Intent(this, ManageAddressActivity.class);
                intent.putExtra("isFromOrder", true);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_invoices:
                mPresenter.getInvoices();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: 微信支付");
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {//address
                addressInfo = (AddressInfo) data.getSerializableExtra("address");
                upDataAddress();
            }
        }
    }

    @Override
    public void commitWXPayProductSuccess(WxResponse wxResponse) {
        orderId = wxResponse.getOrderId();
        payWaylDialog = new PayWaylDialog(this);
        payWaylDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int id) {
                if (id == R.id.iv_close_icon) {
                    finish();
                    Toast.makeText(CommitOrderActivity.this, R.string.order_created_to_pay, Toast.LENGTH_SHORT).show();
                } else if (id == R.id.btn_confirm) {
                    if (payWaylDialog.payWay == 0) {
                        wxPay(wxResponse);
                        payWaylDialog.dismiss();
                    } else {
                        mPresenter.aliPayAgainOrder(orderId);
                        payWaylDialog.dismiss();
                    }
                }
            }
        });
        payWaylDialog.show();
        setResult(RESULT_OK);
    }

    @Override
    public void commitWXPayProductFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void getInvoicesSuccess(InvoicesInfo model) {
        invoicesDialog = new InvoicesDialog(this, model);
        invoicesDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int id) {
                switch (id) {
                    case R.id.tv_invoices_rules:
                        invoicesRulesDialog = new InvoicesRulesDialog(CommitOrderActivity.this);
                        invoicesRulesDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int id) {
                                invoicesRulesDialog.dismiss();
                            }
                        });
                        invoicesRulesDialog.show();
                        break;
                    case R.id.btn_comfirm:
                        String str = getString(R.string.no_invoice);
                        if (invoiceType != null) {
                            if (invoiceType.equals("ordinary")) {
                                if (titleType.equals("personal")) {
                                    str = getString(R.string.person_normal_invoice);
                                } else if (titleType.equals("unit")) {
                                    str = getString(R.string.company_normal_invoice);
                                }
                            } else if (invoiceType.equals("special")) {
                                str = getString(R.string.special_invoice);
                            }
                        }
                        tvInvoices.setText(str);
                        break;
                }
            }
        });
        invoicesDialog.show();
    }

    @Override
    public void getInvoicesFail(String error) {
        if (error.equals("The item is null")) {
            invoicesDialog = new InvoicesDialog(this, null);
            invoicesDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                @Override
                public void onItemCheck(int id) {
                    switch (id) {
                        case R.id.tv_invoices_rules:
                            invoicesRulesDialog = new InvoicesRulesDialog(CommitOrderActivity.this);
                            invoicesRulesDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(int id) {
                                    invoicesRulesDialog.dismiss();
                                }
                            });
                            invoicesRulesDialog.show();
                            break;
                        case R.id.btn_comfirm:
                            String str = getString(R.string.invoice);
                            if (invoiceType != null) {
                                if (invoiceType.equals("ordinary")) {
                                    if (titleType.equals("personal")) {
                                        str = getString(R.string.person_normal_invoice);
                                    } else if (titleType.equals("unit")) {
                                        str = getString(R.string.company_normal_invoice);
                                    }
                                } else if (invoiceType.equals("special")) {
                                    str = getString(R.string.special_invoice);
                                }
                            }
                            tvInvoices.setText(str);
                            break;
                    }
                }
            });
            invoicesDialog.show();
        } else {
            Toast.makeText(this, R.string.get_invoice_failed, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payWaylDialog != null) {
            payWaylDialog.dismiss();
        }
        if (invoicesDialog != null) {
            invoicesDialog.dismiss();
        }
        if (invoicesRulesDialog != null) {
            invoicesRulesDialog.dismiss();
        }
        unregisterReceiver(wxPayResultReceiver);
    }

    /**
     * 支付宝相关：
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (orderId != 0) {
                        mPresenter.isPaySuccess(orderId);
                    } else {
                        Toast.makeText(CommitOrderActivity.this, R.string.order_exception, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the true flag lets
     * the SDK show its loading view. The result map is posted to mHandler, which touches the UI on
     * the main thread.
     */
    public void aliPay(String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CommitOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付：自己根据订单Id支付回调
     */
    private void commitWxPay() {
        if (addressInfo == null) {
            Toast.makeText(CommitOrderActivity.this, R.string.please_create_a_default_address, Toast.LENGTH_SHORT).show();
            return;
        }
        mPresenter.commitWXPayProduct(addressInfo.getId(), editMessage.getText().toString().trim(), getSkus(), orderType, isSoonBuy, shopCartBeans,
                getInvoiceType(), getTitleType(), getUnitName(), getIdentificationNo(), getSpecialInvoiceId());
    }

    /**
     * Copies the server-supplied payment fields, with the timestamp turned to a string, into the
     * builder and starts WeChat Pay with this activity as context. The outcome comes back later as
     * the broadcast handled by WXPayResultReceiver.
     */
    private void wxPay(WxResponse wxResponse) {
        Log.e(TAG, "wxPay: " + wxResponse.toString());
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder()
                .setAppId(wxResponse.getAppid())
                .setPartnerId(wxResponse.getPartnerid())
                .setPrepayId(wxResponse.getPrepayid())
                .setPackageValue(wxResponse.getPackageValue())
                .setNonceStr(wxResponse.getNoncestr())
                .setTimeStamp(String.valueOf(wxResponse.getTimestamp()))
                .setSign(wxResponse.getSign());
        builder.build().toWXPayNotSign(CommitOrderActivity.this);
    }

    /**
     * 获取选好的sku列表
     */
    private String getSkus() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < shopCartBeans.size(); i++) {
            s.append(shopCartBeans.get(i).getSku().getId() + ",");
        }
        String skuIds = s.toString();
        if (skuIds.length() == 0) {
            return "";
        } else {
            skuIds = skuIds.substring(0, s.toString().length() - 1);
            return skuIds;
        }
    }

    /**
     * Public accessors for the invoice fields that commitWxPay sends with the order and the
     * invoice confirm handlers read.
     */
    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getIdentificationNo() {
        return identificationNo;
    }

    public void setIdentificationNo(String identificationNo) {
        this.identificationNo = identificationNo;
    }

    public String getSpecialInvoiceId() {
        return specialInvoiceId;
    }

    public void setSpecialInvoiceId(String specialInvoiceId) {
        this.specialInvoiceId = specialInvoiceId;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    /**
     * Any broadcast with the WeChat pay-result action triggers a status query; the intent's
     * contents are not read. An orderId of 0 means no order exists yet, so a notice is shown
     * instead.
     */
    class WXPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (orderId != 0) {
                mPresenter.isPaySuccess(orderId);
            } else {
                Toast.makeText(CommitOrderActivity.this, R.string.order_exception, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
