/*
 * Confirms a consultation order for Alipay or WeChat Pay and later fetches the order's details.
 * aliPayOrder and WXPayOrder ask the API to confirm the order and pass the returned data to the
 * view: a plain string for Alipay and a WxOrderConfirmData for WeChat. isPaySuccess fetches the
 * order detail and hands it to onOrderPaySuccess. Each request shows progress on subscribe and
 * hides it on completion or error, and every callback is skipped while the view is detached.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderDetail;
import com.velrarix.ihairhelmet4.model.pojo.WxOrderConfirmData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.CreateConsultationOrderView;
import com.velrarix.ihairhelmet4.util.HeLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreateConsultationOrderPresenter extends BasePresenter<CreateConsultationOrderView> {
    /**
     * The order id is an int here, while WXPayOrder takes it as a String, so callers must pass the
     * matching type.
     */
    public void aliPayOrder(int orderId) {
        Network.getIheimetApi().aliOrderConfirm(orderId)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // The returned string is logged before the view check, so it is recorded
                        // even when the view is gone.
                        HeLog.i("alipay返回的结果:" + s);
                        if (isViewAttached()) {
                            getView().aliPayOrderSuccess(s);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // The fail callback runs before hideProgress. Because onComplete never
                            // follows an error, this is the only place progress is hidden on
                            // failure.
                            getView().aliPayOrderFail(RxResultHelper.getErrorMessage(e));
                            getView().hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                });
    }

    public void WXPayOrder(String orderId) {
        Network.getIheimetApi().wxOrderConfirm(orderId)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxOrderConfirmData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(WxOrderConfirmData wxOrderConfirmData) {
                        if (isViewAttached()) {
                            // On success, progress stays visible until onComplete hides it.
                            getView().WXPayOrderSuccess(wxOrderConfirmData);
                        }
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
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }

                    }
                });

    }

    /**
     * Returns nothing; the outcome arrives through onOrderPaySuccess or onFindOrderFailed.
     */
    public void isPaySuccess(int orderId) {
        // This outer check means no request is sent at all while the view is detached. The inner
        // checks still cover a view that detaches while the request is in flight.
        if (isViewAttached()) {
            Network.getIheimetApi().findOrderInfo(orderId)
                    .compose(RxResultHelper.handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ConsultOrderDetail>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (isViewAttached()) {
                                getView().showProgress();
                            }
                        }

                        @Override
                        public void onNext(ConsultOrderDetail consultOrderDetail) {
                            if (isViewAttached()) {
                                // Delivers whatever order detail arrives; the paid state is not
                                // read in this presenter.
                                getView().onOrderPaySuccess(consultOrderDetail);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().onFindOrderFailed(RxResultHelper.getErrorMessage(e));
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (isViewAttached()) {
                                getView().hideProgress();
                            }
                        }
                    });
        }
    }
}
