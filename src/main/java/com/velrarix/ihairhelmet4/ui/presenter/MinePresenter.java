/*
 * Fetches three pieces of data for the "mine" screen over the network and sends each outcome to
 * the attached MineView. Each public method builds its own RxJava chain. The request runs on the
 * io scheduler, results arrive on the Android main thread, and RxResultHelper.handleResult unwraps
 * the server reply before the observer sees it. Every callback checks isViewAttached first, so a
 * reply that arrives after the view detaches is dropped. The two mall calls share the static
 * AppConst.USER_PHONE, which is filled from preferences the first time it is found empty.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.Communityinfo;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.model.pojo.OrderSalesCount;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MineView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MinePresenter extends BasePresenter<MineView> {

    /**
     * Loads community info. Success goes to upCommunityInfoSuccess, and any error, turned into
     * text by RxResultHelper.getErrorMessage, goes to upCommunityInfoFail. No progress indicator
     * is shown for this request.
     */
    public void getCommunityinfo(){
        Network.getIheimetApi()
                .getCommunityinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<Communityinfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Communityinfo info) {
                        if (isViewAttached()) {
                            getView().upCommunityInfoSuccess(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().upCommunityInfoFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getInvoices() {
        // An empty phone means it has not been read yet, so it is copied from the "user_phone"
        // preference. If that preference is also missing, the default "" stays and the request is
        // sent with an empty phone.
        if(AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone","");
        }
        Network.getMallApi()
                .queryInvoices(AppConst.USER_PHONE,"special")
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InvoicesInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown on subscribe and hidden on either terminal event. An
                        // Observable ends with exactly one of onError or onComplete, so both of
                        // them must hide it.
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(InvoicesInfo invoicesInfo) {
                        if (isViewAttached()) {
                            getView().getInvoicesSuccess(invoicesInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // An error whose message is exactly "The item is null" is reported as
                            // a successful empty result, with null passed to getInvoicesSuccess,
                            // so the view must accept null. Any other error goes to
                            // getInvoicesFail.
                            if("The item is null".equals(e.getMessage())){
                                getView().getInvoicesSuccess(null);
                            }else {
                                getView().getInvoicesFail(RxResultHelper.getErrorMessage(e));
                            }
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
    public void getOrderinfo(){
        // Uses the same lazy phone load as getInvoices. Both methods write the shared static, so
        // whichever runs first fills it for the other.
        if(AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE= PrefUtils.getString(App.getmContext(), "user_phone","");

        }
        Network.getMallApi()
                .getOrderCount(AppConst.USER_PHONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<OrderSalesCount>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription in the inherited disposables collection so
                        // the base presenter holds a handle to it.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(OrderSalesCount info) {
                        if (isViewAttached()) {
                            getView().getOrderCountSuccess(info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().upCommunityInfoFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
