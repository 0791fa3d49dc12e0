/*
 * Verifies the scanned helmet device's user data against the backend: it loads notifications, the
 * user's latest report, the report list and questionnaires. Each method starts a one-shot Rx
 * request that runs on the io scheduler and delivers on the main thread. The result then goes to
 * the ScanBleView, or into shared app state such as preferences, AppConst, UserCache and
 * UserUtils. getReport stores the hair-loss degree in AppConst.USER_HAIR_LOSS_DEGREE and in
 * preferences. getReportList records how many reports already exist. No method here depends on
 * another having run first.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.example.common_tools.utils.CollectionUtils;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.NotificationBean;
import com.velrarix.ihairhelmet4.model.pojo.QuestionnaireBean;
import com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ScanBleView;
import com.velrarix.feature_work.common.DataConverter;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.UserUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ScanBlePresenter extends BasePresenter<ScanBleView> {

    private static final String TAG = "ScanBlePresenter";

    /**
     * Loads the notification list and hands it straight to the view; it is the only request in
     * this presenter that registers its Disposable in disposables.
     */
    public void getNotification() {

        Network.getIheimetApi()
                .getNotification()
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NotificationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<NotificationBean> mNotification) {
                        getView().getNotificationSuccess(mNotification);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no callback, so it keeps
                        // whatever it showed before.
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the user's report and converts its hair-loss degree with DataConverter. The value is
     * written to preferences and to AppConst before the view is told, so the cached degree is
     * updated even when no view is attached.
     */
    public void getReport() {

        Network.getIheimetApi()
                .getReport()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<TreatmentPrograms>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(TreatmentPrograms treatmentPrograms) {
                        // A null report skips everything, leaving any earlier degree in
                        // preferences and AppConst unchanged.
                        if (treatmentPrograms != null) {
                            //保存脱发程度
                            PrefUtils.putString(App.getmContext(), "user_hair_loss_degree", DataConverter.getHairLossDegree(treatmentPrograms.getHairLossDegree()));
                            AppConst.USER_HAIR_LOSS_DEGREE = DataConverter.getHairLossDegree(treatmentPrograms.getHairLossDegree());
                            if (isViewAttached())
                                getView().getReportSuccess(AppConst.USER_HAIR_LOSS_DEGREE);
                        }
                    }

                    //用户没有报告的情况
                    @Override
                    public void onError(Throwable e) {
                        // The message "The item is null" is handled as the no-report case. Only
                        // preferences get the literal "体验模式"; AppConst.USER_HAIR_LOSS_DEGREE keeps
                        // its old value. The message is null-checked first because calling equals
                        // on a null message would throw. Other errors are only logged.
                        if (e.getMessage()!=null && e.getMessage().equals("The item is null")){
                            PrefUtils.putString(App.getmContext(), "user_hair_loss_degree", "体验模式");
                        }
                        HeLog.e(TAG, "onError: " + e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the member id string from the int preference "mid" (a stored 42 becomes "42") and
     * keeps it in AppConst.MID before requesting that member's report list.
     */
    public void getReportList() {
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
                        // The list size is the count of reports already made: with 3 reports,
                        // UserCache's used service times becomes 3 and judgeFollowup receives 3.
                        // getList must not return null here, or onNext throws.
                        List<TreatmentPrograms> mList = treatmentProgramsVO.getList();
                        Log.e(TAG, "onNext: " + mList.size());
                        UserCache.INSTANCE.setUsedServiceTimes(mList.size());
                        UserUtils.INSTANCE.judgeFollowup(mList.size());
                    }

                    // Errors are ignored, so the used-times count in UserCache keeps its previous
                    // value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the other requests, this chain sets no subscribeOn or observeOn, so the threads it
     * runs on depend entirely on RxResultHelper.resultHelper().
     */
    public void queryQuestionnaire() {
        Network.getIheimetApi()
                .queryQuestionnaire()
                .compose(RxResultHelper.resultHelper())
                .subscribe(new Observer<List<QuestionnaireBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<QuestionnaireBean> list) {
                        //list为空 不跳转
                        if (CollectionUtils.isEmpty(list)) {

                        } else {
                            // A non-empty list reaches the view only while it is attached; an
                            // empty list produces no callback at all.
                            if (isViewAttached())
                                getView().questionnaireSuccess(list);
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
}
