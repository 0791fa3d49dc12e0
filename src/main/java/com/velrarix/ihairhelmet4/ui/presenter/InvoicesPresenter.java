/*
 * Drives the invoice screens by sending mall-API requests to load the current user's invoice info,
 * exchange an invoice and create one, and passing each result to the attached InvoicesView on the
 * main thread. Each method first checks whether the shared AppConst.USER_PHONE is empty and, if
 * so, restores it from the saved "user_phone" preference. Requests run on the io scheduler. The
 * query also drives the view's progress indicator, while the two write calls put their
 * subscriptions in the inherited disposables collection.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.InvoicesView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InvoicesPresenter extends BasePresenter<InvoicesView> {

    /**
     * Loads invoice info for the stored phone. The view gets showProgress on subscribe, then
     * getInvoicesSuccess, or getInvoicesFail on error. hideProgress comes from onComplete or
     * onError, so the indicator closes on either outcome.
     */
    public void getInvoicesInfo() {
        // An empty phone means the in-memory value was never set. It is reloaded from preferences
        // and stays empty if nothing was saved there.
        if (AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        // The phone and the fixed type "special" are the query arguments, and the handleResult
        // transformer makes the stream emit InvoicesInfo.
        Network.getMallApi().queryInvoices(AppConst.USER_PHONE,"special")
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<InvoicesInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each callback checks isViewAttached because the response can arrive
                        // after the view has been detached.
                        if (isViewAttached()){
                            getView().showProgress();
                        }
                      }

                    @Override
                    public void onNext(InvoicesInfo invoicesInfo) {
                        if (isViewAttached()){
                            getView().getInvoicesSuccess(invoicesInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            // The failure text comes from RxResultHelper.getErrorMessage.
                            // hideProgress is called here as well because RxJava does not call
                            // onComplete after onError.
                            getView().getInvoicesFail(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.getErrorMessage(e));
                            getView().hideProgress();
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



    /**
     * Submits an invoice exchange with the given product, quantity, invoice, payment and receiver
     * fields. The outcome reaches the view only as success or failure, with no payload.
     */
    public void exchangeInvoices(String pid, String num, String invoices, String payType, String receiverName, String receiverAddress, String receiverMobile) {
        if (AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        // Composed with handleResult1, so the observer receives the ResponseData object itself,
        // whereas the query above receives a typed InvoicesInfo.
        Network.getMallApi().exchangeInvoices(pid,num,invoices,payType,receiverName,receiverAddress,receiverMobile)
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult1()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the subscription in the disposables collection inherited from the
                        // base presenter.
                        disposables.add(d);
                     }

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().exchangeInvoicesSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().exchangeInvoicesFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Creates an invoice for an order. The stored phone goes first, then the remaining fields, all
     * passed by position to createInvoices, so their order must match that method's parameters.
     */
    public void addInvoices(String description, String buyerName, String receiverAddress, String receiverMobile,String orderId, String sn) {
        if (AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().createInvoices(AppConst.USER_PHONE,description,buyerName,receiverAddress,receiverMobile,orderId,sn)
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult1()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                     }

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().addInvoicesSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().addInvoicesFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
