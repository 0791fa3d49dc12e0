/*
 * Fetches shipping data and status for a single order from the mall API and passes each result, or
 * an error message, to LogisticsView on the main thread.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.LogistcsInfo;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.LogisticsView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogisticsPresenter extends BasePresenter<LogisticsView> {

    /**
     * orderId must be a decimal long string. For null or non-numeric text, Long.valueOf throws
     * NumberFormatException before any request is made, so the view gets no failure callback in
     * that case.
     */
    public void getLogisticsData(String orderId) {
        if (AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Long id = Long.valueOf(orderId);
        Network.getMallApi().getLogisticsData(id)
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<LogistcsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LogistcsInfo logistcsInfo) {
                        // Both callbacks check isViewAttached, so a response that arrives after
                        // detach is dropped.
                        if (isViewAttached())
                        getView().getLogisticsDataSuccess(logistcsInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                        getView().getLogisticsDataFail(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取订单状态
     * @param orderId
     */
    public void isPaySuccess(long orderId) {
        // Queries the single order and hands the whole ProductOrderBean to paySuccess whatever its
        // contents, so this method does no payment check of its own. Any error goes to
        // getPayInfoFail with the text from RxResultHelper.getErrorMessage.
        Network.getMallApi().getSingleOrderInfo(orderId)
                .compose(RxResultHelper.handleResult()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ProductOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductOrderBean productOrderBean) {
                        getView().paySuccess(productOrderBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().getPayInfoFail(RxResultHelper.getErrorMessage(e));

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
