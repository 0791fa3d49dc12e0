/*
 * Fetches the evaluation report list and hands it to the attached view. The request runs on the IO
 * scheduler, its result is observed on the main thread, and the shared helper unwraps the response
 * into a list of follow-up results.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojoVO.FollowUpV0sResult;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.EvaluationView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <pre>
 *     desc    :评价报告一级列表
 * </pre>
 */
public class EvaluationPresenter extends BasePresenter<EvaluationView> {


    /**
     * Each call starts a new request. The subscription is not kept in the disposables collection,
     * and a failure produces no view callback.
     */
    public void initData() {
        Network.getIheimetApi().getEvaluationList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<List<FollowUpV0sResult>>handleResult())
                .subscribe(new Observer<List<FollowUpV0sResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<FollowUpV0sResult> value) {
                        // A null list is skipped just as a detached view is, so the view only ever
                        // receives a non-null list, though that list may be empty.
                        if (value != null && isViewAttached()) {
                            getView().upDataView(value);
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
