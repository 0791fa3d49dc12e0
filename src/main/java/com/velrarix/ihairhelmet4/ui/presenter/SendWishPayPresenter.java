/*
 * Starts the payment steps for a wish order and then checks the order, reporting each result to
 * the attached SendWishPayView. Each public method makes one request through
 * Network.getIheimetApi() and unwraps it with RxResultHelper.handleResult. The call runs on the io
 * scheduler and its callbacks arrive on the Android main thread. All three observers share one
 * shape: show progress on subscribe, pass the payload or an error message to the view, and hide
 * progress on either terminal event. Every view call is guarded by isViewAttached, so a result
 * that arrives after the view detaches is dropped.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.HeartOrderInfo;
import com.velrarix.ihairhelmet4.model.pojo.HeartOrderWxPayData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.SendWishPayView;
import com.velrarix.ihairhelmet4.util.HeLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SendWishPayPresenter extends BasePresenter<SendWishPayView> {

    /**
     * Requests the Alipay order string for the order with the given id, and the view receives that
     * string unchanged in aliPayOrderSuccess.
     */
    public void aliPayOrder(int orderInfoId) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks below update the view.
        Network.getIheimetApi().aliHeartOrderConfirm(orderInfoId)
                .compose(RxResultHelper.<String>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(String aliPayInfo) {
                        // The order string is logged before the attach check, so it is written out
                        // even when no view will receive it.
                        HeLog.i("alipay返回的结果:" + aliPayInfo);
                        if (isViewAttached()) {
                            getView().aliPayOrderSuccess(aliPayInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hideProgress is also called here, not only in onComplete, because an
                        // Observer receives either onError or onComplete but never both; without
                        // it a failed request would leave progress showing.
                        if (isViewAttached()) {
                            getView().aliPayOrderFail(RxResultHelper.getErrorMessage(e));
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached())
                            getView().hideProgress();
                    }
                });
    }

    /**
     * Follows the same flow as aliPayOrder for WeChat Pay, except that the payload is a
     * HeartOrderWxPayData object passed whole to WXPayOrderSuccess.
     */
    public void WXPayOrder(int orderInfoId) {
        Network.getIheimetApi().wxHeartOrderConfirm(orderInfoId)
                .compose(RxResultHelper.<HeartOrderWxPayData>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HeartOrderWxPayData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(HeartOrderWxPayData wxOrderResp) {
                        if (isViewAttached())
                            getView().WXPayOrderSuccess(wxOrderResp);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().WXPayOrderFail(RxResultHelper.getErrorMessage(e));
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached())
                            getView().hideProgress();
                    }
                });
    }

    /**
     * Fetches the HeartOrderInfo for the order id and hands it to onHeartOrderInfoSuccess, or
     * passes an error message to onHeartOrderInfoError.
     */
    public void isPaySuccess(int id) {
        // Unlike the two payment methods, this sends no request at all when no view is attached at
        // call time. Each callback still checks again, because the view may detach while the call
        // is in flight.
        if (isViewAttached()) {
            Network.getIheimetApi().heartOrderInfo(id)
                    .compose(RxResultHelper.<HeartOrderInfo>handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<HeartOrderInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (isViewAttached())
                                getView().showProgress();
                        }

                        @Override
                        public void onNext(HeartOrderInfo heartOrderInfo) {
                            if (isViewAttached())
                                getView().onHeartOrderInfoSuccess(heartOrderInfo);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().onHeartOrderInfoError(RxResultHelper.getErrorMessage(e));
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (isViewAttached())
                                getView().hideProgress();
                        }
                    });
        }
    }
}
