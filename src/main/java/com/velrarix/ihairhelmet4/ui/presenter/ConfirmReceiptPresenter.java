/*
 * Fetches one mall order by id and hands it to the view, showing a progress indicator for the
 * length of the request.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ConfirmReceiptView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConfirmReceiptPresenter extends BasePresenter<ConfirmReceiptView> {


    /**
     * Progress is shown on subscribe and hidden on error or completion. On success, paySuccess
     * runs first with the order, and hideProgress follows when the stream completes. Any decision
     * about the payment is left to paySuccess.
     */
    public void isPaySuccess(long orderId){
        Network.getMallApi()
                .getSingleOrderInfo(orderId)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()){
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ProductOrderBean orderBean) {
                        if (isViewAttached()){
                            getView().paySuccess(orderBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            // Progress must be hidden here, because RxJava never calls onComplete
                            // after onError.
                            getView().hideProgress();
                            getView().getPayInfoFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }
                });
    }
}
