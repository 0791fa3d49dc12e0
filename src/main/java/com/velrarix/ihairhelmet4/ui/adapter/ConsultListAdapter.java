/*
 * Builds each row of a list of consultation orders and turns the order's type and status into
 * labels and two action buttons, then runs the chosen action against the server. convert fills the
 * doctor header, the title and status text, then clears both buttons and sets them in two passes:
 * first by type (1 versus any other) for statuses 1 and 2, then by status alone for 0, 3, 4 and 5.
 * Each button handler calls a private method that sends one request on an io thread and handles
 * the reply on the main thread with toasts. Cancel and early finish change the bound item's status
 * locally and redraw, delete removes the row by its bound index, and the phone-change flow shares
 * the mTempPhone field between the code request and the confirm step.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.activity.ConsultEvaluationActivity;
import com.velrarix.ihairhelmet4.ui.activity.ConsultationOrderPayActivity;
import com.velrarix.ihairhelmet4.ui.activity.DoctorHomepageActivity;
import com.velrarix.ihairhelmet4.ui.activity.SendWishActivity;
import com.velrarix.ihairhelmet4.util.AboutConsult;
import com.velrarix.ihairhelmet4.util.RongCloudHelper;
import com.velrarix.ihairhelmet4.widget.ConsultChangePhoneDialog;
import com.velrarix.ihairhelmet4.widget.ConsultOptionPopup;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Description : 问诊的适配器
 */
public class ConsultListAdapter extends BaseQuickAdapter<ConsultOrderBean, BaseViewHolder> {

    /**
     * Number whose verification-code request last succeeded. There is one value for the whole
     * adapter, not one per order; it is cleared each time the change-phone dialog opens and read
     * when that dialog is confirmed.
     */
    private String mTempPhone;//临时手机号


    /**
     * The row layout is fixed here, so callers pass only the order list.
     */
    public ConsultListAdapter(List<ConsultOrderBean> data) {
        super(R.layout.my_inquiry_adapter, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final ConsultOrderBean item) {
        // Index of the first element equal to item at bind time; the delete handlers for this row
        // later remove exactly that index from the list.
        final int pos = getData().indexOf(item);

        Glide.with(getContext()).load(item.getHeadPortrait()).into((ImageView) helper.getView(R.id.iv_doctor_icon));

        helper.setText(R.id.tv_doctor_name, item.getDocName());
        helper.setText(R.id.tv_doctor_hospital, item.getHospital());


        // The title reads as the type name from AboutConsult, a full-width colon, then the raw
        // amount string unchanged.
        helper.setText(R.id.tv_consult_title, String.format("%s：%s", AboutConsult.getTypeString(item.getType()), item.getAmount()));
        // Status 1 has a type-dependent label: type 1 gets a literal waiting label, any other type
        // gets R.string.to_call. Every other status takes its label from
        // AboutConsult.getStatusString.
        if (item.getStatus() == 1) {
            if (item.getType() == 1) {
                helper.setText(R.id.tv_order_status, "待咨询");
            } else {
                helper.setText(R.id.tv_order_status, getContext().getString(R.string.to_call));
            }
        } else {
            helper.setText(R.id.tv_order_status, AboutConsult.getStatusString(item.getStatus()));
        }

        helper.setText(R.id.tv_job, item.getJobTitle());

        // Kept final because the popup handlers below anchor their popup window to this button.
        final Button btnLeft = helper.getView(R.id.btn_order_left);
        Button btnRight = helper.getView(R.id.btn_order_right);
        // Rows are recycled, so the listeners, text and visibility left by an earlier order are
        // cleared before this order's buttons are chosen. Without this, a row could show or fire
        // another order's action. A status that neither switch below handles ends with both
        // buttons visible and blank.
        btnLeft.setOnClickListener(null);
        btnRight.setOnClickListener(null);
        btnLeft.setText("");
        btnRight.setText("");
        btnLeft.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);


        //图文咨询
        if (item.getType() == 1) {
            // For type 1 the first option row shows the purpose and the second shows the
            // consultation time. Status 1 offers only cancel and status 2 only finish, each on the
            // right button with the left one hidden.
            helper.setText(R.id.tv_consult_time, item.getStartTime());
            helper.setText(R.id.tv_option_2, R.string.consult_time_);
            helper.setText(R.id.tv_option_1, R.string.consult_content_);
            helper.setText(R.id.tv_option1_content, item.getPurpose());
            helper.setText(R.id.tv_consult_time, item.getStartTime());
            switch (item.getStatus()) {
                case 1://待咨询
                    btnLeft.setVisibility(View.GONE);
                    btnRight.setText(R.string.cancel_order);
                    btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelOrder(item);
                        }
                    });
                    break;
                case 2://咨询中
                    btnLeft.setVisibility(View.GONE);
                    btnRight.setText(R.string.finish_order);
                    btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            aheadComplete(item);
                        }
                    });
                    break;
                default:
                    break;
            }
        } else {
            //电话问诊
            helper.setText(R.id.tv_option1_content, item.getInstructions());
            // For any type other than 1, the first option row shows the instructions under an
            // order-status label and the second shows the call time; both buttons stay visible
            // here.
            helper.setText(R.id.tv_consult_time, item.getStartTime());
            helper.setText(R.id.tv_option_2, R.string.call_time_);
            helper.setText(R.id.tv_option_1, R.string.order_status_);
            switch (item.getStatus()) {
                case 1://待接听
                    // Within this branch, type 2 gets a plain cancel button, while any other non-1
                    // type gets a "more" button that opens a popup offering change-phone and
                    // cancel.
                    if (item.getType() == 2) {
                        btnLeft.setText(R.string.cancel_order);
                        btnLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder(item);
                            }
                        });
                    } else {
                        btnLeft.setText(R.string.more);
                        btnLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A new popup is built on each tap and anchored to the left
                                // button.
                                final ConsultOptionPopup popup = new ConsultOptionPopup(getContext());
                                popup.setOptions(getContext().getString(R.string.change_tel), getContext().getString(R.string.cancel_order));
                                popup.setListener1(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showEditDialog(item);
                                    }
                                });
                                popup.setListener2(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        cancelOrder(item);
                                    }
                                });
                                popup.showPopupWindow(btnLeft);
                            }
                        });
                    }
                    // Status 1 of any non-1 type gets the remind button; true selects the
                    // call-request toast texts inside remind.
                    btnRight.setText(R.string.remind_doctor);
                    btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remind(item.getOrderId(), true);
                        }
                    });
                    break;
                case 2://通话中
                    btnRight.setText(R.string.finish_order);
                    btnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Finishing a call goes through aheadComplete, so on success this row
                            // turns to status 3.
                            aheadComplete(item);
                        }
                    });
                    // The left button reuses remind with false: it sends the same remindOrder
                    // request, and only the toast texts differ.
                    btnLeft.setText(R.string.apply_recall);
                    btnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remind(item.getOrderId(), false);
                        }
                    });
                    break;
                default:
                    break;
            }
        }


        // Runs after the type switch and overwrites both buttons for statuses 0, 3, 4 and 5
        // whatever the type; statuses 1 and 2 keep what the type switch set.
        switch (item.getStatus()) {
            case 0://待付款
                btnLeft.setText(R.string.cancel_order);
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(item);
                    }
                });
                btnRight.setText(R.string.continue_pay);
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the part of the amount before the first "/" is passed as the price,
                        // so "50/x" gives "50", and an amount with no slash is passed whole; the
                        // last argument is an empty string.
                        ConsultationOrderPayActivity.start(getContext(), item.getOrderId(), item.getAmount().split("/")[0], item.getDocName(), "");
                    }
                });
                break;
            case 3://待评论
                btnLeft.setText(R.string.more);
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConsultOptionPopup popup = new ConsultOptionPopup(getContext());
                        // The second option's label depends on isComments: 0 shows the evaluate
                        // text, and any other value shows the evaluated text.
                        popup.setOptions(getContext().getString(R.string.send_wish), item.getIsComments() == 0 ?
                                getContext().getString(R.string.evaluation) : getContext().getString(R.string.evaluated), getContext().getString(R.string.delete_order));
                        popup.setListener1(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SendWishActivity.start(getContext(), String.valueOf(item.getDoctorId()), item.getDocName(), item.getHospital());
                            }
                        });
                        popup.setListener2(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the same test as the label, so only an unevaluated order
                                // opens the evaluation screen; otherwise the tap just closes the
                                // popup.
                                if (item.getIsComments() == 0) {
                                    ConsultEvaluationActivity.start(getContext(), item.getDoctorId(), item.getOrderId(),
                                            item.getDocName(), item.getHeadPortrait(), item.getHospital(), item.getJobTitle());
                                } else {
                                    popup.dismiss();
                                }
                            }
                        });
                        popup.setListener3(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pos is the index captured when this row was last bound.
                                deleteOrder(item, pos);
                            }
                        });
                        popup.showPopupWindow(btnLeft);
                    }
                });
                btnRight.setText(R.string.consult_again);
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DoctorHomepageActivity.start(getContext(), item.getDoctorId());
                    }
                });
                break;
            case 4://取消订单
            // Statuses 4 and 5 share the same buttons; cancelOrder sets status 4, so a cancelled
            // row lands here after its redraw.
            case 5:
                btnRight.setText(R.string.consult_again);
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DoctorHomepageActivity.start(getContext(), item.getDoctorId());
                    }
                });
                btnLeft.setText(R.string.delete_order);
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(item, pos);
                    }
                });
                break;
            default:
                break;
        }
    }

    //修改手机号弹窗
    private void showEditDialog(final ConsultOrderBean item) {
        // Cleared so that confirming without a fresh successful code request sends an empty
        // number, rather than one verified for an earlier order.
        mTempPhone = "";
        final ConsultChangePhoneDialog dialog = new ConsultChangePhoneDialog(getContext(), R.style.EditDialog);
        dialog.setOnViewClickListener(new ConsultChangePhoneDialog.OnViewClickListener() {
            @Override
            public void onConfirmClick(View view, String input) {
                // Sends the number held in mTempPhone, not the phone typed for the code request,
                // together with the dialog's input. The dialog closes at once, without waiting for
                // the reply.
                updatePhone(item.getOrderId(), mTempPhone, input);
                dialog.dismiss();
            }

            @Override
            public void onSendVerCodeClick(View view, String phone) {
                // Only emptiness is checked here before the request goes out.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getContext(), R.string.phone_cant_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                requestVerCode(phone, item.getOrderId());
            }
        });
        dialog.show();
    }

    /**
     * 发送验证码
     */
    private void requestVerCode(final String newPhone, int orderId) {
        // One request is sent per tap; the reply is handled on the main thread, which is where
        // mTempPhone is written.
        Network.getIheimetApi().queryMobileCode(orderId, newPhone)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            // Stored only on a success code, so the confirm step uses the last
                            // number the server accepted for a code, even if a later request
                            // failed.
                            mTempPhone = newPhone;
                            Toast.makeText(getContext(), R.string.send_ver_code_success,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // A non-success code is routed into this observer's own onError, so
                            // the same failure toast appears with the server message appended.
                            onError(new Exception(responseData.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getContext(), getContext().getString(R.string.send_ver_code_error) + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 修改手机号
     */
    private void updatePhone(int orderId, String phone, String input) {
        // The outcome is reported by toast only; neither the list nor the item is changed.
        Network.getIheimetApi().updatePhone(orderId, phone, input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            Toast.makeText(getContext(), R.string.change_phone_success, Toast.LENGTH_SHORT).show();
                        } else {
                            // The server message is appended directly after the failure text.
                            Toast.makeText(getContext(), getContext().getString(R.string.change_phone_failed) + responseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are turned into text by RxResultHelper.getErrorMessage before
                        // they are shown.
                        String msg = RxResultHelper.getErrorMessage(e);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //提前完成订单
    private void aheadComplete(final ConsultOrderBean item) {
        // Asks the server to end the consultation early; the row changes only after a success
        // reply.
        Network.getIheimetApi().earlyComplete(item.getOrderId())
                .subscribeOn(Schedulers.io())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            // On success, the conversation keyed by getDocRongyunId is removed,
                            // the item moves to status 3 and the whole list is redrawn, so the
                            // row's buttons switch to more and consult-again.
                            // AboutConsult.getConsultingStatusNumber is called last.
                            RongCloudHelper.removeConversation(item.getDocRongyunId());
                            Toast.makeText(getContext(), R.string.finish_order_success, Toast.LENGTH_SHORT).show();
                            item.setStatus(3);
                            notifyDataSetChanged();
                            AboutConsult.getConsultingStatusNumber();
                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.finish_order_failed) + responseData.getMsg(), Toast.LENGTH_SHORT).show();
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

    //催回调
    private void remind(int orderId, final boolean isCall) {
        // The same endpoint serves both the call reminder and the recall request; isCall only
        // picks the toast texts.
        Network.getIheimetApi().remindOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // Success here is the literal code 200.
                        if (200 == responseData.getCode()) {
                            Toast.makeText(getContext(), isCall ? getContext().getString(R.string.apply_call_success) : getContext().getString(R.string.apply_recall_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), isCall ? getContext().getString(R.string.apply_call_failed) + responseData.getMsg() : getContext().getString(R.string.apply_recall_failed) + responseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = RxResultHelper.getErrorMessage(e);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //删除订单
    private void deleteOrder(ConsultOrderBean item, final int pos) {
        // Only a 200 reply removes the row; any other code shows nothing.
        Network.getIheimetApi().deleteOrder(item.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (200 == responseData.getCode()) {
                            try {
                                // getContext() must be an Activity for this cast. Any exception,
                                // including a failed cast, is only printed, and the row then stays
                                // in the list.
                                if (!((Activity) getContext()).isFinishing()) {
                                    // Reached only while the activity is not finishing; otherwise
                                    // both the toast and the removal are skipped.
                                    Toast.makeText(getContext(), R.string.delete_order_success, Toast.LENGTH_SHORT).show();
                                    // Removes by the index captured at bind time, then redraws
                                    // every row, which rebinds the remaining rows with their new
                                    // indexes.
                                    getData().remove(pos);
                                    notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error shows the same fixed failure text, with no detail.
                        Toast.makeText(getContext(), R.string.delete_order_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //取消订单
    private void cancelOrder(final ConsultOrderBean item) {
        // Reachable only from statuses 0 and 1, the only ones whose buttons call this method.
        Network.getIheimetApi().cancelOrder(item.getOrderId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                            Toast.makeText(getContext(), R.string.cancel_order_success, Toast.LENGTH_SHORT).show();
                            // Status 4 is set locally, so after the redraw the row shows delete
                            // and consult-again; the status-number call follows, as in
                            // aheadComplete.
                            item.setStatus(4);
                            notifyDataSetChanged();
                            AboutConsult.getConsultingStatusNumber();
                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.cancel_order_failed) + responseData.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String msg = RxResultHelper.getErrorMessage(e);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
