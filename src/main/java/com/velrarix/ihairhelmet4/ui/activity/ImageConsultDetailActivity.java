/*
 * Shows one image-consultation order and offers the actions that suit its status. start puts the
 * order id in the intent, init reads it back, and initData asks the presenter to load the detail.
 * The presenter answers through onLoadDetailSuccess, which fills every view and reassigns both
 * buttons' text and click handlers. Those handlers either open other screens or call the network
 * API to complete, cancel or delete the order. Completing or cancelling reloads the screen through
 * initData. Cancelling and deleting also post a NeedRefreshConsultList event on EventBus so other
 * screens can update. mOrderId and mDocRongId are the state these steps share.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velrarix.ihairhelmet4.EventMessage.ConsultEvaluationSuccess;
import com.velrarix.ihairhelmet4.EventMessage.NeedRefreshConsultList;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderDetail;
import com.velrarix.ihairhelmet4.model.pojo.RecordImage;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.InquiryOrderDetailPresenter;
import com.velrarix.ihairhelmet4.ui.view.InquiryOrderDetailView;
import com.velrarix.ihairhelmet4.util.AboutConsult;
import com.velrarix.ihairhelmet4.util.RongCloudHelper;
import com.velrarix.ihairhelmet4.widget.ConsultOptionPopup;
import com.velrarix.ihairhelmet4.widget.nineImage.ImageInfo;
import com.velrarix.ihairhelmet4.widget.nineImage.NineGridView;
import com.velrarix.ihairhelmet4.widget.nineImage.preview.NineGridViewClickAdapter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageConsultDetailActivity extends BaseActivity<InquiryOrderDetailView, InquiryOrderDetailPresenter> implements InquiryOrderDetailView {
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNum;
    @BindView(R.id.tv_pay_number)
    TextView mTvPayNum;
    @BindView(R.id.iv_doctor_avatar)
    ImageView mIvDocAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDocName;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_doctor_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_consult_content)
    TextView mTvConsultContent;
    @BindView(R.id.nine_grid)
    NineGridView mNineGridView;
    @BindView(R.id.tv_nothing)
    TextView mTvNothing;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_consult_cost)
    TextView mTvConsultCost;
    @BindView(R.id.btn_delete_order)
    Button mBtnLeft;
    @BindView(R.id.btn_consult_again)
    Button mBtnRight;

    /**
     * Defaults to 0 and is replaced in init from the "orderIdInt" extra. Every network call and
     * every screen launched from here uses this id.
     */
    private int mOrderId = 0;
    /**
     * Refreshed on each detail load. aheadComplete uses it to remove the chat conversation with
     * the doctor once the order is finished.
     */
    private String mDocRongId;

    /**
     * The extra key must match the one read in init. An intent built without it leaves the order
     * id at 0.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, ImageConsultDetailActivity.class);
        intent.putExtra("orderIdInt", orderId);
        context.startActivity(intent);
    }

    @Override
    protected InquiryOrderDetailPresenter createPresenter() {
        return new InquiryOrderDetailPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_image_consult_order_detail;
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.order_detail);
    }

    @Override
    public void init() {
        mOrderId = getIntent().getIntExtra("orderIdInt", 0);
    }

    @Override
    public void initData() {
        // Delegates loading to the presenter, which reports back through onLoadDetailSuccess. This
        // is called again after an evaluation, an early completion or a cancellation to redraw the
        // screen with the new status.
        mPresenter.loadOrderDetail(mOrderId);
    }

    /**
     * Runs on the main thread because the reload ends up touching views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultEvaluateSuccess(ConsultEvaluationSuccess event) {
        initData();
    }

    @Override
    public void onLoadDetailSuccess(final ConsultOrderDetail orderDetail) {
        mDocRongId = orderDetail.getDocRongyunId();
        // getInstance returns a DateFormat, and the cast relies on it being a SimpleDateFormat.
        // applyPattern then fixes the output layout whatever the default locale.
        final SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
        sdf.applyPattern("yyyy-MM-dd HH:mm:ss");

        Glide.with(this)
                .load(orderDetail.getHeadPortrait())
                .into(mIvDocAvatar);
        mTvDocName.setText(orderDetail.getDocName());
        // A sex code of 1 maps to male and any other value maps to female. The result fills the
        // template's second placeholder, between the name and the age.
        String format = String.format(getString(R.string.consultant_info_1_2_3),
                orderDetail.getUserName(),
                orderDetail.getSex() == 1 ? getString(R.string.male) : getString(R.string.female),
                orderDetail.getAge());
        mTvUserName.setText(format);

        mTvJob.setText(orderDetail.getJobTitle());
        mTvHospital.setText(orderDetail.getHospital());
        mTvConsultCost.setText(orderDetail.getAmount());

        mTvOrderNum.setText(String.format(getString(R.string.order_number__), orderDetail.getSn()));
        mTvPayNum.setText(String.format(getString(R.string.pay_number__), orderDetail.getPaymentNo()));
        mTvConsultContent.setText(orderDetail.getPurpose());
        // Each record image uses one URL for both the thumbnail and the full-size preview. With no
        // images, the grid gets an empty adapter and the tv_nothing text is shown instead;
        // otherwise that text is hidden.
        final ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        final List<RecordImage> recordsImg = orderDetail.getRecordsImg();
        for (int i = 0, len = recordsImg.size(); i < len; i++) {
            final ImageInfo info = new ImageInfo();
            final RecordImage anImage = recordsImg.get(i);
            info.setThumbnailUrl(anImage.getImgUrl());
            info.setBigImageUrl(anImage.getImgUrl());
            imageInfos.add(info);
        }
        mTvNothing.setVisibility(imageInfos.isEmpty() ? View.VISIBLE : View.GONE);
        mNineGridView.setAdapter(new NineGridViewClickAdapter(this, imageInfos));

        // createDtm is passed to Date as milliseconds since the epoch and printed with the
        // yyyy-MM-dd HH:mm:ss pattern set above.
        mTvCreateTime.setText(String.format(getString(R.string.create_datetm__), sdf.format(new Date(orderDetail.getCreateDtm()))));

        // The status chooses both buttons' captions and actions. Status 0 gives cancel and
        // continue paying; 1 gives cancel only; 2 gives finish early; 3 gives more options and
        // consult again; 4 and 5 give delete and consult again. Any other value leaves the buttons
        // as they were.
        final int status = orderDetail.getStatus();
        switch (status) {
            case 0: {
                mBtnLeft.setText(R.string.cancel_order);
                mBtnLeft.setOnClickListener(v -> cancelOrder());
                mBtnRight.setText(R.string.continue_pay);
                // Only the text of amount before the first '/' is passed as the price, so "50/abc"
                // gives "50". The last argument is an empty string.
                mBtnRight.setOnClickListener(v -> ConsultationOrderPayActivity.start(ImageConsultDetailActivity.this, mOrderId, orderDetail.getAmount().split("/")[0], orderDetail.getDocName(), ""));
                break;
            }
            case 1: {
                mBtnLeft.setVisibility(View.GONE);
                mBtnRight.setText(R.string.cancel_order);
                mBtnRight.setOnClickListener(v -> cancelOrder());
                break;
            }
            case 2: {
                mBtnLeft.setVisibility(View.GONE);
                mBtnRight.setText(R.string.finish_order);
                mBtnRight.setOnClickListener(v -> aheadComplete());
                break;
            }
            case 3: {
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnLeft.setText(R.string.more);
                // The popup is rebuilt on every tap, so its evaluation caption always follows
                // isComments from the most recent load.
                mBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConsultOptionPopup popup = new ConsultOptionPopup(ImageConsultDetailActivity.this);
                        popup.setOptions(getString(R.string.send_wish),
                                orderDetail.getIsComments() == 0 ? getString(R.string.evaluation) : getString(R.string.evaluated),
                                getString(R.string.delete_order));
                        popup.setListener1(v1 -> SendWishActivity.start(ImageConsultDetailActivity.this, String.valueOf(orderDetail.getDocId()), orderDetail.getDocName(), orderDetail.getHospital()));
                        // An order with isComments 0 opens the evaluation screen. An order already
                        // evaluated just closes the popup.
                        popup.setListener2(v1 -> {
                            if (orderDetail.getIsComments() == 0) {
                                ConsultEvaluationActivity.start(
                                        ImageConsultDetailActivity.this,
                                        orderDetail.getDocId(),
                                        mOrderId,
                                        orderDetail.getDocName(),
                                        orderDetail.getHeadPortrait(),
                                        orderDetail.getHospital(),
                                        orderDetail.getJobTitle());
                            } else {
                                popup.dismiss();
                            }
                        });
                        popup.setListener3(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteOrder();
                            }
                        });
                        popup.showPopupWindow(mBtnLeft);
                    }
                });
                mBtnRight.setText(R.string.consult_again);
                mBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DoctorHomepageActivity.start(ImageConsultDetailActivity.this, orderDetail.getDocId());
                    }
                });
                break;
            }
            case 4:
            case 5://都显示删除订单
            {
                mBtnRight.setText(R.string.consult_again);
                mBtnRight.setOnClickListener((v) -> DoctorHomepageActivity.start(ImageConsultDetailActivity.this, orderDetail.getDocId()));
                mBtnLeft.setVisibility(View.VISIBLE);
                mBtnLeft.setText(R.string.delete_order);
                mBtnLeft.setOnClickListener(v -> deleteOrder());
                break;
            }
        }
    }


    /**
     * Asks the server to complete the order early. A success code removes the doctor conversation,
     * shows a toast, reloads the detail and refreshes the consulting count. Any other code shows
     * the failure text followed by the server's message.
     */
    private void aheadComplete() {
        Network.getIheimetApi()
                .earlyComplete(mOrderId)
                .subscribeOn(Schedulers.io())
                .compose(RxResultHelper.handleResult1())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData response) {
                        if (response.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            RongCloudHelper.removeConversation(mDocRongId);
                            Toast.makeText(ImageConsultDetailActivity.this, R.string.finish_order_success, Toast.LENGTH_SHORT).show();
                            initData();
                            AboutConsult.getConsultingStatusNumber();
                        } else {
                            Toast.makeText(ImageConsultDetailActivity.this, getString(R.string.finish_order_failed) + response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels the order. On a success code it notifies other screens, reloads this detail so the
     * buttons follow the new status, and refreshes the consulting count.
     */
    private void cancelOrder() {
        Network.getIheimetApi()
                .cancelOrder(mOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            Toast.makeText(ImageConsultDetailActivity.this, R.string.cancel_order_success, Toast.LENGTH_SHORT).show();
                            // Option 1 sends subscribers this order's id paired with status 4.
                            final NeedRefreshConsultList event = new NeedRefreshConsultList();
                            event.setOption(1);
                            final ConsultOrderBean orderBean = new ConsultOrderBean();
                            orderBean.setStatus(4);
                            orderBean.setOrderId(mOrderId);
                            event.setConsultOrderBean(orderBean);
                            EventBus.getDefault().post(event);
                            initData();
                            AboutConsult.getConsultingStatusNumber();
                        } else {
                            Toast.makeText(ImageConsultDetailActivity.this, getString(R.string.cancel_order_failed) + responseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or processing errors are shown as a toast built from
                        // RxResultHelper's message for the throwable.
                        Toast.makeText(ImageConsultDetailActivity.this, RxResultHelper.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes the order and closes the screen. Here success is a response code of 200.
     */
    private void deleteOrder() {
        Network.getIheimetApi()
                .deleteOrder(mOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (200 == responseData.getCode()) {
                            Toast.makeText(ImageConsultDetailActivity.this, R.string.delete_order_success, Toast.LENGTH_SHORT).show();
                            // If the activity is already closing, the event and finish are skipped
                            // and only the toast appears.
                            if (!isFinishing()) {
                                final NeedRefreshConsultList event = new NeedRefreshConsultList();
                                // Option 0 carries just the order id, unlike the cancel event,
                                // which also sets a status.
                                event.setOption(0);
                                final ConsultOrderBean bean = new ConsultOrderBean();
                                bean.setOrderId(mOrderId);
                                event.setConsultOrderBean(bean);
                                EventBus.getDefault().post(event);
                                finish();
                            }
                        } else {
                            Toast.makeText(ImageConsultDetailActivity.this, getString(R.string.delete_order_failed) + responseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors that reach onError are shown after the same failure prefix used
                        // for an unsuccessful response code.
                        Toast.makeText(ImageConsultDetailActivity.this, getString(R.string.delete_order_failed) + RxResultHelper.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
