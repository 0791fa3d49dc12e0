/*
 * Loads the user's consultation order list one page at a time and hands it to MyInquiryView, which
 * replaces the list on refresh and appends to it otherwise. The user id comes from AppConst.ID,
 * which is filled from preferences when it is 0. RongCloudHelper.loadConsultOrders is started
 * before the network request.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MyInquiryView;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.RongCloudHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyInquiryPresenter extends BasePresenter<MyInquiryView> {

    /**
     * The page is forwarded as given, with a fixed page size of 10. refresh picks
     * getInquiryInfoSuccess for a new list and loadMoreInquiryInfoSuccess for an extra page.
     */
    public void getInquiryInfo(int page, final boolean refresh) {
        // 0 means the id has not been loaded yet. The "user_id" preference is read with a default
        // of 0, so if it is missing the request is sent with id 0.
        if(AppConst.ID == 0){
            AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0);
        }
        RongCloudHelper.loadConsultOrders();
        Network.getIheimetApi()
                .getConsultOrderList(AppConst.ID, page, 10)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ConsultOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ConsultOrderBean> consultOrderBeans) {
                        if (isViewAttached()) {
                            if (refresh) {
                                getView().getInquiryInfoSuccess(consultOrderBeans);
                            }else {
                                getView().loadMoreInquiryInfoSuccess(consultOrderBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // Errors go to a single callback whether the call was a refresh or a
                            // load of more items.
                            getView().getInquiryInfoFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
