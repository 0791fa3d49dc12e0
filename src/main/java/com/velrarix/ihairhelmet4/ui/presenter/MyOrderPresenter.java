/*
 * Wraps the mall order API for MyOrderView. It lists orders by type and page, re-pays an order
 * through Alipay or WeChat Pay, removes, deletes and confirms receipt of an order, and checks
 * whether a payment went through. Each method builds its own RxJava chain that unwraps the server
 * reply with an RxResultHelper transformer, runs on the io scheduler and delivers results on the
 * main thread. Most methods show progress on subscribe and hide it on whichever terminal event
 * comes, since an Observable ends with exactly one of onError or onComplete. Every view call is
 * guarded by isViewAttached.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MyOrderView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyOrderPresenter extends BasePresenter<MyOrderView> {
    /**
     * Log tag for the error logs of the two order-list calls.
     */
    private String TAG1 = "MyOrderPresenter";

    /**
     * Loads the first page of orders of the given type, 10 per page, and always delivers it
     * through getOrderInfoSuccess. The two-argument overload handles other pages.
     */
    public void getOrderInfo(String type) {
        // The phone comes from the static AppConst.USER_PHONE, which is loaded from the
        // "user_phone" preference when empty. If the preference is absent, "" stays and the
        // request is sent with it.
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }

        Network.getMallApi()
                .getOrderInfo(AppConst.USER_PHONE, type, 1, 10)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProductOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(List<ProductOrderBean> list) {
                        if (isViewAttached()) {
                            getView().getOrderInfoSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getOrderInfoFail(RxResultHelper.getErrorMessage(e));
                            getView().hideProgress();
                        }
                        // The error is logged even after the view has detached, since the log call
                        // sits outside the attachment check.
                        Log.e(TAG1, "onError: " + e.getMessage());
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
     * Loads the given page of orders of the given type, 10 per page. Page 1 counts as a refresh
     * and goes to getRefreshOrderInfoSuccess, so the list is replaced. Any other page goes to
     * getMoreOrderInfoSuccess to be appended; for example, scrolling past page 2 calls this with
     * 3.
     */
    public void getOrderInfo(String type ,final int page){
        if(AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone","");
        }

        Network.getMallApi()
                .getOrderInfo(AppConst.USER_PHONE, type, page, 10)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProductOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(List<ProductOrderBean> list) {
                        if (isViewAttached()) {
                            if(page==1){
                                getView().getRefreshOrderInfoSuccess(list);
                            }else {
                                getView().getMoreOrderInfoSuccess(list);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // Errors use the same failure callback as the single-page overload, so
                            // the callback alone does not show whether a refresh or a later page
                            // failed.
                            getView().getOrderInfoFail(RxResultHelper.getErrorMessage(e));
                            getView().hideProgress();
                        }
                        Log.e(TAG1, "onError: " + e.getMessage());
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
     * Asks the server for fresh Alipay payment data for an existing order. The returned string
     * goes to the view together with position, the list row the request came from, so the view can
     * act on that row.
     */
    public void aliPayAgainOrder(int orderId, final int position) {
        Network.getMallApi()
                .aliPayAgainOrder(orderId)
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
                    public void onNext(String payInfo) {
                        if (isViewAttached()) {
                            getView().aliPayAgainOrderSuccess(payInfo,position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().aliPayAgainOrderFail(RxResultHelper.getErrorMessage(e),position);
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
     * WeChat counterpart of aliPayAgainOrder. The server reply is a WxResponse, returned with the
     * same position.
     */
    public void WXPayAgainOrder(int orderId, final int position) {
        Network.getMallApi()
                .WXPayagainOrder(orderId)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WxResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(WxResponse wxResponse) {
                        if (isViewAttached()) {
                            getView().WXPayAgainOrderSuccess(wxResponse,position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().WXPayAgainOrderFail(RxResultHelper.getErrorMessage(e),position);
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
     * Removes an order through handleResult1, which passes a ResponseData to onNext. Its code is
     * compared with RESPONSE_SUCCESS_CODE, and any other code reports the server's message through
     * removeOrderFail.
     */
    public void removeOrder(int orderId) {
        Network.getMallApi()
                .removeOrder(orderId)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    // No progress indicator is shown for remove or delete.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (isViewAttached()) {
                            if (data.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                                getView().removeOrderSuccess();
                            }else {
                                getView().removeOrderFail(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().removeOrderFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes an order, sending the id as its decimal string. Any emitted ResponseData is reported
     * as delOrderSuccess without checking its code, and only errors from the chain reach
     * delOrderFail.
     */
    public void delOrder(int orderId) {
        Network.getMallApi()
                .delOrder(String.valueOf(orderId))
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (isViewAttached()) {
                            getView().delOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().delOrderFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a single order by id to learn whether its payment completed.
     */
    public void isPaySuccess(long orderId) {
        Network.getMallApi()
                .getSingleOrderInfo(orderId)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ProductOrderBean productOrderBean) {
                        if (isViewAttached()) {
                            // Only the status string "pendingShipment" counts as paid. Any other
                            // status is reported through payFail, together with the fetched order.
                            if (productOrderBean.getStatus().equals("pendingShipment")) {
                                getView().paySuccess(productOrderBean);
                            }else {
                                getView().payFail(productOrderBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // A failed lookup uses getPayInfoFail. This is separate from payFail,
                            // which means the order was read but did not have the paid status.
                            getView().getPayInfoFail(RxResultHelper.getErrorMessage(e));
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
     * Confirms receipt of the given order by its id. On success the same bean that was passed in
     * is handed back so the view can update that entry, and the ResponseData is not inspected.
     */
    public void confirmGoods(final ProductOrderBean productOrderBean) {
        Network.getMallApi()
                .confirmGoods(productOrderBean.getId())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (isViewAttached()) {
                            getView().confirmGoodsSuccess(productOrderBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().confirmGoodsFail(RxResultHelper.getErrorMessage(e));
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
