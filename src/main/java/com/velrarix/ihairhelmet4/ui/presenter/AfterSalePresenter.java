/*
 * Runs the after-sale screen's four server calls (paged list, cancelling a return request,
 * confirming receipt of an exchanged product, submitting courier details) and sends each result
 * back to the attached AfterSaleView. Each method builds a mall API request, passes it through an
 * RxResultHelper transformer, runs the request on the io scheduler and delivers the result on the
 * Android main thread. Progress indicators are shown when the subscription starts and hidden on
 * whichever terminal event, error or completion, arrives. The list call reads the shared phone
 * number in AppConst, loading it from preferences first if it is empty.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.SalesInfoList;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.AfterSaleView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the after-sale screen; each public method starts one independent request, and no
 * state is kept between calls apart from the phone number cached in AppConst.
 */
public class AfterSalePresenter extends BasePresenter<AfterSaleView> {

    /**
     * 获取售后列表
     * @param page
     */
    public void getAfterSaleData(final int page){
        //以防没从本地获取到手机号码
        if (AppConst.USER_PHONE.equals("")){
            // Falls back to the "user_phone" preference, so a cold start where the in-memory value
            // was never filled still sends a phone number; if the preference is also missing, the
            // empty string is sent unchanged.
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        // Requests a fixed page size of 10, so the view can tell it has reached the end when fewer
        // than 10 items come back.
        Network.getMallApi().getSalesInfoList(AppConst.USER_PHONE,page,10)
                .compose(RxResultHelper.<List<SalesInfoList>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SalesInfoList>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<SalesInfoList> salesInfoList) {
                        if (isViewAttached()){
                            // Page 1 replaces the list in the view, and any later page is
                            // appended, so the caller must pass page 1 to refresh and then count
                            // upward.
                            if (page==1){
                                getView().getAfterSaleDataSuccess(salesInfoList);
                            }else {
                                getView().getMoreAfterSaleDataSuccess(salesInfoList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().getAfterSaleDataFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消退换货申请
     */
    public void cancalAfterSale(String returnNo, int refundId, final int position){
        // The position is not sent to the server; it is only carried through to the success
        // callback so the view knows which row to update.
        Network.getMallApi().cancelOrderRefunds(returnNo,refundId)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached())
                            getView().cancalAfterSaleSuccess(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            // Progress is hidden here as well as in onComplete, because RxJava
                            // delivers either onError or onComplete, never both.
                            getView().cancalAfterSaleFail();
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
     * 确认收货
     * @param returnNo
     */
    public void confirmGoods(String returnNo){
        Network.getMallApi().exchangeProductConfirm(returnNo)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the disposables container inherited from the
                        // base presenter.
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

    /**
     * 提交快递信息
     */
    public void commitCourier(String returnNo, int expressId,
                              String expressName, String expressNo){
        // The numeric courier id is sent to the API as a string.
        Network.getMallApi().commitCourier(returnNo,String.valueOf(expressId),expressName,expressNo)
                .compose(RxResultHelper.<ResponseData>handleResult1())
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
                        getView().hideProgress();
                        getView().commitCourierFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                        // On success onNext reports first and onComplete then hides the progress;
                        // on failure, onError hides it before reporting the message.
                        getView().hideProgress();
                    }
                });
    }

}
