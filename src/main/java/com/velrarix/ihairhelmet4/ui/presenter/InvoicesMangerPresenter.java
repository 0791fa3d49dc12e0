/*
 * Deletes invoices for the invoice manager screen and drives its progress indicator around the
 * request. The ids travel as one string, so the caller builds whatever combined form the server
 * accepts.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.InvoicesMangerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InvoicesMangerPresenter extends BasePresenter< InvoicesMangerView > {
    /**
     * Shows progress on subscribe; on success calls delInvoicesSuccess and then hides progress in
     * onComplete, while on error it shows the failure message and then hides progress, so each
     * path clears the indicator once.
     */
    public void delInvoices(String ids) {
        // handleResult1 keeps the ResponseData wrapper; its content is ignored, and reaching
        // onNext alone marks the deletion as done.
        Network.getMallApi().delInvoices(ids)
                .compose(RxResultHelper.handleResult1())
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
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            getView().delInvoicesSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().delInvoicesFail(RxResultHelper.getErrorMessage(e));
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
