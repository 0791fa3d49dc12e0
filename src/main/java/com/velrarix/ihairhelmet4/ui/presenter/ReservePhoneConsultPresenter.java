/*
 * Backs the phone-consultation booking screen. It fetches the user's list of consultants, creates
 * an inquiry order, and fetches a doctor's bookable times. The first two requests need the
 * logged-in user id in the static AppConst.ID. If that is still 0, each of them reloads it from
 * preferences before calling the server. Each request's Disposable goes into the shared
 * disposables, and results are delivered on the main thread.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.CreateInquiryOrder;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.model.pojo.SpecificTimeBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ReservePhoneConsultView;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 预约电话问诊的P
 */
public class ReservePhoneConsultPresenter extends BasePresenter<ReservePhoneConsultView> {

    /**
     * 查询咨询人列表
     */
    public void queryConsultants() {
        // AppConst.ID is shared static state; 0 means not yet loaded. If "user_id" is missing from
        // preferences, the default 0 is stored, so the lookup repeats on every call.
        if (AppConst.ID == 0) {
            AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0);
        }
        // The user id is the only argument, and the result is a list of InquiryUserInfo.
        Network.getIheimetApi().queryUserInfo(AppConst.ID)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InquiryUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the base presenter can cancel the query along with its other
                        // requests.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<InquiryUserInfo> inquiryUserInfos) {
                        // The view receives the consultant list directly here.
                        getView().onQueryConsultantsSuccess(inquiryUserInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message is exactly "The item is null" is treated as a
                        // successful query that found no consultants, so the view gets
                        // onQueryConsultantsSuccess(null) instead of a failure.
                        if (e.getMessage() != null && e.getMessage().equals("The item is null")) {
                            getView().onQueryConsultantsSuccess(null);
                        } else{
                            // Any other error, including one with a null message, is reported as a
                            // failed query.
                            getView().onQueryConsultantsFailed(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps a string as a text/plain RequestBody so it can be sent as a multipart form part.
     */
    public static RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    /**
     * 创建问诊订单
     *
     * @param doctorId  医生id
     * @param type      咨询类型
     * @param visitType 就诊类型
     * @param userId    咨询人id
     * @param problem   病症描述
     * @param phone     电话号码
     * @param desc      订单描述
     */
    public void createInquiryOrder(int doctorId, int type, int visitType, int userId, String problem, String phone, String desc) {
        // Orders are created for the current user, so the id is loaded from preferences here too
        // if it is still 0.
        if (AppConst.ID == 0) {
            AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0);
        }
        // The phone number goes in a part map under the key "phone" rather than as a plain
        // argument.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("phone", toRequestBody(phone));
        // The logged-in id, doctor, description, visit type, consult type, consultant id and
        // problem are passed in that order, with null for the argument before the part map.
        Network.getIheimetApi().createInquiryOrder(AppConst.ID, doctorId, desc, visitType, type, userId, problem, null, map)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateInquiryOrder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CreateInquiryOrder createInquiryOrder) {
                        // The created order is logged before the view is told.
                        HeLog.i("创建订单成功:" + createInquiryOrder);
                        if (isViewAttached()) {
                            getView().createInquiryOrderSuccess(createInquiryOrder);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view as a message from getErrorMessage.
                        if (isViewAttached()) {
                            getView().createInquiryOrderFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取可预约的时间
     * @param doctorId 医生id
     */
    public void getReserveTime(int doctorId) {
        // Fetches the bookable time slots for doctorId; it does not depend on AppConst.ID.
        Network.getIheimetApi().getSelectSpecificTime(doctorId)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SpecificTimeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<SpecificTimeBean> specificTimeBeans) {
                        if (isViewAttached()) {
                            getView().onGetReserveTimeSuccess(specificTimeBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // On error the view is only told that loading failed; the throwable
                            // and its message are dropped.
                            getView().onGetReserveTimeError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
