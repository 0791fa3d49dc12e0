/*
 * Displays a single consultation order, picked by an integer id carried in the launching Intent,
 * and offers the actions its current status allows. The id read in init drives initData, which
 * asks the presenter for the order detail. onLoadDetailSuccess then fills the views and binds the
 * two option buttons according to the status code. Each action calls the remote API through
 * RxJava, with work on the io scheduler and results on the main thread. Most successful actions
 * call initData again so the screen re-renders from fresh data; cancel and delete also post a
 * NeedRefreshConsultList event on the default EventBus.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.jaeger.ninegridimageview.NineGridImageViewAdapter;
import com.velrarix.ihairhelmet4.EventMessage.ConsultEvaluationSuccess;
import com.velrarix.ihairhelmet4.EventMessage.NeedRefreshConsultList;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.manager.ImageLoaderManager;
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
import com.velrarix.ihairhelmet4.widget.ConsultChangePhoneDialog;
import com.velrarix.ihairhelmet4.widget.ConsultOptionPopup;
import com.velrarix.ihairhelmet4.widget.nineImage.ImageInfo;
import com.velrarix.ihairhelmet4.widget.nineImage.preview.ImagePreviewActivity;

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

/**
 * Acts as both the activity and the InquiryOrderDetailView for its presenter, so the loaded detail
 * comes back through onLoadDetailSuccess. mOrderId, mDocRongID and mTempPhone are the state shared
 * between the loaders, the button handlers and the network callbacks.
 */
public class PhoneVideoConsultDetailActivity extends BaseActivity<InquiryOrderDetailView, InquiryOrderDetailPresenter> implements InquiryOrderDetailView {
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

    @BindView(R.id.tv_consult_cost)
    TextView mTvConsultCost;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNum;
    @BindView(R.id.tv_pay_number)
    TextView mTvPayNum;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_consult_type)
    TextView mTvConsultType;
    @BindView(R.id.tv_option1)
    TextView mTvOption1;
    @BindView(R.id.tv_option2)
    TextView mTvOption2;

    @BindView(R.id.tv_past_time)
    TextView mTvPastTime;
    @BindView(R.id.tv_consult_status)
    TextView mTvStatus;
    @BindView(R.id.tv_consult_introduction)
    TextView mTvConsultIntroduction;
    @BindView(R.id.tv_consult_content)
    TextView mTvConsultContent;

    @BindView(R.id.tv_order_outofdate)
    TextView mTvOrderOutOfDate;
    @BindView(R.id.tv_patient_phone)
    TextView mTvPatientPhone;

    @BindView(R.id.tv_medical_record)
    TextView mTvRecord;
    /**
     * Grid of medical-record images. It is filled in onLoadDetailSuccess from the detail's record
     * list, and tapping an item opens the full-screen preview.
     */
    @BindView(R.id.nine_grid)
    NineGridImageView<ImageInfo> mNineGridView;

    /**
     * Stays 0 until init reads the Intent extra, and is also 0 when the extra is missing. Every
     * network call in this class sends this value as the order id.
     */
    private int mOrderId = 0;
    /**
     * Doctor's conversation id, taken from the last loaded detail. aheadComplete uses it to remove
     * that conversation once the order is finished early.
     */
    private String mDocRongID;

    /**
     * The only place the extra key "orderIdInt" is written, and init reads the same key. Both must
     * be changed together.
     */
    public static void start(Context context, int orderId) {
        Intent starter = new Intent(context, PhoneVideoConsultDetailActivity.class);
        starter.putExtra("orderIdInt", orderId);
        context.startActivity(starter);
    }

    @Override
    protected InquiryOrderDetailPresenter createPresenter() {
        return new InquiryOrderDetailPresenter();
    }

    @Override
    protected String setToolBarTitle() {
        return getString(R.string.order_detail);
    }

    @Override
    public void init() {
        // Defaults to 0 when the extra is absent, so a launch that skips start() loads the detail
        // for order 0.
        mOrderId = getIntent().getIntExtra("orderIdInt", 0);
    }

    @OnClick(R.id.tv_copy)
    public void onCopyClick(View view) {
        // Drops the first five characters of the displayed text, which is built from
        // R.string.order_number__. This depends on that format putting exactly five characters
        // before the serial number; a shorter text would make substring throw.
        copy(mTvOrderNum.getText().toString().trim().substring(5));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultEvaluateSuccess(ConsultEvaluationSuccess success) {
        initData();
    }


    /**
     * 复制
     *
     * @param content 需要复制的内容
     */
    public void copy(String content) {
        // 得到剪贴板管理器
        ClipData data = ClipData.newPlainText("text", content);
        // The clip label "text" is only a description; the copied content is the plain-text string
        // passed in.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(data);
        Toast.makeText(this, "订单编号已复制到粘贴板！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initData() {
        // Results are rendered by onLoadDetailSuccess, the InquiryOrderDetailView callback this
        // activity implements. It is also the refresh path after phone change, finish, cancel and
        // evaluation.
        mPresenter.loadOrderDetail(mOrderId);
    }

    @Override
    public void onLoadDetailSuccess(final ConsultOrderDetail data) {
        // A null detail leaves every view as it was, including the option buttons from any earlier
        // load.
        if (data == null) return;
        mDocRongID = data.getDocRongyunId();
        // A new formatter is built on each load from the default instance, with the
        // minute-precision pattern applied. It is shared by the creation time and the expiry time
        // below.
        SimpleDateFormat sdf = (SimpleDateFormat) SimpleDateFormat.getInstance();
        sdf.applyPattern("yyyy-MM-dd HH:mm");
        Glide.with(this).load(data.getHeadPortrait()).into(mIvDocAvatar);
        mTvDocName.setText(data.getDocName());
        // A sex value of 1 shows the male label; any other value, including 0, shows the female
        // label.
        mTvUserName.setText(String.format(getString(R.string.consultant_info_1_2_3), data.getUserName(), data.getSex() == 1 ? getString(R.string.male) : getString(R.string.female), data.getAge()));
        mTvJob.setText(data.getJobTitle());
        mTvHospital.setText(data.getHospital());
        mTvConsultCost.setText(data.getAmount());
        mTvOrderNum.setText(String.format(getString(R.string.order_number__), data.getSn()));
        mTvPayNum.setText(String.format(getString(R.string.pay_number__), data.getPaymentNo()));
        // The value from getCreateDtm is passed to new Date, which treats it as milliseconds since
        // the epoch; the same holds for getExpice below.
        mTvCreateTime.setText(String.format(getString(R.string.create_datetm__), sdf.format(new Date(data.getCreateDtm()))));
        mTvConsultType.setText(AboutConsult.getTypeString(data.getType()));
        mTvPastTime.setText(data.getStartTime());
        mTvStatus.setText(AboutConsult.getStatusString(data.getStatus()));
        mTvConsultIntroduction.setText(data.getInstructions());
        mTvConsultContent.setText(data.getPurpose());

        final String phone = data.getUserPhone();
        // Failures inside this block, such as a null record-image list, are only printed. Fields
        // after the failing line stay unset, but the switch below still runs, so the option
        // buttons are configured either way.
        try {
            mTvOrderOutOfDate.setText(sdf.format(new Date(data.getExpice())));
            mTvPatientPhone.setText(phone);

            ArrayList<ImageInfo> mList = new ArrayList<>();
            List<RecordImage> recordsImg = data.getRecordsImg();
            for (int i = 0, size = recordsImg.size(); i < size; i++) {
                ImageInfo imageInfo = new ImageInfo();
                RecordImage recordImageBean = recordsImg.get(i);
                // The same URL is used for both the thumbnail and the large image, since each
                // record has only one image URL.
                imageInfo.setThumbnailUrl(recordImageBean.getImgUrl());
                imageInfo.setBigImageUrl(recordImageBean.getImgUrl());
                mList.add(imageInfo);
            }
            mNineGridView.setAdapter(new NineGridImageViewAdapter<ImageInfo>() {
                @Override
                protected void onDisplayImage(Context context, ImageView imageView, ImageInfo s) {
                    ImageLoaderManager.LoadImage(PhoneVideoConsultDetailActivity.this, s.getBigImageUrl(), imageView);
                }

                @Override
                protected void onItemImageClick(Context context, ImageView imageView, int index, List<ImageInfo> list) {
                    // Builds fresh ImageInfo copies with both URLs set to the large image, then
                    // opens the preview at the tapped index. The cast to Activity assumes the
                    // grid's context is an activity; passing 0 to overridePendingTransition turns
                    // off the open animation.
                    int size = list.size();
                    ArrayList<ImageInfo> infos = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(list.get(i).getBigImageUrl());
                        info.setThumbnailUrl(list.get(i).getBigImageUrl());
                        infos.add(info);
                    }
                    ImagePreviewActivity.start(context, infos, index);
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            });
            mNineGridView.setImagesData(mList);
            // The record label is only rewritten when there are no images. Otherwise it keeps
            // whatever text the layout gave it.
            if (mList.isEmpty()) {
                mTvRecord.setText(getString(R.string.patient_history_) + getString(R.string.has_no));
            }
        } catch (Exception exxx) {
            exxx.printStackTrace();
        }

        // Selects the two buttons by order status. Cases 3, 4 and 5 set option 1 back to VISIBLE
        // because case 2 hides it and the same views are reused when initData reloads. An unknown
        // status leaves both buttons exactly as the previous load set them.
        switch (data.getStatus()) {
            //待支付
            case 0:
                mTvOption1.setText(R.string.cancel_order);
                mTvOption1.setOnClickListener(v -> cancelOrder());

                mTvOption2.setText(R.string.continue_pay);
                // The amount text is split at the first slash and only its first part is sent as
                // the price, so "50/30" yields "50".
                mTvOption2.setOnClickListener(v -> ConsultationOrderPayActivity.start(this, mOrderId, data.getAmount().split("/")[0], data.getDocName(), ""));
                break;
            //待接单
            case 1:
                // Type 2 offers only the reminder. Other types get a popup that offers both
                // changing the patient phone and reminding the doctor. Every remind call here
                // passes true for isCall.
                if (data.getType() == 2) {
                    mTvOption1.setText(getString(R.string.remind_doctor));
                    mTvOption1.setOnClickListener(v -> remind(mOrderId, true));
                } else {
                    mTvOption1.setText(R.string.more);
                    mTvOption1.setOnClickListener(v -> {
                        ConsultOptionPopup popup = new ConsultOptionPopup(this);
                        popup.setOptions(getString(R.string.change_tel), getString(R.string.remind_doctor));
                        popup.setListener1(v1 -> showEditDialog());
                        popup.setListener2(v1 -> remind(mOrderId, true));
                        popup.showPopupWindow(mTvOption1);
                    });
                }

                mTvOption2.setText(R.string.cancel_order);
                mTvOption2.setOnClickListener(v -> cancelOrder());
                break;
            //进行中
            case 2:
                mTvOption1.setVisibility(View.GONE);
                mTvOption2.setText(R.string.finish_order);
                mTvOption2.setOnClickListener(v -> aheadComplete());
                break;
            //待评价
            case 3:
                mTvOption1.setVisibility(View.VISIBLE);
                mTvOption1.setText(R.string.more);
                mTvOption1.setOnClickListener(v -> {
                    ConsultOptionPopup popup = new ConsultOptionPopup(this);
                    // The label and the action of the second option are both chosen from
                    // getIsComments on the detail captured at load time. A value of 0 opens the
                    // evaluation screen; any other value just dismisses the popup. A newer
                    // evaluation only shows up after a reload.
                    popup.setOptions(getString(R.string.send_wish),
                            data.getIsComments() == 0 ? PhoneVideoConsultDetailActivity.this.getString(R.string.evaluation) :
                                    PhoneVideoConsultDetailActivity.this.getString(R.string.evaluated),
                            getString(R.string.delete_order));
                    popup.setListener1(v1 -> SendWishActivity.start(this, String.valueOf(data.getDocId()), data.getDocName(), data.getHospital()));
                    popup.setListener2(v1 -> {
                        if (data.getIsComments() == 0) {
                            ConsultEvaluationActivity.start(this, data.getDocId(), mOrderId, data.getDocName(), data.getHeadPortrait(), data.getHospital(), data.getJobTitle());
                        } else {
                            popup.dismiss();
                        }
                    });
                    // Delete appears in this popup and also as a direct button for statuses 4 and
                    // 5.
                    popup.setListener3(v1 -> deleteOrder());
                    popup.showPopupWindow(mTvOption1);
                });

                mTvOption2.setText(R.string.consult_again);
                mTvOption2.setOnClickListener(v -> DoctorHomepageActivity.start(PhoneVideoConsultDetailActivity.this, data.getDocId()));
                break;

            case 4:
            case 5:
                mTvOption2.setText(R.string.consult_again);
                mTvOption2.setOnClickListener(v -> DoctorHomepageActivity.start(PhoneVideoConsultDetailActivity.this, data.getDocId()));

                mTvOption1.setVisibility(View.VISIBLE);
                mTvOption1.setText(R.string.delete_order);
                mTvOption1.setOnClickListener(v -> deleteOrder());
                break;
            default:

                break;
        }
    }

    /**
     * Phone number that last had a verification code sent successfully. showEditDialog clears it,
     * requestVerCode sets it, and updatePhone sends it instead of whatever the dialog field
     * currently holds.
     */
    private String mTempPhone;

    private void showEditDialog() {
        // Clearing it here means confirming without first getting a code in this dialog session
        // sends an empty phone number.
        mTempPhone = "";
        final ConsultChangePhoneDialog dialog = new ConsultChangePhoneDialog(this, R.style.EditDialog);
        dialog.setOnViewClickListener(new ConsultChangePhoneDialog.OnViewClickListener() {
            @Override
            public void onConfirmClick(View view, String s) {
                // The dialog text s is passed on as the verification code, while the phone number
                // comes from mTempPhone, set by the earlier successful code request.
                PhoneVideoConsultDetailActivity.this.updatePhone(mOrderId, mTempPhone, s);
                dialog.dismiss();
            }

            @Override
            public void onSendVerCodeClick(View view, String s) {
                // Blocks empty numbers locally, before any request is made.
                if(TextUtils.isEmpty(s)){
                    Toast.makeText(PhoneVideoConsultDetailActivity.this, R.string.phone_cant_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                PhoneVideoConsultDetailActivity.this.requestVerCode(s, mOrderId);
            }
        });
        dialog.show();
    }

    /**
     * On a success code, shows a toast and reloads the detail so the new phone number appears. Any
     * other code shows the failure text plus the server message, and transport errors show the
     * message from RxResultHelper.
     */
    private void updatePhone(int orderId, String newPhone, String verCode) {
        Network
                .getIheimetApi()
                .updatePhone(orderId, newPhone, verCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if (value.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, R.string.change_phone_success, Toast.LENGTH_SHORT).show();
                            initData();
                        } else {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, PhoneVideoConsultDetailActivity.this.getString(R.string.change_phone_failed) + value.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PhoneVideoConsultDetailActivity.this, RxResultHelper.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The parameter order is the reverse of the API call's: the phone comes first here, but
     * queryMobileCode takes the order id first.
     */
    private void requestVerCode(String newPhone, int orderId) {
        Network
                .getIheimetApi()
                .queryMobileCode(orderId, newPhone)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if (value.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            // Only a successful send records the number. A later confirm then uses
                            // this number even if the field was edited after the code was sent.
                            mTempPhone = newPhone;
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, R.string.send_ver_code_success, Toast.LENGTH_SHORT).show();
                        } else {
                            // Sends non-success responses through the same onError path as
                            // transport errors, so both show send_ver_code_error followed by the
                            // message.
                            onError(new Exception(value.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PhoneVideoConsultDetailActivity.this, PhoneVideoConsultDetailActivity.this.getString(R.string.send_ver_code_error) + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Finishes an in-progress order early; this is the only action bound to status 2.
     */
    private void aheadComplete() {
        Network
                .getIheimetApi()
                .earlyComplete(mOrderId)
                .subscribeOn(Schedulers.io())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData value) {
                        // On success it removes the doctor's conversation, reloads the detail and
                        // refreshes the consulting status counter, in that order. The reload
                        // replaces the status-2 buttons with the ones for the new status.
                        if (value.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            //SDK移除会话
                            RongCloudHelper.removeConversation(mDocRongID);
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, R.string.finish_order_success, Toast.LENGTH_SHORT).show();
                            initData();
                            AboutConsult.getConsultingStatusNumber();
                        } else {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, PhoneVideoConsultDetailActivity.this.getString(R.string.finish_order_failed) + value.getMsg(), Toast.LENGTH_SHORT).show();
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
     * Cancels the order; it is offered for statuses 0 and 1.
     */
    private void cancelOrder() {
        Network
                .getIheimetApi()
                .cancelOrder(mOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if (value.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, R.string.cancel_order_success, Toast.LENGTH_SHORT).show();
                            // Option 1 with a bean that carries only the order id and status 4
                            // lets list screens update that row without reloading. Status 4 is
                            // also the case below that shows consult again and delete.
                            NeedRefreshConsultList event = new NeedRefreshConsultList();
                            event.setOption(1);
                            ConsultOrderBean orderBean = new ConsultOrderBean();
                            orderBean.setStatus(4);
                            orderBean.setOrderId(mOrderId);
                            event.setConsultOrderBean(orderBean);
                            EventBus.getDefault().post(event);
                            initData();
                            AboutConsult.getConsultingStatusNumber();
                        } else {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, PhoneVideoConsultDetailActivity.this.getString(R.string.cancel_order_failed) + value.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PhoneVideoConsultDetailActivity.this, RxResultHelper.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes the order; it is reachable from statuses 3, 4 and 5.
     */
    private void deleteOrder() {
        Network
                .getIheimetApi()
                .deleteOrder(mOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData value) {
                        // Success here is checked against the literal 200 rather than
                        // AppConst.RESPONSE_SUCCESS_CODE.
                        if (200 == value.getCode()) {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, R.string.delete_order_success, Toast.LENGTH_SHORT).show();
                            // The event is only posted, and the screen only closed, while the
                            // activity is not already finishing. Option 0 with an id-only bean
                            // tells listeners to remove that order.
                            if (!isFinishing()) {
                                NeedRefreshConsultList event = new NeedRefreshConsultList();
                                event.setOption(0);
                                ConsultOrderBean orderBean = new ConsultOrderBean();
                                orderBean.setOrderId(mOrderId);
                                event.setConsultOrderBean(orderBean);
                                EventBus.getDefault().post(event);
                                finish();
                            }
                        } else {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, PhoneVideoConsultDetailActivity.this.getString(R.string.delete_order_failed) + value.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PhoneVideoConsultDetailActivity.this, PhoneVideoConsultDetailActivity.this.getString(R.string.delete_order_failed) + RxResultHelper.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * @param oid    订单id
     * @param isCall 是否是提醒接听 还是重新呼叫
     */
    private void remind(int oid, final boolean isCall) {
        // Sends a reminder for the given order. isCall only picks which success or failure texts
        // are shown, and the request itself is the same either way.
        Network
                .getIheimetApi()
                .remindOrder(oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if (200 == value.getCode()) {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, isCall ? R.string.apply_call_success : R.string.apply_recall_success, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PhoneVideoConsultDetailActivity.this, (isCall ? PhoneVideoConsultDetailActivity.this.getString(R.string.apply_call_failed) : PhoneVideoConsultDetailActivity.this.getString(R.string.apply_recall_failed)) + value.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(PhoneVideoConsultDetailActivity.this, RxResultHelper.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected int provideContentViewId() {
        // Layout whose view ids the @BindView fields above are bound to, so any id renamed in that
        // layout must be renamed here too.
        return R.layout.activity_phone_video_consult_order_detail;
    }
}
