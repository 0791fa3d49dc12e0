/*
 * Shows one product order passed in through the launching Intent and lets the user act on it
 * according to its status string. init reads the order, and initView fills the address, price and
 * item views, picks one of two list adapters, labels the bottom buttons and registers a receiver
 * for WeChat pay results. Button taps open confirmation or payment dialogs that hand the order id
 * or the order to the presenter. The presenter answers through the OrderDetailView callbacks,
 * which show a toast, open a result screen, or return a "refresh" extra to the caller and finish.
 * The same status strings are matched in initView, the item handlers and onViewClicked, so a new
 * status must be handled in all three.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;
import com.velrarix.ihairhelmet4.ui.adapter.OrderDetailListAdaptor;
import com.velrarix.ihairhelmet4.ui.adapter.OrderDetailOtherListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.OrderDetailPresenter;
import com.velrarix.ihairhelmet4.ui.view.OrderDetailView;
import com.velrarix.ihairhelmet4.ui.view.dialog.PayWaylDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.AliPayUtils;
import com.velrarix.ihairhelmet4.util.TimeUtils;
import com.velrarix.ihairhelmet4.util.UnitUtils;
import com.velrarix.ihairhelmet4.util.WXPayUtils;

import java.io.Serializable;

/**
 * @Description: (订单详情)
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {


    /**
     * ButterKnife injects these views from the layout given by provideContentViewId; initView uses
     * them without null checks, so binding must have run before it.
     */
    @BindView(R.id.tv_doctor_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_context)
    TextView tvAddressContext;
    @BindView(R.id.recy_order_product)
    RecyclerView recyOrderProduct;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_cheap_price)
    TextView tvCheapPrice;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.btn_order_left)
    Button btnOrderLeft;
    @BindView(R.id.btn_order_right)
    Button btnOrderRight;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_logistics_way)
    TextView tvLogisticsWay;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    /**
     * Sum of the quantities of all order items, not the number of item rows; initView resets it
     * before summing so a second call does not double it.
     */
    private int totalProductCount = 0;
    /**
     * The order shown on this screen, read from the launching Intent in init; nearly every handler
     * reads its id, status or items, and initView dereferences it directly, so the Intent must
     * carry the extra.
     */
    private ProductOrderBean productOrderBean;
    /**
     * Shared by the cancel, confirm-receipt and delete prompts; each tap builds a new dialog and
     * overwrites this field, and the listeners read the field, so they act on the latest dialog.
     */
    private TwoButtonDialog twoButtonDialog;
    /**
     * Its public payWay field picks the channel when confirmed: 0 sends a WeChat re-pay request,
     * and any other value sends an Alipay one.
     */
    private PayWaylDialog payWaylDialog;
    /**
     * Created and registered in initView and unregistered in onDestroy; the two calls must stay
     * paired.
     */
    private WXPayResultReceiver wxPayResultReceiver;
    private IntentFilter intentFilter;
    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing when the screen closes.
     */
    private TipDialog tipDialog;


    @Override
    protected OrderDetailPresenter createPresenter() {
        // Returns a new presenter; the inherited mPresenter field is what every network action
        // below goes through.
        return new OrderDetailPresenter();
    }

    @Override
    public void init() {
        //获取到跳转至此页面传递的数据   ：   订单实体类
        productOrderBean = (ProductOrderBean) getIntent().getSerializableExtra("productOrderBean");
    }

    @Override
    public void initView() {
        //注册微信支付回掉监听
        intentFilter = new IntentFilter();
        // The receiver only reacts to broadcasts carrying exactly this action, so the sender of
        // the WeChat pay result must use the same string.
        intentFilter.addAction("com.example.WXPAY_RESPOSE");
        wxPayResultReceiver = new WXPayResultReceiver();
        // Registered before any view is filled, so a pay result sent while this screen is open
        // reaches WXPayResultReceiver.
        registerReceiver(wxPayResultReceiver, intentFilter);


        tvName.setText(productOrderBean.getConsignee());//设置名字
        tvPhone.setText(productOrderBean.getPhone());//设置号码
        // Area name and street address are joined with no separator between them.
        tvAddressContext.setText(productOrderBean.getAreaName() + productOrderBean.getAddress());//地址

        tvOrderNumber.setText(productOrderBean.getSn());//订单号
        // The created date string is parsed with Long.valueOf, which throws NumberFormatException
        // if it is not a whole number; the date and the hour-minute time are shown separated by
        // one space.
        tvCreateTime.setText(TimeUtils.getDateToString(Long.valueOf(productOrderBean.getCreatedDate())) + " " + TimeUtils.getDateToStringHHmm(Long.valueOf(productOrderBean.getCreatedDate())));//创建时间
        tvPayWay.setText(productOrderBean.getPaymentMethodName());//支付方式
        tvLogisticsWay.setText(productOrderBean.getShippingMethodName());//配送方式
        tvOrderRemark.setText(productOrderBean.getMemo());//备注

        // A nonzero exchange point count adds a points part to the price text; for example 200
        // points gives the formatted total, then "元+200积分", while 0 points shows only the
        // formatted total and "元".
        if (productOrderBean.getExchangePoint() != 0) {
            tvAmount.setText(UnitUtils.formatFloat(Float.valueOf(productOrderBean.getTotalPrice())) + "元+" + productOrderBean.getExchangePoint() + "积分");//订单总价
        } else {
            tvAmount.setText(UnitUtils.formatFloat(Float.valueOf(productOrderBean.getTotalPrice())) + "元");//订单总价
        }
        // Float.valueOf throws on a null or non-numeric freight or discount string, so the server
        // must send numbers here.
        tvFreight.setText(UnitUtils.formatFloat(Float.valueOf(productOrderBean.getFreight())) + "元");//运费
        tvCheapPrice.setText(UnitUtils.formatFloat(Float.valueOf(productOrderBean.getCouponDiscount())) + "元");//优惠


        //循环计算商品数
        totalProductCount = 0;
        // Adds up quantities across items: two rows with quantities 2 and 3 give 5, shown as
        // "共5件商品"; an empty item list shows 0.
        for (int i = 0; i < productOrderBean.getOrderItem().size(); i++) {
            totalProductCount += productOrderBean.getOrderItem().get(i).getQuantity();
        }
        tvProductNum.setText("共" + totalProductCount + "件商品");
        // The paid amount follows the same points rule as the order total above, using getAmount
        // instead of getTotalPrice.
        if (productOrderBean.getExchangePoint() != 0) {
            tvPayPrice.setText(UnitUtils.formatFloat(Float.valueOf(productOrderBean.getAmount())) + "元+" + productOrderBean.getExchangePoint() + "积分");//实际支付金额
        } else {
            tvPayPrice.setText(UnitUtils.formatFloat(Float.valueOf(productOrderBean.getAmount())) + "元");//实际支付金额
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyOrderProduct.setLayoutManager(linearLayoutManager);
        // These four statuses get OrderDetailListAdaptor, whose child tap can lead into the
        // after-sale flow; every other status gets OrderDetailOtherListAdaptor, which can only
        // show an existing after-sale record. A null status throws here.
        if (productOrderBean.getStatus().equals("pendingShipment") ||
                productOrderBean.getStatus().equals("received") ||
                productOrderBean.getStatus().equals("completed") ||
                productOrderBean.getStatus().equals("shipped")) {
            OrderDetailListAdaptor orderDetailListAdaptor = new OrderDetailListAdaptor(R.layout.item_detail_order, productOrderBean.getOrderItem());
            orderDetailListAdaptor.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // For a shipped order the child tap only shows a tip dialog, so no after-sale
                    // application is opened before receipt is confirmed.
                    if (productOrderBean.getStatus().equals("shipped")) {// 收货后售后弹窗说明
                        tipDialog = new TipDialog(OrderDetailActivity.this, getString(R.string.commit_saleafte_tip), getString(R.string.confirm));
                        tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int checkedId) {
                                tipDialog.dismiss();
                            }
                        });
                        tipDialog.show();
                    } else {
                        // A null or "cancel" sales status means the item has no open after-sale,
                        // so a new application is started with the order id, status and item; any
                        // other sales status opens the existing record by its sn and type.
                        if (productOrderBean.getOrderItem().get(position).getSalesStatus() == null || productOrderBean.getOrderItem().get(position).getSalesStatus().equals("cancel")) {
                            //跳转至申请售后界面
                            Intent intent = new Intent(OrderDetailActivity.this, ApplyAfterSaleActivity.class);
                            intent.putExtra("orderId", productOrderBean.getId());
                            intent.putExtra("orderStatus", productOrderBean.getStatus());
                            // The cast requires the order item type to implement Serializable,
                            // otherwise it fails at runtime when tapped.
                            intent.putExtra("orderItemBean", (Serializable) productOrderBean.getOrderItem().get(position));
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(OrderDetailActivity.this, VerifyResultActivity.class);
                            intent.putExtra("RefundsSn", productOrderBean.getOrderItem().get(position).getSalesSn());
                            intent.putExtra("refundsType", productOrderBean.getOrderItem().get(position).getSalesType());
                            startActivity(intent);
                        }
                    }

                }
            });
            // Tapping the row itself, as opposed to its child view, opens the product detail
            // screen by the item's product id.
            orderDetailListAdaptor.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //跳转至商品详情页
                    Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
                    intent.putExtra("productId", productOrderBean.getOrderItem().get(position).getProductId());
                    startActivity(intent);
                }
            });
            recyOrderProduct.setAdapter(orderDetailListAdaptor);

        } else {
            // Statuses outside the four above, such as pendingPayment or canceled, land here.
            OrderDetailOtherListAdaptor orderDetailOtherListAdaptor = new OrderDetailOtherListAdaptor(R.layout.item_detail_order, productOrderBean.getOrderItem());
            orderDetailOtherListAdaptor.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Without an open after-sale the user only gets a toast saying after-sale must
                    // wait until the goods are received; an existing record can still be viewed.
                    if (productOrderBean.getOrderItem().get(position).getSalesStatus() == null || productOrderBean.getOrderItem().get(position).getSalesStatus().equals("cancel")) {
                        Toast.makeText(OrderDetailActivity.this, "当前不可售后，待收货后提交申请！", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(OrderDetailActivity.this, VerifyResultActivity.class);
                        intent.putExtra("RefundsSn", productOrderBean.getOrderItem().get(position).getSalesSn());
                        intent.putExtra("refundsType", productOrderBean.getOrderItem().get(position).getSalesType());
                        startActivity(intent);
                    }

                }
            });
            orderDetailOtherListAdaptor.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
                    intent.putExtra("productId", productOrderBean.getOrderItem().get(position).getProductId());
                    startActivity(intent);
                }
            });
            recyOrderProduct.setAdapter(orderDetailOtherListAdaptor);
        }

        //根据订单状态设置底部按钮
        switch (productOrderBean.getStatus()) {
            // Labels the two bottom buttons by status; any status not listed keeps the buttons as
            // the layout defines them. onViewClicked uses the same cases to decide what a tap
            // does.
            case "pendingPayment":
                btnOrderLeft.setText("取消订单");
                btnOrderRight.setText("立即付款");
                break;
            // Both buttons are hidden, which matches the empty pendingShipment branches in
            // onViewClicked.
            case "pendingShipment":
                btnOrderLeft.setVisibility(View.GONE);
                btnOrderRight.setVisibility(View.GONE);
                break;
            case "shipped":
                btnOrderLeft.setText("查看物流");
                btnOrderRight.setText("确认收货");
                break;
            // Finished or closed orders hide the left button and turn the right one into delete.
            case "received":
            case "completed":
            case "expired":
            case "canceled":
            case "close":
                btnOrderLeft.setVisibility(View.GONE);
                btnOrderRight.setText("删除订单");
                break;
        }

    }

    /**
     * 返回结果
     */
    private void finishRefresh(String status) {
        //返回结果
        Intent intent = new Intent();
        // The status text is returned under the "refresh" key; the values passed in differ by
        // action, for example "0,1" after cancel and "0,4" after delete.
        intent.putExtra("refresh", status);
        // The result must be set before finish so the calling screen receives it.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so none outlives the activity window. The unregister call
        // that follows pairs with initView; Android throws IllegalArgumentException when
        // unregistering a receiver that was never registered, so initView must have run first.
        if (payWaylDialog != null) {
            payWaylDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
     //反注册支付反馈Reciver
        unregisterReceiver(wxPayResultReceiver);

    }


    /**
     * One handler serves three views; the service row opens the customer screen whatever the order
     * status is.
     */
    @OnClick({R.id.rl_service, R.id.btn_order_left, R.id.btn_order_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            //客服
            case R.id.rl_service:
                intent = new Intent(this, MyCustomerActivity.class);
                startActivity(intent);
                break;
            //左边点击事件
            case R.id.btn_order_left:
                // The left button acts only for pendingPayment and shipped; every other status
                // does nothing.
                switch (productOrderBean.getStatus()) {
                    //待支付
                    case "pendingPayment":
                        //取消订单
                        twoButtonDialog = new TwoButtonDialog(OrderDetailActivity.this, getString(R.string.tips), "您是否确认删除该订单！", "取消", "确定");
                        // Close only dismisses; confirm sends removeOrder with the order id, and
                        // the outcome arrives in removeOrderSuccess or removeOrderFail.
                        twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int checkedId) {
                                switch (checkedId) {
                                    case R.id.btn_close:
                                        twoButtonDialog.dismiss();
                                        break;
                                    case R.id.btn_confirm:
                                        mPresenter.removeOrder(productOrderBean.getId());
                                        break;
                                }
                            }
                        });
                        twoButtonDialog.show();
                        break;
                    //待发货
                    case "pendingShipment":
                        break;
                    //已发货
                    case "shipped":
                        //查询物流
                        intent = new Intent(this, LogisticsActivity.class);
                        // The logistics screen is given only the order id.
                        intent.putExtra("orderId", productOrderBean.getId());
                        startActivity(intent);
                        break;
                    //已签收
                    case "received":
                    case "completed":
                    case "expired":
                    case "canceled":
                    case "close":
                        break;
                    default:
                        break;
                }
                break;
            //右边点击事件
            case R.id.btn_order_right:
                switch (productOrderBean.getStatus()) {
                    //待支付
                    case "pendingPayment":
                        // A new pay dialog is built on each tap; only the confirm id triggers a
                        // request, after which the dialog is dismissed, and the result returns
                        // through WXPayAgainOrderSuccess/Fail or aliPayAgainOrderSuccess/Fail.
                        payWaylDialog = new PayWaylDialog(this);
                        payWaylDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int checkedId) {
                                if (checkedId == R.id.btn_confirm) {
                                    if (payWaylDialog.payWay == 0) {
                                        mPresenter.WXPayAgainOrder(productOrderBean.getId());
                                        payWaylDialog.dismiss();
                                    } else {
                                        mPresenter.aliPayAgainOrder(productOrderBean.getId());
                                        payWaylDialog.dismiss();
                                    }
                                }
                            }
                        });
                        payWaylDialog.show();
                        break;
                    //待发货
                    case "pendingShipment":
                        break;
                    //已发货
                    case "shipped":
                        // Confirm dismisses the prompt first, then passes the whole order to
                        // confirmGoods; the outcome arrives in confirmGoodsSuccess or
                        // confirmGoodsFail.
                        twoButtonDialog = new TwoButtonDialog(OrderDetailActivity.this, getString(R.string.tips), "您是否确认商品已收到！", "取消", "确定");
                        twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int checkedId) {
                                switch (checkedId) {
                                    case R.id.btn_close:
                                        twoButtonDialog.dismiss();
                                        break;
                                    case R.id.btn_confirm:
                                        twoButtonDialog.dismiss();
                                        mPresenter.confirmGoods(productOrderBean);
                                        break;
                                }
                            }
                        });
                        twoButtonDialog.show();
                        break;
                    //已签收
                    case "received":
                    case "completed":
                    case "expired":
                    case "canceled":
                    case "close":
                        //删除订单
                        twoButtonDialog = new TwoButtonDialog(OrderDetailActivity.this, getString(R.string.tips), "您是否确认删除该订单！", "取消", "确定");
                        // Confirm dismisses the prompt and sends delOrder with the order id; the
                        // outcome arrives in delOrderSuccess or delOrderFail.
                        twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int checkedId) {
                                switch (checkedId) {
                                    case R.id.btn_close:
                                        twoButtonDialog.dismiss();
                                        break;
                                    case R.id.btn_confirm:
                                        twoButtonDialog.dismiss();
                                        mPresenter.delOrder(productOrderBean.getId());
                                        break;
                                }
                            }
                        });
                        twoButtonDialog.show();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    //确认收货失败
    @Override
    public void confirmGoodsFail(String string) {
        // The message argument is ignored and a fixed network message is shown instead.
        Toast.makeText(this, "确认收货失败！当前网络状况较差，请稍后再试！", Toast.LENGTH_SHORT).show();
    }

    //确认收货成功
    @Override
    public void confirmGoodsSuccess(ProductOrderBean productOrderBean) {
        // finishRefresh sets the result for the caller, then the receipt-confirmed screen is
        // opened with the order returned by the presenter, which shadows the field.
        finishRefresh("0,1,2");
        Intent intent1 = new Intent(this, ConfirmReceiptActivity.class);//订单确认成功，跳转至确认收货成功页面
        intent1.putExtra("productOrderBean", productOrderBean);
        startActivity(intent1);
        finish();
    }


    //支付成功
    @Override
    public void paySuccess(ProductOrderBean productOrderBean) {
        // The caller gets its refresh result, then the pay result screen opens with isPaySuccess
        // true. This activity stays open after the toast is shown.
        finishRefresh("0,1,2");
        Intent intent1 = new Intent(OrderDetailActivity.this, PayResponseActivity.class);
        intent1.putExtra("productOrderBean", productOrderBean);
        intent1.putExtra("isPaySuccess", true);
        startActivity(intent1);
        Toast.makeText(OrderDetailActivity.this, "支付成功！", Toast.LENGTH_SHORT).show();
    }

    //支付失败
    @Override
    public void payFail(ProductOrderBean productOrderBean) {
        // No result is set on this path, so the caller gets no refresh extra; the pay result
        // screen is opened with isPaySuccess false.
        Intent intent2 = new Intent(OrderDetailActivity.this, PayResponseActivity.class);
        intent2.putExtra("productOrderBean", productOrderBean);
        intent2.putExtra("isPaySuccess", false);
        startActivity(intent2);
        finish();
        Toast.makeText(OrderDetailActivity.this, "支付失败!", Toast.LENGTH_SHORT).show();
    }

    //获取支付信息失败
    @Override
    public void getPayInfoFail(String string) {
        // Finishes without setting a result, leaving the caller to read the order status itself
        // later.
        Toast.makeText(this, "当前网络环境较差！请稍后查看当订单状态", Toast.LENGTH_SHORT).show();
        finish();
    }


    //支付宝：再次支付得到的信息（部分）返回
    @Override
    public void aliPayAgainOrderSuccess(String sign) {
        // Both the success and failure callbacks ask the presenter to check the order by id, so
        // the server's answer, not the Alipay result code, decides between paySuccess and payFail.
        // An id of 0 only shows a toast.
        AliPayUtils aliPayUtils = new AliPayUtils.ALiPayBuilder().build();
        aliPayUtils.setOnPayResultListener(new AliPayUtils.PayResultListener() {
            @Override
            public void paySuccess(String payResultCode) {
                if (productOrderBean.getId() != 0) {
                    mPresenter.isPaySuccess(productOrderBean.getId());
                } else {
                    Toast.makeText(OrderDetailActivity.this, "订单状态异常！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void payFail(String payResultCode) {
                if (productOrderBean.getId() != 0) {
                    mPresenter.isPaySuccess(productOrderBean.getId());
                } else {
                    Toast.makeText(OrderDetailActivity.this, "订单状态异常！", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The sign string from the presenter is passed unchanged to start the Alipay payment.
        aliPayUtils.toALiPay(OrderDetailActivity.this, sign);

    }

    @Override
    public void aliPayAgainOrderFail(String string) {
        Toast.makeText(this, "获取支付信息失败！" + string, Toast.LENGTH_SHORT).show();
    }


    //微信：再次支付得到的信息（部分）返回
    @Override
    public void WXPayAgainOrderSuccess(WxResponse wxResponse) {
        // Every field of the server's WeChat response is copied into the builder; the numeric
        // timestamp is turned into a String.
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder()
                .setAppId(wxResponse.getAppid())
                .setPartnerId(wxResponse.getPartnerid())
                .setPrepayId(wxResponse.getPrepayid())
                .setPackageValue(wxResponse.getPackageValue())
                .setNonceStr(wxResponse.getNoncestr())
                .setTimeStamp(String.valueOf(wxResponse.getTimestamp()))
                .setSign(wxResponse.getSign());
        // Uses the sign supplied by the server; the outcome does not come back here but through
        // the broadcast handled by WXPayResultReceiver.
        builder.build().toWXPayNotSign(this);
    }

    @Override
    public void WXPayAgainOrderFail(String string) {
        Toast.makeText(this, "获取支付信息失败！" + string, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void removeOrderFail(String string) {
        // The server message is appended after the fixed text.
        Toast.makeText(this, "订单取消失败！" + string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeOrderSuccess() {
        // Returns "0,1" as the refresh value, then the toast is shown while the screen finishes.
        finishRefresh("0,1");
        Toast.makeText(this, "订单取消成功！", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void delOrderSuccess() {
        //刷新上一页数据
        finishRefresh("0,4");
        // Returns "0,4" as the refresh value so the caller can reload its list after the delete.
        Toast.makeText(this, "订单删除成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delOrderFail(String string) {
        // The server message is appended after the fixed text.
        Toast.makeText(this, "订单删除失败！" + string, Toast.LENGTH_SHORT).show();
    }


    /**
     * Left empty, so no progress indicator is shown while requests run.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    protected int provideContentViewId() {
        // The layout that the @BindView fields above are bound from.
        return R.layout.activity_order_detail;
    }

    @Override
    protected String setToolBarTitle() {
        // Title text for the toolbar.
        return "订单详情";
    }

    @Override
    public void showProgress() {

    }

    //微信：回掉接口
    class WXPayResultReceiver extends BroadcastReceiver {

        /**
         * The intent's extras are ignored: any broadcast with the registered action makes the
         * presenter check the order on the server, as the Alipay callbacks do. As a non-static
         * inner class it reads the activity's order and presenter directly.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (productOrderBean.getId() != 0) {
                mPresenter.isPaySuccess(productOrderBean.getId());
            } else {
                Toast.makeText(OrderDetailActivity.this, "订单状态异常！", Toast.LENGTH_SHORT).show();
            }
        }
    }


}
