/*
 * Shows the outcome of one after-sale request (refund only, return, or exchange) and offers the
 * follow-up actions its current status allows. The request number and type come from the launching
 * intent; initView asks the presenter for the record, and findOrderRefundsSuccess stores it in
 * refundResponse and hands off to one of three renderers chosen by refundsType. Each renderer maps
 * the server status string to a local step number, then sets the title, rules, tip, icon and the
 * two bottom buttons. Button clicks switch on the same status string again, so labels and actions
 * stay matched only while the renderers and onViewClicked agree on which statuses mean cancel,
 * delete, confirm, copy or logistics entry.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.RefundResponse;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.VerifyResultPresenter;
import com.velrarix.ihairhelmet4.ui.view.VerifyResultView;
import com.velrarix.ihairhelmet4.ui.view.dialog.CommitLogisticsDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.TimeUtils;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Acts as its own view for the presenter: presenter outcomes come back through the
 * VerifyResultView callbacks below, which either toast a message or update the screen.
 */
public class VerifyResultActivity extends BaseActivity<VerifyResultView ,VerifyResultPresenter> implements VerifyResultView {

    /**
     * Views bound by ButterKnife from R.layout.activity_verify_result; each is used only after
     * binding.
     */
    @BindView(R.id.tv_verify_result)
    TextView tvVerifyResult;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.tv_have_verify_time)
    TextView tvHaveVerifyTime;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_invoices_rules)
    TextView tvInvoicesRules;
    @BindView(R.id.tv_invoices_tip)
    TextView tvInvoicesTip;
    /**
     * Merchant return address block, shown only in the waiting-for-return state while no tracking
     * number exists yet (see upDateAddress).
     */
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.back_parse)
    TextView backParse;
    /**
     * Row holding the refund amount; hidden when the amount is zero.
     */
    @BindView(R.id.ll_back_parse)
    LinearLayout llBackParse;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_doctor_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address_context)
    TextView tvAddressContext;
    @BindView(R.id.iv_verify_result)
    ImageView ivVerifyResult;
    /**
     * The two bottom action buttons; the renderers set their labels per status, but onViewClicked
     * picks the action from the status string, not from the label.
     */
    @BindView(R.id.btn_order_left)
    Button btnOrderLeft;
    @BindView(R.id.btn_order_right)
    Button btnOrderRight;
    /**
     * After-sale number sent with every presenter call; read from the "RefundsSn" extra in init.
     */
    private String refundsSn;
    /**
     * 0 = refund only, 1 = return, 2 = exchange, as used by the switch in findOrderRefundsSuccess;
     * defaults to 1 when the extra is missing.
     */
    private int refundsType;
    private CountDownTimer countDownTimer;
    /**
     * Most recent confirmation dialog; each click on the right button replaces it, and its
     * listener dismisses through this field.
     */
    private TwoButtonDialog twoButtonDialog;
    /**
     * Kept so commitCourierSuccess and onDestroy can dismiss it.
     */
    private  CommitLogisticsDialog commitLogisticsDialog;
    /**
     * Last record from the presenter; renderers and click handlers read its status, so clicks
     * assume a record has been loaded.
     */
    private  RefundResponse refundResponse;
    /**
     * Subscription of the elapsed-time ticker started in startTime, disposed in onDestroy.
     */
    private Disposable disposable;

    @Override
    protected VerifyResultPresenter createPresenter() {
        return new VerifyResultPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_verify_result;
    }


    @Override
    protected String setToolBarTitle() {
        return "审核结果";
    }

    @Override
    public void init() {
        // Both extras must be read before initView, which sends them to the presenter.
        refundsSn = getIntent().getStringExtra("RefundsSn");
        refundsType = getIntent().getIntExtra("refundsType",1);

    }

    @Override
    public void initView() {
        // Starts the load; the result arrives in findOrderRefundsSuccess or findOrderRefundsFail.
        mPresenter.findOrderRefunds(refundsSn,refundsType);
    }

    @Override
    public void findOrderRefundsFail(String result) {
        // Shows a fixed network message and ignores the result text; the screen keeps its layout
        // defaults.
        Toast.makeText(this,"网络状况不好！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void findOrderRefundsSuccess(RefundResponse result) {
        // Stored before the null check, so click handlers still see the record even when nothing
        // is rendered.
        refundResponse = result;
        // Every later switch on the status string would throw on null, so a record without a
        // status leaves the screen unchanged.
        if (refundResponse.getStatus() == null){
            return;
        }
        // Fields common to all three types are filled before the type-specific renderer runs.
        tvNumber.setText(result.getRefundSn());
        // Writes the placeholder back into the record itself, which is the same object as
        // refundResponse.
        if (result.getMemo() == null){
            result.setMemo("无");
        }
        tvQuestion.setText(result.getMemo());
        tvAbout.setText(result.getWhy());
        // The same createdDate also drives the elapsed-time ticker in startTime.
        tvVerifyTime.setText(TimeUtils.getDateTimeToString(result.getCreatedDate()));
        // If formatFloat gives "20" for the amount and "50" for the points, the row reads
        // "20元+50积分"; with no points it is just "20元"; a zero amount hides the whole row instead.
        if (result.getAmount() != 0){
            if (result.getExchangePoint()>0){
                backParse.setText(UnitUtils.formatFloat(result.getAmount()) + "元+"+UnitUtils.formatFloat(result.getExchangePoint()) + "积分");
            }else {
                backParse.setText(UnitUtils.formatFloat(result.getAmount()) + "元");
            }
        }else{
            llBackParse.setVisibility(View.GONE);
        }
        // Any type other than 0, 1 or 2 renders only the common fields above, leaving title, icon
        // and buttons as laid out.
        switch (refundsType){
            case 0:  //仅退款
                onlyRefund();
                break;
            case 1:  //退货
                refundUpdata();
                break;
            case 2:  //换货
                exchangeProductUpdata();
                break;
        }
    }

    /**
     *选择仅退款
     */
    private void onlyRefund() {
        // Both buttons are shown up front and then hidden per step; the left one is labelled
        // contact service for every step.
        btnOrderLeft.setVisibility(View.VISIBLE);
        btnOrderRight.setVisibility(View.VISIBLE);
        btnOrderLeft.setText("联系客服");
        int status = 0;
        // Server status to local step: review 0, refundsException 1, success 2, failed 3, close 4,
        // anything else -1.
        switch (refundResponse.getStatus()){
            case "review":
                status = 0;
                break;
            case "success":
                status = 2;
                break;
            case "failed":
                status = 3;
                break;
            case "close":
                status = 4;
                break;
            case "refundsException":
                status = 1;
                break;
            default:
                status = -1;
                break;
        }
        String title = "";
        String message = "";
        String rules = "";
        // verify_failure is the fallback; unknown statuses switch it to verifying in the default
        // branch.
        int icon = R.drawable.verify_failure ;
        switch (status){
            case 0:  //待商家响应
                title ="等待商家处理";
                rules = getResources().getString(R.string.onlyrefund_review_rules);
                message = getResources().getString(R.string.review_tip);
                icon =  R.drawable.verifying ;
                // While waiting for review only contact service is offered; the exception step
                // adds cancel, which onViewClicked maps from "refundsException" to the cancel
                // dialog.
                btnOrderRight.setVisibility(View.GONE);
                break;
            case 1:  //商家处理异常
                title ="等待商家处理";
                rules = getResources().getString(R.string.onlyrefund_review_rules);
                message = getResources().getString(R.string.review_tip);
                icon =  R.drawable.verifying ;
                btnOrderRight.setText("取消售后");
                break;
            case 2:  //退款成功
                title ="退款成功";
                rules = getResources().getString(R.string.onlyrefund_success_rules);
                message = getResources().getString(R.string.onlyrefund_success_tip);
                // Freight above zero means the refund breaks the free-shipping condition, so the
                // deducted postage is appended; if formatFloat gives "8", the tip ends with
                // "须抵扣邮费8元)".
                if (refundResponse.getFreight() > 0){
                    message = message + "(此次退款后不满足包邮条件须抵扣邮费" + UnitUtils.formatFloat(refundResponse.getFreight())+ "元)";
                }
                icon =  R.drawable.verify_succeed ;
                btnOrderRight.setText("删除售后");
                break;
            case 3:  //退款失败
                title = "您的退款申请未通过";
                rules = getResources().getString(R.string.failed_rules);
                // The rejection reason is the record's reviewer memo, prefixed with a fixed label.
                message = "未通过理由:"+ refundResponse.getReviewMemo();
                icon =  R.drawable.verify_failure ;
                btnOrderRight.setText("删除售后");
                break;
            case 4:  //关闭
                title = "您的退款申请已关闭";
                rules = getResources().getString(R.string.close_rules);
                message = getResources().getString(R.string.onlyrefund_close_tip);
                // Closed requests offer no actions, so both buttons are hidden.
                btnOrderLeft.setVisibility(View.GONE);
                btnOrderRight.setVisibility(View.GONE);
                icon =  R.drawable.verify_failure ;
                break;
            default:
                icon = R.drawable.verifying;
                break;
        }
        // All three renderers end the same way: the three texts are set and the chosen icon is
        // loaded into the image view through Glide.
        tvInvoicesRules.setText(rules);
        tvVerifyResult.setText(title);
        tvInvoicesTip.setText(message);
        Glide.with(this).load(icon).into(ivVerifyResult);
    }


    /**
     *选择退货
     */
    private void refundUpdata() {
        // Only the left button is forced visible here; the right button's visibility is set per
        // step, so the default branch leaves it as it was.
        btnOrderLeft.setVisibility(View.VISIBLE);
        int status = 0;
        // Mapping for returns: review 0, failed 1, waiting 2, confirm 3, success 4, close 5,
        // anything else -1.
        switch (refundResponse.getStatus()){
            case "review":
                status = 0;
                break;
            case "failed":
                status = 1;
                break;
            case "waiting":
                status = 2;
                break;
            case "confirm":
                status = 3;
                break;
            case "success":
                status = 4;
                break;
            case "close":
                status = 5;
                break;
            default:
                status = -1;
                break;
        }
        String title = "";
        String message = "";
        String rules = "";
        // Defaults to verify_succeed so the confirm and success steps, which set no icon, show the
        // success image.
        int icon = R.drawable.verify_succeed;
        switch (status){
            case 0:  //待售后处理
                title ="等待商家处理";
                rules = getResources().getString(R.string.refund_review_rules);
                message = getResources().getString(R.string.review_tip);
                icon = R.drawable.verifying;
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setText("取消售后");
                break;
            case 1:  //售后失败
                title = "您的退货申请未通过";
                rules = getResources().getString(R.string.failed_rules);
                message = "未通过理由:" + refundResponse.getReviewMemo();
                icon = R.drawable.verify_failure;
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setText("删除售后");
                break;
            case 2:  //待买家退货
                title ="等待买家退货并填写物流信息";
                // Waiting with no tracking number means the buyer still has to ship: show the
                // merchant address, start the elapsed-time ticker and offer logistics entry, which
                // onViewClicked opens under the same condition.
                if (refundResponse.getTrackingNo() == null || refundResponse.getTrackingNo().equals("")){
                    btnOrderLeft.setVisibility(View.VISIBLE);
                    btnOrderRight.setVisibility(View.VISIBLE);
                    upDateAddress();
                    startTime();
                    rules = getResources().getString(R.string.waiting_refund_rules1);
                    message = getResources().getString(R.string.waiting_refund_tip1);
                    btnOrderLeft.setText("填写物流单号");
                    btnOrderRight.setVisibility(View.VISIBLE);
                    btnOrderRight.setText("取消售后");
                    title = "等待买家退货并填写物流信息";
                }else {
                    // Once a tracking number exists the buyer is waiting on the merchant, so only
                    // the contact service label is set.
                    title ="等待商家收货";
                    rules = getResources().getString(R.string.waiting_refund_rules2);
                    message = getResources().getString(R.string.waiting_refund_tip2);
                    btnOrderLeft.setText("联系客服");
                }
                icon = R.drawable.verifying;
                break;
            case 3:  //确认收货
                // The confirm and success steps show identical text and buttons.
                title ="退货成功";
                rules = getResources().getString(R.string.confirm_refund_rules);
                message = getResources().getString(R.string.confirm_refund_tip);
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setText("删除售后");
                break;
            case 4:  //退货成功
                title = "退货成功";
                rules = getResources().getString(R.string.confirm_refund_rules);
                message = getResources().getString(R.string.confirm_refund_tip);
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setText("删除售后");
                break;
            case 5:  //关闭
                title = "您的退货申请已关闭";
                rules = getResources().getString(R.string.close_rules);
                message = getResources().getString(R.string.refund_close_tip);
                btnOrderLeft.setVisibility(View.GONE);
                btnOrderRight.setVisibility(View.GONE);
                icon = R.drawable.verify_failure;
                break;
            default:
                icon = R.drawable.verifying;
                break;
        }
        tvInvoicesRules.setText(rules);
        tvVerifyResult.setText(title);
        tvInvoicesTip.setText(message);
        Glide.with(this).load(icon).into(ivVerifyResult);
    }

    private void startTime() {
        tvHaveVerifyTime.setVisibility(View.VISIBLE);
        // createdDate is in milliseconds; dividing by 1000 gives the tick limit below, e.g.
        // createdDate 5000 gives time 5.
        long time = refundResponse.getCreatedDate()/1000;
        // Emits immediately and then every second, stopping after time + 1 ticks (6 in the example
        // above), after which onComplete writes the fixed zero text.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((int) (time + 1))
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        Log.e("VerifyResultActivity", "apply: "+ (System.currentTimeMillis()-(refundResponse.getCreatedDate()-aLong*1000)) );
                        // The tick index is used only in the log; each emitted value is the
                        // current elapsed milliseconds since createdDate, recomputed on every
                        // tick.
                        return System.currentTimeMillis() - refundResponse.getCreatedDate();
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved so onDestroy can stop the ticks once the views are gone.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.e("VerifyResultActivity", "apply1: " + aLong);
                        // TimeUtils.littleTime turns the elapsed milliseconds into the displayed
                        // text.
                        tvHaveVerifyTime.setText(TimeUtils.littleTime(aLong));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvHaveVerifyTime.setText("还剩0天0时0分");
                    }
                });
    }

    /**
     *选择换货
     */
    private void exchangeProductUpdata() {
        int status = 0;
        // Mapping for exchanges adds delivery between confirm and success: review 0, failed 1,
        // waiting 2, confirm 3, delivery 4, success 5, close 6, anything else -1.
        switch (refundResponse.getStatus()){
            case "review":
                status = 0;
                break;
            case "failed":
                status = 1;
                break;
            case "waiting":
                status = 2;
                break;
            case "confirm":
                status = 3;
                break;
            case "delivery":
                status = 4;
                break;
            case "success":
                status = 5;
                break;
            case "close":
                status = 6;
                break;
            default:
                status = -1;
                break;
        }
        String title = "";
        String message = "";
        String rules = "";
        // The failed step relies on this default verify_failure icon, as it sets none.
        int icon = R.drawable.verify_failure;
        switch (status){
            case 0:  //等待售后处理
                title ="等待商家处理";
                rules = getResources().getString(R.string.exchange_product_review_rules);
                message = getResources().getString(R.string.review_tip);
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setText("取消售后");
                icon = R.drawable.verifying;
                break;
            case 1:  //售后失败
                title = "您的换货申请未通过";
                rules = getResources().getString(R.string.failed_rules);
                message = "未通过理由:"+ refundResponse.getReviewMemo();
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setText("删除售后");
                break;
            case 2:  //待买家退货
                title ="等待买家退货并填写物流信息";
                // Same shipping check as the return flow, with exchange-specific rules and tip.
                if (refundResponse.getTrackingNo() == null || refundResponse.getTrackingNo().equals("")){
                    btnOrderLeft.setVisibility(View.VISIBLE);
                    btnOrderRight.setVisibility(View.VISIBLE);
                    upDateAddress();
                    startTime();
                    rules = getResources().getString(R.string.waiting_exchangeproduct_rules1);
                    message = getResources().getString(R.string.waiting_exchangeproduct_tip1);
                    btnOrderLeft.setVisibility(View.VISIBLE);
                    btnOrderLeft.setText("填写物流单号");
                    btnOrderRight.setVisibility(View.VISIBLE);
                    btnOrderRight.setText("取消售后");
                    icon = R.drawable.verifying;
                    title = "等待买家退货并填写物流信息";
                }else {
                    title ="等待商家收货";
                    rules = getResources().getString(R.string.waiting_exchangeproduct_rules2);
                    message = getResources().getString(R.string.waiting_exchangeproduct_tip2);
                    btnOrderLeft.setVisibility(View.VISIBLE);
                    icon = R.drawable.verifying;
                    btnOrderLeft.setText("联系客服");
                }
                break;
            case 3:  //商家已收到快递，待商家寄出换货商品
                // Merchant has the returned goods; only the contact service label is set.
                title ="商家已收到退货，待商家寄出换货商品";
                rules = getResources().getString(R.string.exchangeProduct_confirm_rules);
                message = getResources().getString(R.string.exchangeProduct_confirm_tip);
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderLeft.setText("联系客服");
                icon = R.drawable.verifying;
                break;
            case 4:  // 商家已发货，待买家收货
                title ="商家已发货";
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderRight.setVisibility(View.VISIBLE);
                rules = getResources().getString(R.string.delivery_rules);
                // Appends the merchant's outgoing tracking number; the left button copies it and
                // the right button confirms receipt, both matched by "delivery" in onViewClicked.
                message = getResources().getString(R.string.delivery_tip) + refundResponse.getMerchantsTrackingNo();
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderLeft.setText("复制物流单号");
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setText("确认收货");
                icon = R.drawable.verifying;
                break;
            case 5:  //换货成功
                title = "换货成功";
                rules = getResources().getString(R.string.exchangeProduct_success_rules);
                message = getResources().getString(R.string.exchangeProduct_success_tip);
                btnOrderLeft.setVisibility(View.VISIBLE);
                btnOrderLeft.setText("联系客服");
                btnOrderRight.setVisibility(View.VISIBLE);
                btnOrderRight.setText("删除售后");
                icon = R.drawable.verify_succeed;
                break;
            case 6:  //售后关闭
                title = "您的换货申请已关闭";
                rules = getResources().getString(R.string.close_rules);
                message = getResources().getString(R.string.exchangeProduct_close_tip);
                btnOrderLeft.setVisibility(View.GONE);
                btnOrderRight.setVisibility(View.GONE);
                icon = R.drawable.verify_failure;
                break;
            default:
                icon = R.drawable.verifying;
                break;
        }
        tvInvoicesRules.setText(rules);
        tvVerifyResult.setText(title);
        tvInvoicesTip.setText(message);
        Glide.with(this).load(icon).into(ivVerifyResult);
    }

    @Override
    public void cancalAfterSaleFail(String result) {
        // Shows the presenter's message as given.
        Toast.makeText(this,result,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancalAfterSaleSuccess() {
        // Opens the mall home after cancelling; this activity is not finished here.
        startActivity(new Intent(this, MallHomeActivity.class));
    }

    @Override
    public void commitCourierSuccess() {
        // Closes the screen and the logistics dialog once the courier details are accepted.
        finish();
        commitLogisticsDialog.dismiss();
    }

    @Override
    public void commitCourierFail(String result) {
        // Fixed message; the presenter's result text is not shown.
        Toast.makeText(this,"上传物流信息失败！请检查当前网络环境",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void confirmGoodsFail(String result) {
        Toast.makeText(this,"确认收货失败！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void confirmGoodsSuccess() {
        Toast.makeText(this,"确认收货！",Toast.LENGTH_SHORT).show();
        // Reloads the record so the screen moves on from the delivery step to whatever status the
        // server now reports.
        mPresenter.findOrderRefunds(refundsSn,refundsType);
    }

    /**
     * 填充快递地址信息
     */
    private void upDateAddress(){
        // Fills the merchant's contact person, phone and return address from the record and
        // reveals the block.
        rlAddress.setVisibility(View.VISIBLE);
        tvName.setText(refundResponse.getMerchantsContactPerson());
        tvPhone.setText(refundResponse.getMerchantsPhone());
        tvAddressContext.setText(refundResponse.getSendAddress());
    }

    @OnClick({R.id.btn_order_left, R.id.btn_order_right})
    public void onViewClicked(View view) {
        // Actions are chosen from the current status string, not from button text, and each
        // presenter call sends refundsSn and refundsType, except confirmGoods.
        switch (view.getId()) {
            case R.id.btn_order_left:
                switch (refundResponse.getStatus()) {
                    case "waiting":
                        // Same condition the renderers use to label this button for logistics
                        // entry; with a tracking number it falls back to contact service.
                        if (refundResponse.getTrackingNo() == null || refundResponse.getTrackingNo().equals("")) {
                            commitLogisticsDialog = new CommitLogisticsDialog(this);
                            commitLogisticsDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(int id) {
                                    // Reads company and number from the dialog's fields when its
                                    // item is checked, so the values entered at that moment are
                                    // sent.
                                    mPresenter.commitCourier(refundsSn, refundsType, commitLogisticsDialog.company, commitLogisticsDialog.logisticsNumber);
                                }
                            });

                            commitLogisticsDialog.show();
                        }else {
                            startActivity(new Intent(this, MyCustomerActivity.class));
                        }
                        break;
                    case "delivery":
                        // Delivery is reached only in the exchange flow, where the left button is
                        // labelled for copying.
                        copy(refundResponse.getMerchantsTrackingNo());
                        break;
                    default:
                        startActivity(new Intent(this, MyCustomerActivity.class));
                        break;
                }
                break;
            case R.id.btn_order_right:
                switch (refundResponse.getStatus()) {
                    // These statuses are the ones still open to cancellation; the presenter is
                    // called only after the user confirms in the dialog.
                    case "review":
                    case "waiting":
                    case "refundsException":
                        twoButtonDialog = new TwoButtonDialog(this, getString(R.string.tips), "您是否取消此次售后！", "取消", "确定");
                        twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int id) {
                                // The dialog reports R.id.btn_close or R.id.btn_confirm; any other
                                // id is ignored.
                                switch (id) {
                                    //取消
                                    case R.id.btn_close:
                                        twoButtonDialog.dismiss();

                                        break;
                                    //确定
                                    case R.id.btn_confirm:
                                        twoButtonDialog.dismiss();
                                        // Dismiss first, then call; the result comes back in
                                        // cancalAfterSaleSuccess or cancalAfterSaleFail.
                                        mPresenter.cancalAfterSale(refundsSn,refundsType);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        twoButtonDialog.show();
                        break;
                    case "delivery":   //选择换货并确认收货
                        twoButtonDialog = new TwoButtonDialog(this, getString(R.string.tips), "您是否确认商品已收到！", "取消", "确定");
                        twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int id) {
                                switch (id) {
                                    //取消
                                    case R.id.btn_close:
                                        twoButtonDialog.dismiss();

                                        break;
                                    //确定
                                    case R.id.btn_confirm:
                                        twoButtonDialog.dismiss();
                                        // Confirms receipt with refundsSn only; success reloads
                                        // the record.
                                        mPresenter.confirmGoods(refundsSn);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        twoButtonDialog.show();
                        break;
                    // Every other status, including success, failed, confirm and close, lands on
                    // deletion.
                    default:    //删除售后
                        twoButtonDialog = new TwoButtonDialog(this, getString(R.string.tips), "您是否删除此次售后！", "取消", "确定");
                        twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int id) {
                                switch (id) {
                                    //取消
                                    case R.id.btn_close:
                                        twoButtonDialog.dismiss();
                                        break;
                                    //确定
                                    case R.id.btn_confirm:
                                        twoButtonDialog.dismiss();
                                        mPresenter.delAfterSale(refundsSn,refundsType);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        twoButtonDialog.show();

                        break;

                }
                break;
        }
    }

    /**
     * 物流单号复制到粘贴板
     */
    public void copy(String content) {
        // Puts the text on the system clipboard as plain text labelled "text", then confirms with
        // a toast.
        ClipData mClipData = ClipData.newPlainText("text", content);
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(VerifyResultActivity.this, "物流单号已复制到粘贴板！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog still showing so it does not outlive the activity's window.
        if (commitLogisticsDialog != null) {
            commitLogisticsDialog.dismiss();
        }
        // Stops the ticker so no more ticks reach the destroyed views.
        if (disposable != null){
            disposable.dispose();
        }
        super.onDestroy();
    }
}
