/*
 * Loads a doctor's patient comments ten at a time and tells PatientEvaluationsView whether each
 * page replaces the list or extends it.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.PatientEvaluationsView;
import com.velrarix.ihairhelmet4.util.HeLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PatientEvaluationsPresenter extends BasePresenter<PatientEvaluationsView> {
    public void getEvaluationList(int doctor_id, int page, int progress){
        // page is turned into an offset: page 2 gives offset 20 with a limit of 10, which requests
        // items 20 to 29. Because observeOn comes before compose, the operators that handleResult
        // adds run after the switch to the main thread.
        Network.getIheimetApi().commentsList(doctor_id, page*10, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<List<DoctorDetailInfo.CommentsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DoctorDetailInfo.CommentsBean> commentsBean) {
                        // The list is logged through its toString before the attach check, so it
                        // is logged even when no view is attached.
                        HeLog.i("评价列表:" + commentsBean);
                        if (isViewAttached()) {
                            // Page 0 replaces the shown list, and any other page, such as 1, is
                            // appended to it.
                            if (page == 0) {
                                getView().onRefreshCommentsList(commentsBean);
                            }else{
                                getView().onLoadMoreList(commentsBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadCommentsError(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        // Runs only on success, because an errored stream skips onComplete. After
                        // a failure, onLoadCommentsError is the only callback.
                        getView().stopRefreshAndLoad();
                    }
                });
    }
}
