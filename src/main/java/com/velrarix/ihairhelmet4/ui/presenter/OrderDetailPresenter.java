/*
 * Backs the order detail screen: it restarts payment for an existing order through Alipay or
 * WeChat Pay, removes or deletes an order, checks whether a payment went through, and confirms
 * receipt of goods. Each method sends one mall API request on the io scheduler, observes the
 * result on the main thread, and reports to OrderDetailView through a paired success or fail
 * callback. Every method except isPaySuccess shows progress on subscribe and hides it in both
 * onError and onComplete, because only one of the two ends a stream. The class has no fields, so
 * calls share no state.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.OrderDetailView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * 支付宝支付
     */
    public void aliPayAgainOrder(int orderId){

        // handleResult yields a String body, and aliPayAgainOrderSuccess receives it unchanged
        // because this method does no parsing.
        Network.getMallApi().aliPayAgainOrder(orderId)
                .compose(RxResultHelper.handleResult())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe is called on the subscribing thread before subscribeOn moves
                        // the request to io, so showProgress runs on the caller's thread before
                        // anything is sent.
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(String data) {
                        if (isViewAttached()) {
                            getView().aliPayAgainOrderSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().aliPayAgainOrderFail(RxResultHelper.getErrorMessage(e));
                            // Progress is hidden after the failure callback, because an errored
                            // stream skips onComplete.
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
     * Follows the same flow as aliPayAgainOrder, except that the payload is a WxResponse object
     * passed whole to WXPayAgainOrderSuccess.
     */
    public void WXPayAgainOrder(int orderId){//微信支付

        Network.getMallApi().WXPayagainOrder(orderId)
                .compose(RxResultHelper.handleResult())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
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
                            getView().WXPayAgainOrderSuccess(wxResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().WXPayAgainOrderFail(RxResultHelper.getErrorMessage(e));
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
     * Uses handleResult1, so only the ResponseData envelope arrives and removeOrderSuccess takes
     * no arguments. The view must already know which order it asked to remove.
     */
    public void removeOrder(int orderId){

        Network.getMallApi().removeOrder(orderId)
                .compose(RxResultHelper.handleResult1())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            getView().removeOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().removeOrderFail(RxResultHelper.getErrorMessage(e));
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



    public void delOrder(int orderId){

        // Unlike removeOrder, delOrder sends the id as a String; for example, orderId 42 goes out
        // as "42". Both methods end the same way, with a no-argument success callback or an error
        // message.
        Network.getMallApi().delOrder(String.valueOf(orderId))
                .compose(RxResultHelper.handleResult1())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            getView().delOrderSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().delOrderFail(RxResultHelper.getErrorMessage(e));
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
     * Looks up one order by out_trade_no to learn whether its payment completed. No progress
     * indicator is shown for this lookup.
     */
    public void isPaySuccess(long out_trade_no) {
        Network.getMallApi().getSingleOrderInfo(out_trade_no)
                .compose(RxResultHelper.handleResult())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                .subscribe(new Observer<ProductOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductOrderBean bean) {

                        //pendingShipment 待发货
                        if(bean.getStatus().equals("pendingShipment")){
                            // Only the exact status "pendingShipment" counts as paid, so a bean
                            // with that status goes to paySuccess. Any other status string goes to
                            // payFail with the same bean, so the view can read the order details
                            // either way.
                            getView().paySuccess(bean);
                        }else{
                            getView().payFail(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or decoding failures go to getPayInfoFail, a separate callback
                        // from payFail. This lets the view tell a failed lookup apart from an
                        // order that is not paid.
                        getView().getPayInfoFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the order's id is sent. On success the same productOrderBean is handed back to
     * confirmGoodsSuccess, so the view knows which order was confirmed.
     */
    public void confirmGoods(ProductOrderBean productOrderBean) {
        Network.getMallApi().confirmGoods(productOrderBean.getId())
                .compose(RxResultHelper.handleResult1())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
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
