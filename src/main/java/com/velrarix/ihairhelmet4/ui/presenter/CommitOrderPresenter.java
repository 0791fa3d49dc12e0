/*
 * Drives the order confirmation screen. It loads delivery addresses, fetches the order total,
 * creates WX payment orders for buy-now or cart checkout, re-requests Ali payment data for an
 * existing order, checks whether an order was paid, loads invoices and refreshes the stored cart
 * item count. Methods keyed by user first fill the shared static AppConst.USER_PHONE from
 * preferences when it is empty, then pass it to the mall API. All requests subscribe on io and
 * observe on the main thread. Most callbacks reach the view only while it is attached. After a WX
 * order is created, getCarData runs to update the "shopCarNumber" preference.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.model.pojo.AliPayRequestInfo;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ProductParseBean;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.CommitOrderView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommitOrderPresenter extends BasePresenter<CommitOrderView> {


    /**
     * Requests addresses for the user's phone with the fixed arguments 0 and 10. The result goes
     * to getAddressDataSuccess, and a failure goes to getAddressDataFail with a message.
     */
    public void loadAddress() {
        // AppConst.USER_PHONE is static and shared across the app. Once a non-empty value is
        // stored, later calls skip the preference read.
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().getAddressData(AppConst.USER_PHONE,0, 10)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AddressInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AddressInfo> data) {
                        if (isViewAttached()) {
                            getView().getAddressDataSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getAddressDataFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * isBuyNow selects the endpoint. When true, commitWXPayCreateOrder is called with a quantity;
     * otherwise commitWXPayOrder is called without one. Both receive the fixed values 1 and 1
     * after productId. isBuyNow is a boxed Boolean, so a null value throws when unboxed in the if.
     */
    public void commitWXPayProduct(int productId, String address, String state, String mobile, Boolean isBuyNow, List<ShopCartBean> cartList,String pregnantWomenSize,
                                   String abrasionlessVerification,
                                   String abrasionVerification,
                                   String uiRender,
                                   String pingpongBallTreatment) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }

        if (isBuyNow) {
            // Only the first cart entry's quantity is used. A list whose first entry has quantity
            // 3 sends 3, and a null or empty list sends 1.
            int quantity = 1;
            if (cartList != null && cartList.size() > 0) {
                quantity = cartList.get(0).getQuantity();
            }
            Network.getMallApi().commitWXPayCreateOrder(AppConst.USER_PHONE, productId, 1, 1, address, state, mobile, quantity,pregnantWomenSize,     abrasionlessVerification,     abrasionVerification,     uiRender,     pingpongBallTreatment)
                    .compose(RxResultHelper.handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WxResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // onSubscribe runs when subscribe() is called, before the io work
                            // starts, so the progress indicator appears immediately.
                            getView().showProgress();
                        }

                        @Override
                        public void onNext(WxResponse data) {
                            if (isViewAttached()) {
                                // Refreshes the stored cart count after the order is created, then
                                // hands the payment response to the view.
                                getCarData();
                                getView().commitWXPayProductSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().commitWXPayProductFail(RxResultHelper.getErrorMessage(e));
                                // onComplete does not follow onError in Rx, so progress has to be
                                // hidden here as well.
                                getView().hideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {
                            // The success path hides progress here, after onNext has already
                            // delivered the response.
                            if (isViewAttached())
                                getView().hideProgress();
                        }
                    });
        } else {
            // The cart checkout path sends the same fields without a quantity.
            Network.getMallApi().commitWXPayOrder(AppConst.USER_PHONE, productId, 1, 1, address, state, mobile,pregnantWomenSize,     abrasionlessVerification,     abrasionVerification,     uiRender,     pingpongBallTreatment)
                    .compose(RxResultHelper.handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<WxResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            getView().showProgress();
                        }

                        @Override
                        public void onNext(WxResponse data) {
                            if (isViewAttached()) {
                                getCarData();
                                getView().commitWXPayProductSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().commitWXPayProductFail(RxResultHelper.getErrorMessage(e));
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

    /**
     * Takes an existing order id rather than the user phone. handleResult is not applied, so the
     * view receives the whole AliPayRequestInfo wrapper rather than an unwrapped payload.
     */
    public void aliPayAgainOrder(long orderId) {

        Network.getMallApi().aliPayAgainOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AliPayRequestInfo<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(AliPayRequestInfo<String> data) {
                        if (isViewAttached()) {
                            getView().commitAliPayProductSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().commitAliPayProductFail(RxResultHelper.getErrorMessage(e));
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
     * Quantity is worked out from the first cart entry in the same way as in commitWXPayProduct,
     * but only the buy-now branch sends it. The buy-now branch calls the overload with 0 and the
     * quantity, and the cart branch calls the overload with 1 and no quantity.
     */
    public void getOrderTotalParse(String productId, Boolean isBuyNow, List<ShopCartBean> cartList) {
        int quantity = 1;
        if (cartList != null && cartList.size() > 0) {
            quantity = cartList.get(0).getQuantity();
        }
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        if (isBuyNow) {
            // Buy-now total, for example productId with 0 and quantity 2.
            Network.getMallApi().getOrderTotalParse(AppConst.USER_PHONE, productId, 0, quantity)
                    .compose(RxResultHelper.handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ProductParseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ProductParseBean data) {
                            if (isViewAttached()) {
                                getView().getOrderTotalParseSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().getOrderTotalParseFail(RxResultHelper.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Cart total: the server is given productId with 1 and no quantity.
            Network.getMallApi().getOrderTotalParse(AppConst.USER_PHONE, productId, 1)
                    .compose(RxResultHelper.handleResult())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ProductParseBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ProductParseBean data) {
                            if (isViewAttached()) {
                                getView().getOrderTotalParseSuccess(data);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isViewAttached()) {
                                getView().getOrderTotalParseFail(RxResultHelper.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Reads a single order by its code and decides the outcome from its status. Only
     * "pendingShipment" counts as paid. Any other status goes to payFail together with the order,
     * and a request failure goes to the separate getPayInfoFail.
     */
    public void isPaySuccess(long orderCode) {
        Network.getMallApi().getSingleOrderInfo(orderCode)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductOrderBean data) {
                        if (isViewAttached()) {

                            // Exact, case-sensitive string comparison, so "PendingShipment" would
                            // be reported as a failure.
                            if (data.getStatus().equals("pendingShipment")) {
                                getView().paySuccess(data);
                            }else{
                                getView().payFail(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getPayInfoFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Requests the user's invoices of the fixed type "special". Progress is shown at subscription
     * and hidden on completion or on error.
     */
    public void getInvoices() {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().queryInvoices(AppConst.USER_PHONE,"special")
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoicesInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(InvoicesInfo data) {
                        if (isViewAttached()) {
                            getView().getInvoicesSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getInvoicesFail(RxResultHelper.getErrorMessage(e));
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
     * Runs after each created WX order, and can also be called directly. Here
     * compose(handleResult) comes after observeOn, so the unwrapping runs on the main thread.
     */
    public void getCarData() {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().getCarData(AppConst.USER_PHONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<MessageCount>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageCount count) {
                        if (isViewAttached()) {
                            // The server sends the count as a string, which is parsed to an int
                            // and stored under "shopCarNumber" for other screens to read. The
                            // write is skipped if the view has detached.
                            PrefUtils.putInt(App.getmContext(),"shopCarNumber", Integer.parseInt(count.getCount()));

                        }
                    }

                    // Failures are ignored, so a failed refresh leaves the previously stored count
                    // in place.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
