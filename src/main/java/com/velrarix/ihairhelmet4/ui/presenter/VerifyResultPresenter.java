/*
 * Sends after-sale requests to the mall API and passes each result to the attached
 * VerifyResultView. Every method builds the same Rx chain: the API call, a RxResultHelper
 * transformer, subscription on the io scheduler and delivery on the Android main thread.
 * findOrderRefunds uses handleResult and receives a RefundResponse. The other methods use
 * handleResult1 and treat any ResponseData as success without reading it. Errors become a message
 * through RxResultHelper.getErrorMessage. Cancel, delete and courier requests show a progress
 * indicator on subscribe and hide it on error or completion.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.RefundResponse;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.VerifyResultView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * getView, isViewAttached and the disposables container are used here but not declared, so they
 * come from BasePresenter.
 */
public class VerifyResultPresenter extends BasePresenter<VerifyResultView> {

    /**
     * Looks up refund details for an after-sale id and type. This is the only request here that
     * checks isViewAttached before each callback, and it does not add its subscription to
     * disposables.
     */
    public void findOrderRefunds(String afterSaleId, int type) {
        Network.getMallApi().findOrderRefunds(afterSaleId, type)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RefundResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(RefundResponse refundsBean) {
                        // The response can arrive after the screen has detached, so the success
                        // callback is made only while a view is attached.
                        if (isViewAttached()) {
                            getView().findOrderRefundsSuccess(refundsBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // The error callback gets the same guard, and receives the Throwable
                            // reduced to a display message.
                            getView().findOrderRefundsFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels an after-sale request by order number and type. The returned ResponseData is not
     * read, because onNext only signals success.
     */
    public void cancalAfterSale(String orderNo, int type) {
        Network.getMallApi().cancelOrderRefunds(orderNo, type)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription in the shared disposables container so it can be
                        // disposed along with the presenter's other requests.
                        disposables.add(d);
                        // onSubscribe runs when subscribe is called, on the caller's thread, so
                        // the indicator appears before the request starts on the io scheduler.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // The success callback fires in onNext, and the progress indicator stays
                        // visible until onComplete follows.
                        getView().cancalAfterSaleSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx never calls onComplete after onError, so the indicator must also be
                        // hidden on this path.
                        getView().hideProgress();
                        getView().cancalAfterSaleFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }

    /**
     * Calls deleteOrderRefunds but reports through the same cancalAfterSaleSuccess and
     * cancalAfterSaleFail callbacks as the cancel request, so the view cannot tell the two apart
     * by callback.
     */
    public void delAfterSale(String orderNo, int type) {
        Network.getMallApi().deleteOrderRefunds(orderNo, type)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().cancalAfterSaleSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the failure callback runs before the indicator is hidden, which is
                        // the reverse of the cancel request's order.
                        getView().cancalAfterSaleFail(RxResultHelper.getErrorMessage(e));
                        getView().hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }

    /**
     * Submits courier company and tracking number for an after-sale. The int type is sent as text,
     * so 2 becomes "2".
     */
    public void commitCourier(String afterSaleNo, int type, String courierCompany, String courierNumber) {
        Network.getMallApi().commitCourier(afterSaleNo, String.valueOf(type), courierCompany, courierNumber)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().commitCourierSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().commitCourierFail(RxResultHelper.getErrorMessage(e));
                        getView().hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }

    /**
     * Confirms goods for an exchange with only the after-sale number. No progress indicator is
     * shown, and completion does nothing.
     */
    public void confirmGoods(String afterSaleNo) {
        Network.getMallApi().exchangeProductConfirm(afterSaleNo)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is tracked for disposal, but unlike the other write
                        // requests the view gets no showProgress call.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        getView().confirmGoodsSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().confirmGoodsFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
