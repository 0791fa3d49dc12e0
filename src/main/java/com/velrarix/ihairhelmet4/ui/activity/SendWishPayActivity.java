/*
 * Shows a payment screen for one order whose id, amount and doctor details arrive as intent
 * extras, lets the user choose WeChat Pay or Alipay, asks the presenter for that channel's payment
 * data, and hands it to the matching payment helper. When either channel returns, through the
 * Alipay listener or through a broadcast with action "com.example.WXPAY_RESPOSE", the activity
 * asks the presenter to look up the order by orderId. The presenter's answer arrives in
 * onHeartOrderInfoSuccess or onHeartOrderInfoError, and both close the screen. payWay is the state
 * shared between the two selection rows and the pay button.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.HeartOrderInfo;
import com.velrarix.ihairhelmet4.model.pojo.HeartOrderWxPayData;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.SendWishPayPresenter;
import com.velrarix.ihairhelmet4.ui.view.SendWishPayView;
import com.velrarix.ihairhelmet4.util.AliPayUtils;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.WXPayUtils;

/**
 * Acts as the view for SendWishPayPresenter, which calls back into the payment and order-status
 * methods below.
 */
public class SendWishPayActivity extends BaseActivity<SendWishPayView, SendWishPayPresenter>
        implements SendWishPayView {
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.rl_winxi_pay)
    RelativeLayout rlWinxiPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_doctor_info)
    TextView tvDoctorInfo;
    /**
     * Zero means no usable order: it is the default when the extra is missing, and every payment
     * callback checks for it before querying.
     */
    private int orderId;
    private String amount;
    private String doctorName;
    private String doctorHospital;

    /**
     * Zero selects WeChat Pay and one selects Alipay; because it starts at zero, tapping pay
     * without choosing a row pays with WeChat.
     */
    public int payWay = 0;

    private WXPayResultReceiver wxPayResultReceiver;
    private IntentFilter intentFilter;

    /**
     * Opens the screen with request code 1; the caller sees RESULT_OK only when the order lookup
     * reports status 1.
     */
    public static void start(Activity activity, int orderId, String amount, String doctorName, String doctorHospital) {
        Intent intent = new Intent(activity, SendWishPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("amount", amount);
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("doctorHospital", doctorHospital);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected SendWishPayPresenter createPresenter() {
        return new SendWishPayPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_create_wish_order;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.pay_for_the_charge);
    }

    @Override
    public void init() {
        // Falls back to 0 when the extra is absent, which later sends the callbacks to their error
        // toasts.
        orderId = getIntent().getIntExtra("orderId", 0);
        amount = getIntent().getStringExtra("amount");
        doctorName = getIntent().getStringExtra("doctorName");
        doctorHospital = getIntent().getStringExtra("doctorHospital");
    }

    @Override
    public void initView() {
        // Prefixes the amount string with the fullwidth yuan sign, so "9.90" is shown as "￥9.90".
        tvAmount.setText(String.format("\uFFE5%s", amount));
        // Fills the amount into the placeholder of the pay_now_ string resource for the button
        // label.
        pay.setText(String.format(getString(R.string.pay_now_), amount));
        tvDoctorInfo.setText(String.format("%s  %s", doctorHospital, doctorName));
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.WXPAY_RESPOSE");
        wxPayResultReceiver = new WXPayResultReceiver();
        // The receiver stays registered for the whole life of the screen, because the WeChat
        // result comes back as a broadcast after the payment app returns.
        registerReceiver(wxPayResultReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initView registered.
        unregisterReceiver(wxPayResultReceiver);
    }

    @OnClick({R.id.rl_winxi_pay, R.id.rl_alipay, R.id.pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_winxi_pay:
                // Swapping the two tick images keeps exactly one channel shown as selected.
                ivAlipay.setImageResource(R.drawable.tick_unred);
                ivWxpay.setImageResource(R.drawable.tick_red);
                payWay = 0;
                break;
            case R.id.rl_alipay:
                ivAlipay.setImageResource(R.drawable.tick_red);
                ivWxpay.setImageResource(R.drawable.tick_unred);
                payWay = 1;
                break;
            case R.id.pay:
                // Any payWay value other than 0 or 1 makes the pay button do nothing.
                if (payWay == 0) {
                    mPresenter.WXPayOrder(orderId);
                } else if (payWay == 1) {
                    mPresenter.aliPayOrder(orderId);
                }
                break;
            default:
        }
    }

    @Override
    public void aliPayOrderSuccess(String orderInfo) {
        //调用支付宝支付
        AliPayUtils aliPayUtils = new AliPayUtils.ALiPayBuilder().build();
        // Success and failure take the same path: both ask the presenter for the order's state, so
        // the outcome shown comes from that lookup and not from the Alipay callback.
        aliPayUtils.setOnPayResultListener(new AliPayUtils.PayResultListener() {
            @Override
            public void paySuccess(String successInfo) {
                if (orderId != 0) {
                    mPresenter.isPaySuccess(orderId);
                } else {
                    Toast.makeText(SendWishPayActivity.this, "订单状态异常3！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void payFail(String failInfo) {
                if (orderId != 0) {
                    mPresenter.isPaySuccess(orderId);
                } else {
                    Toast.makeText(SendWishPayActivity.this, "订单状态异常2！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts the Alipay flow with the order string the presenter returned; the listener set
        // above receives the result.
        aliPayUtils.toALiPay(SendWishPayActivity.this, orderInfo);
    }

    @Override
    public void aliPayOrderFail(String errorMash) {
        Toast.makeText(this, "获取支付宝支付信息失败：" + errorMash, Toast.LENGTH_SHORT).show();
    }

    /**
     * Copies each field of the presenter's WeChat payment data into the builder unchanged, except
     * that the numeric timestamp is turned into a string; the result comes back later through
     * WXPayResultReceiver.
     */
    @Override
    public void WXPayOrderSuccess(HeartOrderWxPayData data) {
        //调用微信支付
        new WXPayUtils.WXPayBuilder()
                .setAppId(data.getAppid())
                .setPartnerId(data.getPartnerid())
                .setPrepayId(data.getPrepayid())
                .setPackageValue(data.getPackageValue())
                .setNonceStr(data.getNoncestr())
                .setTimeStamp(String.valueOf(data.getTimestamp()))
                .setSign(data.getSign())
                .build()
                .toWXPayNotSign(SendWishPayActivity.this);
    }

    @Override
    public void WXPayOrderFail(String errorMash) {
        Toast.makeText(this, "获取微信支付信息失败：" + errorMash, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHeartOrderInfoSuccess(HeartOrderInfo orderInfo) {
        // Status 1 is a completed payment and sets RESULT_OK, and status 0 is a cancelled one; any
        // other status closes the screen silently with the default cancelled result.
        if (orderInfo.getStatus() == 1) {
            Toast.makeText(SendWishPayActivity.this, "送心意成功", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
        } else if (orderInfo.getStatus() == 0) {
            Toast.makeText(SendWishPayActivity.this, "已取消支付", Toast.LENGTH_SHORT).show();
        }
        // The screen closes whatever the status, so a second payment attempt needs a new launch.
        finish();
    }

    @Override
    public void onHeartOrderInfoError(String errorMash) {
        Toast.makeText(SendWishPayActivity.this, "获取订单详情失败", Toast.LENGTH_SHORT).show();
        // Closes the screen without setting a result, so the caller gets the default cancelled
        // result.
        finish();
    }

    /**
     * Declared as an inner class so that it can read orderId and reach mPresenter of the enclosing
     * activity.
     */
    class WXPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            HeLog.i("客户端从微信支付返回,intent:" + intent);
            // Unlike the Alipay branches, a zero orderId here also closes the screen.
            if (orderId != 0) {
                mPresenter.isPaySuccess(orderId);
            } else {
                Toast.makeText(SendWishPayActivity.this, "订单状态异常1！", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
