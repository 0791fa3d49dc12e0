/*
 * Loads the detail of one consultation order by numeric id and passes the unwrapped
 * ConsultOrderDetail to the view on the main thread. handleResult is applied before the scheduler
 * operators, but subscribeOn still moves the whole upstream chain, request included, onto the io
 * scheduler, so the order has no effect on threading.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderDetail;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.InquiryOrderDetailView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InquiryOrderDetailPresenter extends BasePresenter< InquiryOrderDetailView > {

    /**
     * Only success reaches the view; onLoadDetailSuccess receives the order as handleResult
     * unwraps it.
     */
    public void loadOrderDetail(int orderId){
        Network.getIheimetApi().findOrderInfo(orderId)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConsultOrderDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ConsultOrderDetail consultOrderDetail) {
                        getView().onLoadDetailSuccess(consultOrderDetail);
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
