/*
 * Loads the user's bound doctor and the state of a doctor-change request, then picks which
 * MyDoctorView callback to show. upData fetches the bound doctor and, on success, chains into
 * getApplicationDoctorProgress with type 3. That method switches on the request status and, for
 * status 2, hands off to isBindDoctor, which makes a third request. The type argument travels
 * through every step and back to the view, and type 3 silences the pending, rejected and
 * no-request callbacks. Requests run on the io scheduler, results arrive on the main thread, and
 * the callbacks check isViewAttached before calling the view.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;
import com.velrarix.ihairhelmet4.model.pojo.replaceDoctorStatus;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MyDoctorView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyDoctorPresenter extends BasePresenter<MyDoctorView> {

    /**
     * Fetches the bound doctor's data. After showing it, the change-request status is checked with
     * type 3, so from this follow-up only the status-2 path, or an error, can reach the view.
     */
    public void upData() {
        Network.getIheimetApi()
                .getBindDoctorInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<DoctorInfos.DoctorData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoctorInfos.DoctorData doctorData) {
                        if (isViewAttached()) {
                            getView().upDataSuccess(doctorData);
                            // The follow-up request starts only while the view is attached,
                            // because it sits inside the attachment check.
                            getApplicationDoctorProgress(3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // A "The item is null" error means the server returned no bound
                            // doctor, so noDoctor is shown instead of a failure message.
                            if ("The item is null".equals(e.getMessage())) {
                                getView().noDoctor();
                            }else {
                                getView().upFail(RxResultHelper.getErrorMessage(e));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getApplicationDoctorProgress(int type) {
        Network.getIheimetApi()
                .getReplaceDoctorStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<replaceDoctorStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(replaceDoctorStatus replaceDoctorStatus) {
                        Log.e("MyDoctorPresenter", "onNext: ");
                        if (isViewAttached()) {
                            // Status 0 shows the pending state and 1 shows the rejection with its
                            // audit text, both only when type is not 3. Status 2 goes on to the
                            // binding check. Any other value produces no view call.
                            switch (replaceDoctorStatus.getStatus()) {
                                case 0:
                                    if (type != 3){
                                        getView().showApplicationDoctorLoading();
                                    }
                                    break;
                                case 1:
                                    if (type != 3){
                                        getView().showApplicationDoctorFail(replaceDoctorStatus.getAuditInfo(), type);
                                    }
                                    break;
                                case 2:
                                    // The status-2 case does not call the view directly. It first
                                    // asks isBindDoctor, passing the audit info and type through
                                    // unchanged.
                                    isBindDoctor(replaceDoctorStatus.getAuditInfo(), type);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MyDoctorPresenter", "onError: " + e.getMessage());
                        if (isViewAttached()) {
                            // No change request exists, which is reported with noChangeDoctor
                            // unless type is 3. Errors with any other message reach upFail for
                            // every type, including 3.
                            if ("The item is null".equals(e.getMessage())) {
                                if (type != 3){
                                    getView().noChangeDoctor(type);
                                }
                            }else {
                                getView().upFail(RxResultHelper.getErrorMessage(e));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Checks the binding using the code cached in AppConst.codeCount, and reads the "FirstCode"
     * preference only while that cache is null.
     */
    private void isBindDoctor(String info, int type) {
        if (AppConst.codeCount == null) {
            AppConst.codeCount = PrefUtils.getString(App.getmContext(), "FirstCode");
        }
        if (AppConst.codeCount != null) {
            Network.getIheimetApi()
                    .isBindDoctor(AppConst.codeCount)
                    .compose(RxResultHelper.<ResponseData>handleResult2())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseData data) {
                            if (isViewAttached()) {
                                // A response code equal to RESPONSE_SUCCESS_CODE leads to
                                // noDoctor. Any other code shows showApplicationDoctorSuccess with
                                // the original audit info and type.
                                if (data.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                                    getView().noDoctor();
                                }else {
                                    getView().showApplicationDoctorSuccess(info, type);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().upFail(RxResultHelper.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // When there is no stored code, no request is made and a fixed error message is sent
            // to upFail.
            getView().upFail("发生未知错误！请重启应用");
        }
    }

}
