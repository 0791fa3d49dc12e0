/*
 * Binds the user to a doctor, then picks the next screen from the user's status and remaining
 * service count. bindDoctor shows loading and, on success, chains into queryStatus, which maps the
 * status code to a toActivity target. For statuses 103 and 203, when DiagnosisManager.isHave90Days
 * accepts the latest upload time, queryStatus chains into getReportList, which compares the report
 * count with the cached total of service times. Loading is hidden by queryStatus rather than by
 * bindDoctor. Results also write the static AppConst.MID and AppConst.LEFT_TIMES.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.manager.DiagnosisManager;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.UserStatus;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.DoctorDetailsView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DoctorDetailsPresenter extends BasePresenter<DoctorDetailsView> {


    private String TAG = "DoctorDetailsPresenter";

    public void bindDoctor(int id) {
        Network.getIheimetApi().bindDoctorList(id).compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            // queryStatus starts only while the view is attached, so a detached
                            // view ends the chain after binding.
                            getView().onBindSuccess();
                            queryStatus();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().bindFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    // Loading stays shown after completion; queryStatus's callbacks are what hide
                    // it.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does not show loading itself, so when it is called on its own only hideLoading runs.
     */
    public void queryStatus() {
        Network.getIheimetApi().queryStatus(UserCache.INSTANCE.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<UserStatus>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserStatus userStatus) {
                        Log.e(TAG, "onNext: " + userStatus.getStatus());
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // Only 404 leads to target 2, and only 103 and 203 can lead to the
                            // report check. Every other code, listed or not, leads to target 1;
                            // for example, status 202 gives toActivity(1).
                            switch (userStatus.getStatus()) {
                                case 101:
                                    getView().toActivity(1);
                                    break;
                                case 102:
                                    getView().toActivity(1);
                                    break;
                                case 103:
                                case 203:
                                    // If the upload time passes this check, getReportList decides
                                    // the target later; otherwise target 1 is chosen at once.
                                    if (DiagnosisManager.INSTANCE.isHave90Days(userStatus.getLatestUploadTime())) {
                                        getReportList();
                                    } else {
                                        getView().toActivity(1);
                                    }
                                    break;
                                case 104:
                                    getView().toActivity(1);
                                    break;
                                case 201:
                                    getView().toActivity(1);
                                    break;
                                case 202:
                                    getView().toActivity(1);
                                    break;
                                case 204:
                                    getView().toActivity(1);
                                    break;
                                case 404:
                                    getView().toActivity(2);
                                    break;
                                default:
                                    getView().toActivity(1);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed status query falls back to target 1 instead of reporting an
                        // error.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().toActivity(1);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private void getReportList() {
        // The mid preference is read as an int and stored as text in the static AppConst.MID,
        // which the report request then uses.
        AppConst.MID = "" + PrefUtils.getInt(App.getmContext(), "mid");
        Network.getIheimetApi()
                .getReportList(AppConst.MID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<TreatmentProgramsVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TreatmentProgramsVO treatmentProgramsVO) {
                        List list = treatmentProgramsVO.getList();
                        Log.e(TAG, "onNext: " + list.size());
                        // Remaining times are stored before the attach check, so the static count
                        // updates even if the view has gone. Example: a total of 12 with 5 reports
                        // gives 7, 12 reports gives 0, and more reports than the total give a
                        // negative value.
                        AppConst.LEFT_TIMES = UserCache.INSTANCE.getTotalServiceTimes() - list.size();
                        if (!isViewAttached()) {
                            return;
                        }
                        // Example: with a total of 12, 5 reports gives 5 < 12 and target 3, while
                        // 12 reports gives target 1.
                        if (isHaveTimes(list.size())) {
                            getView().toActivity(3);
                        } else {
                            getView().toActivity(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // A report failure goes to bindFail, the same callback as a failed
                            // bind; loading was already hidden in queryStatus.
                            getView().bindFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * True only while there are fewer reports than the cached total, so a total of zero always
     * gives false.
     */
    private boolean isHaveTimes(int times) {
        return times < UserCache.INSTANCE.getTotalServiceTimes();
    }

}
