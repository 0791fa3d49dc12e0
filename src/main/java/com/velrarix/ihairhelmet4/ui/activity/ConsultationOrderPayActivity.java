/*
 * Takes payment for a consultation order: the user picks WeChat Pay or Alipay and taps pay, and
 * the presenter fetches payment data for that method. The matching utility then hands it to the
 * payment app. Both Alipay callbacks and any broadcast caught by WXPayResultReceiver lead to the
 * same server status query. onOrderPaySuccess then closes the screen or sends the user to the next
 * screen by status and type. The receiver is registered in initView and unregistered in onDestroy.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderDetail;
import com.velrarix.ihairhelmet4.model.pojo.WxOrderConfirmData;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.CreateConsultationOrderPresenter;
import com.velrarix.ihairhelmet4.ui.view.CreateConsultationOrderView;
import com.velrarix.ihairhelmet4.util.AliPayUtils;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.RongCloudHelper;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.WXPayUtils;

public class ConsultationOrderPayActivity extends BaseActivity<CreateConsultationOrderView, CreateConsultationOrderPresenter>implements CreateConsultationOrderView {
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_wxpay)
    ImageView ivWxpay;
    @BindView(R.id.rl_winxi_pay)
    RelativeLayout rlWinxiPay;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.tv_doctor_info)
    TextView tvDoctorInfo;

    /**
     * Order being paid. If it is 0, every result path shows an error toast instead of querying the
     * status.
     */
    private int orderId;
    private String amount;
    private String doctorName;
    private String doctorHospital;

    private IntentFilter intentFilter;
    /**
     * Turns each broadcast with the registered action into a status query for orderId.
     */
    private WXPayResultReceiver wxPayResultReceiver;


    /**
     * The amount is passed as text and shown without any parsing.
     */
    public static void start(Context context,int orderId,String amount, String doctorName, String doctorHospital) {
        Intent intent = new Intent(context, ConsultationOrderPayActivity.class);
        intent.putExtra("orderId",orderId);
        intent.putExtra("amount",amount);
        intent.putExtra("doctorName",doctorName);
        intent.putExtra("doctorHospital",doctorHospital);
        context.startActivity(intent);
    }

    @Override
    protected CreateConsultationOrderPresenter createPresenter() {
        return new CreateConsultationOrderPresenter();
    }

    @Override
    public void init() {
        orderId = getIntent().getIntExtra("orderId", 0);
        amount = getIntent().getStringExtra("amount");
        doctorName = getIntent().getStringExtra("doctorName");
        doctorHospital = getIntent().getStringExtra("doctorHospital");

    }

    @Override
    public void initView() {
        // The amount string goes into both the amount label and the pay_now_ button text.
        tvAmount.setText(String.format("￥%s", amount));
        pay.setText(String.format(getString(R.string.pay_now_),amount));
        tvDoctorInfo.setText(String.format("%s  %s", doctorHospital, doctorName));

        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.sampledev.WXPAY_RESPOSE");
        wxPayResultReceiver = new WXPayResultReceiver();
        registerReceiver(wxPayResultReceiver, intentFilter);
    }

    @Override
    protected String setToolBarTitle() {
        return "支付费用";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_create_consultation_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxPayResultReceiver);
    }

    /**
     * Only the order id and the amount are saved; the doctor name and hospital are not.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("orderId", orderId);
        outState.putString("amount", amount);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int orderId = savedInstanceState.getInt("orderId");
        // Zero and empty values count as absent, so they never overwrite what init read from the
        // intent.
        if (orderId != 0) {
            this.orderId = orderId;
        }
        String amount = savedInstanceState.getString("amount");
        if (!TextUtils.isEmpty(amount)) {
            this.amount = amount;
        }

    }



    /**
     * 0微信支付   1支付宝支付
     */
    public int payWay = 0;

    /**
     * The two rows act as a payment-method switch, and pay sends the order id in the form each
     * presenter call takes: a string for WeChat Pay and an int for Alipay.
     */
    @OnClick({R.id.pay, R.id.rl_alipay, R.id.rl_winxi_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                ivAlipay.setImageResource(R.drawable.tick_red);
                ivWxpay.setImageResource(R.drawable.tick_unred);
                payWay = 1;
                break;
            case R.id.rl_winxi_pay:
                ivAlipay.setImageResource(R.drawable.tick_unred);
                ivWxpay.setImageResource(R.drawable.tick_red);
                payWay = 0;
                break;
            case R.id.pay:
                // Only 0 and 1 are ever assigned above, so exactly one branch runs.
                if (payWay == 0) {
                    mPresenter.WXPayOrder(String.valueOf(orderId));
                } else if (payWay == 1) {
                    mPresenter.aliPayOrder(orderId);
                }
                break;
        }
    }



    @Override
    public void aliPayOrderSuccess(String body) {
        // body is the order string from the presenter, passed unchanged to Alipay through
        // AliPayUtils.
        AliPayUtils aliPayUtils = new AliPayUtils.ALiPayBuilder().build();
        aliPayUtils.setOnPayResultListener(new AliPayUtils.PayResultListener() {
            @Override
            public void paySuccess(String s) {
                // Success and failure both ask the server for the order status. What the user sees
                // is decided in onOrderPaySuccess, not by this callback.
                if (orderId != 0) {
                    mPresenter.isPaySuccess(orderId);
                } else {
                    Toast.makeText(ConsultationOrderPayActivity.this, "订单状态异常3！", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void payFail(String s) {
                if (orderId != 0) {
                    mPresenter.isPaySuccess(orderId);
                } else {
                    Toast.makeText(ConsultationOrderPayActivity.this, "订单状态异常2！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        aliPayUtils.toALiPay(ConsultationOrderPayActivity.this, body);
    }

    @Override
    public void aliPayOrderFail(String msg) {
        Toast.makeText(this, "获取支付宝支付信息失败：" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void WXPayOrderSuccess(WxOrderConfirmData wxOrderConfirmData) {
        // Copies each field of the server's prepay data into the builder, with the timestamp
        // converted to a string. The sign comes from that data rather than being computed here.
        new WXPayUtils.WXPayBuilder().setAppId(wxOrderConfirmData.getAppid()).setPartnerId(wxOrderConfirmData.getPartnerid()).setPrepayId(wxOrderConfirmData.getPrepayid()).setPackageValue(wxOrderConfirmData.getPackageValue()).setNonceStr(wxOrderConfirmData.getNoncestr()).setTimeStamp(String.valueOf(wxOrderConfirmData.getTimestamp())).setSign(wxOrderConfirmData.getSign()).build().toWXPayNotSign(ConsultationOrderPayActivity.this);
    }

    @Override
    public void WXPayOrderFail(String msg) {
        Toast.makeText(this, "获取微信支付信息失败：" + msg, Toast.LENGTH_SHORT).show();
    }


    class WXPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            HeLog.i("客户端从微信支付返回,intent:"+intent);
            // The intent's contents are only logged; any broadcast with the action triggers the
            // same status check.
            if (orderId != 0) {
                mPresenter.isPaySuccess(orderId);
            } else {
                Toast.makeText(ConsultationOrderPayActivity.this, "订单状态异常1！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onOrderPaySuccess(ConsultOrderDetail body) {
        // Called first on every status result, including status 0.
        RongCloudHelper.loadConsultOrders();
        // Status 0 leaves the screen open with no message. Status 4 shows the timeout toast and
        // closes it; any other status moves on.
        if (body.getStatus() != 0) {
            if (body.getStatus() == 4){
                T.showShort(this,"支付超时，该订单已被关闭");
                finish();
                return;
            }
            // Type 1 opens the image consultation detail directly, while other types go through
            // the extra-info form first.
            if(body.getType() == 1){
                ImageConsultDetailActivity.start(this,orderId);
            }else {
                // For userName "A", age 30 and sex 1 this builds "A 30" followed by the male
                // string. ConsultExtraInfoActivity shows this text but submits only "A".
                ConsultExtraInfoActivity.start(this,orderId,body.getType(),String.format("%s %d %s",body.getUserName(),body.getAge(),getString(body.getSex()==1?R.string.male:R.string.female)));
            }
            finish();
        }
    }



    @Override
    public void onFindOrderFailed(String msg) {
        // Closes the screen when the status query fails, even though the payment itself may have
        // gone through.
        Toast.makeText(this, "未查到订单状态，请到我的咨询页面查看", Toast.LENGTH_SHORT).show();
        finish();
    }
}
