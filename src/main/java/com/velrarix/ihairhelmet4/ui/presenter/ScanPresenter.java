/*
 * Checks a scanned QR code with the server and then picks the next screen from server-side state.
 * Anthentication confirms the code and adds the code's service times to UserCache. It counts the
 * code by prefix in AppConst counters, derives the helmet software version, and then starts
 * queryStatus. queryStatus turns the user's status code into a toActivity call; some statuses
 * continue into isBindDoctor and then getReportList, which choose between the doctor,
 * questionnaire, report and default screens. This chain relies on state set earlier in it:
 * AppConst.codeCount from the first verified scan, and the total service times in UserCache.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.manager.DiagnosisManager;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.ihairhelmet4.model.pojo.UserStatus;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ScanView;
import com.velrarix.ihairhelmet4.util.HelmetUtils;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.UserUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ScanPresenter extends BasePresenter<ScanView> {
    private static String TAG = "ScanPresenter";

    //检验扫 登录码
    public void Anthentication(String QRcode) {
        // The code is sent with a fixed second argument "1". All success handling runs only while
        // the view is attached, so a response that arrives after detach adds no service times and
        // changes no counters.
        Network.getIheimetApi()
                .Anthentication(QRcode, "1")
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData responseData) {

                        if (isViewAttached()) {
                            // Only the first verified code is stored. Later scans leave it in
                            // place, so isBindDoctor always queries with that first code.
                            if (AppConst.codeCount == null) {
                                AppConst.codeCount = QRcode;
                            }
                            getView().AnthenticationSuccess();

                            // Service times are derived from the code by HelmetUtils and
                            // accumulate across scans: two verified codes worth N and M leave a
                            // total of N+M.
                            int times = HelmetUtils.getServiceTimes(QRcode);

                            UserCache.INSTANCE.addTotalServiceTimes(times);

                            // Each prefix raises one per-type counter, and "H0" and "HA" share
                            // one. A code matching none of these prefixes is still verified and
                            // credited with service times, but no counter records it.
                            if (QRcode.startsWith("H1")) {
                                AppConst.codeCount88++;
                            } else if (QRcode.startsWith("H0") || QRcode.startsWith("HA")) {
                                AppConst.codeCount200++;
                            } else if (QRcode.startsWith("H3")) {
                                AppConst.codeCount160++;
                            } else if (QRcode.startsWith("H2")) {
                                AppConst.codeCount36++;
                            } else if (QRcode.startsWith("H9")) {
                                AppConst.codeCount66++;
                            } else if (QRcode.startsWith("HC")) {
                                AppConst.codeCount120++;
                            }
                            // queryStatus is started after the counters change but runs
                            // asynchronously, so the version below is set and saved before its
                            // response arrives.
                            queryStatus();

                            // The version follows a fixed priority, not the latest scan. Any
                            // counted "H0"/"HA" code gives 0; otherwise "H3" gives 3, then "HC" 5,
                            // "H1" 1, "H9" 4 and "H2" 2. For example, after one "H1" and one "H3"
                            // scan the version is 3. If no counter is positive, the previous
                            // version is kept and saved again.
                            if (AppConst.codeCount200 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 0;
                            } else if (AppConst.codeCount160 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 3;
                            } else if (AppConst.codeCount120 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 5;
                            } else if (AppConst.codeCount88 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 1;
                            } else if (AppConst.codeCount66 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 4;
                            } else if (AppConst.codeCount36 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 2;
                            }
                            PrefUtils.putInt(App.getmContext(), "helmet_software_version", AppConst.HELMET_SOFTWARE_VERSION);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error whose message is "The item is null" is silent; any other error
                        // shows the text from RxResultHelper.getErrorMessage.
                        if (isViewAttached() && !"The item is null".equals(e.getMessage())) {
                            getView().AnthenticationFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Reads the user id from the "user_id" preference into AppConst.ID, fetches that user's
     * status, and chooses a screen from the status code.
     */
    public void queryStatus() {
        AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id");

        Network.getIheimetApi()
                .queryStatus(AppConst.ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<UserStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserStatus mStatus) {
                        Log.e(TAG, "onNext1: " + mStatus.getStatus());

                        // The pairs 101/201, 102/202 and 104/204 all open screen 1 with the flag
                        // false. Any status not listed in this switch triggers no navigation at
                        // all.
                        switch (mStatus.getStatus()) {
                            case 101:
                            case 201:
                                getView().toActivity(1, false);
                                break;
                            case 102:
                            case 202:
                                getView().toActivity(1, false);
                                break;
                            case 103:
                            case 203:
                                //90天处理
                                if (DiagnosisManager.INSTANCE.isHave90Days(mStatus.getLatestUploadTime())) {
                                    isBindDoctor(false);
                                } else {
                                    getView().toActivity(1, false);
                                }
                                break;
                            case 104:
                            case 204:
                                getView().toActivity(1, false);
                                break;
                            // 404 enters the doctor check with isFirstQuestion true, which sends a
                            // user without a doctor to screen 2 rather than to the report list.
                            case 404:
                                //未填写问卷
                                isBindDoctor(true);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().requestionFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does nothing, and opens no screen, unless a code was verified earlier and stored in
     * AppConst.codeCount. The outcome is read from the response code in onNext:
     * RESPONSE_SUCCESS_CODE opens screen 5, and the flag is passed through unchanged.
     */
    private void isBindDoctor(boolean isFirstQuestion) {
        if (AppConst.codeCount != null) {
            Network.getIheimetApi()
                    .isBindDoctor(AppConst.codeCount)
                    .compose(RxResultHelper.handleResult2())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseData>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ResponseData responseData) {
                            //跳转医生界面
                            if (responseData.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                                getView().toActivity(5, isFirstQuestion);
                            } else {
                                //未填写问卷、跳转问卷
                                if (isFirstQuestion) {
                                    getView().toActivity(2, isFirstQuestion);
                                } else {
                                    //是否看过报告、看报告
                                    getReportList(isFirstQuestion);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().requestionFail(RxResultHelper.getErrorMessage(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Reloads the member id from "mid" and compares the report count with the total service times.
     * For example, a total of 10 with 4 reports gives LEFT_TIMES 6 and opens screen 3; a total of
     * 4 with 4 reports gives 0 and opens screen 1.
     */
    private void getReportList(boolean isFirstQuestion) {

        AppConst.MID = PrefUtils.getInt(App.getmContext(), "mid") + "";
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

                        List<TreatmentPrograms> vos = treatmentProgramsVO.getList();
                        Log.e(TAG, "onNext: " + vos.size());

                        // The subtraction is not clamped, so more reports than total times gives a
                        // negative value: a total of 2 with 3 reports sets -1.
                        AppConst.LEFT_TIMES = UserCache.INSTANCE.getTotalServiceTimes() - vos.size();

                        UserUtils.INSTANCE.judgeFollowup(vos.size());

                        if (isHaveTimes(vos.size())) {
                            getView().toActivity(3, isFirstQuestion);

                        } else {
                            getView().toActivity(1, isFirstQuestion);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().requestionFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True only when the used count is strictly below the total; equal counts mean no times
     * remain.
     */
    private boolean isHaveTimes(int usedTimes) {
        return usedTimes < UserCache.INSTANCE.getTotalServiceTimes();
    }
}
