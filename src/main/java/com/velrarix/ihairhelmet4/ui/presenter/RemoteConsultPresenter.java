/*
 * Loads the consulting-doctor list in pages of ten, with no department filter. Page 0 replaces
 * what the view shows, and any other page is appended. The subscription is added to the shared
 * disposables so the base presenter can cancel it. The view's refresh indicator is stopped on both
 * completion and error.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.RemoteConsultView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RemoteConsultPresenter extends BasePresenter<RemoteConsultView> {
    /**
     * page is final because the anonymous observer reads it to choose between replacing and
     * appending the list.
     */
    public void getDoctorsInfo(final int page){
        // The offset is page*10 with a page size of 10, so page 2 asks for items 20 to 29. The
        // first and last arguments are passed as null, leaving those filters unset.
        Network.getIheimetApi().getConsultDoctorList(null,page*10,10,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
        .subscribe(new Observer<List<ConsultDoctor>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the Disposable to the presenter's disposables lets the base class cancel
                // the request when it clears them.
                disposables.add(d);
            }

            @Override
            public void onNext(List<ConsultDoctor> consultDoctor) {
                if (isViewAttached()) {
                    // Page 0 is a fresh load or pull-to-refresh and replaces the list; page 1 and
                    // above go to getMoreDoctorsInfoSuccess to be appended.
                    if (page == 0)
                        getView().getDoctorsInfoSuccess(consultDoctor);
                    else{
                        getView().getMoreDoctorsInfoSuccess(consultDoctor);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttached()) {
                    getView().getDoctorsInfoFail(RxResultHelper.getErrorMessage(e));
                    // An error ends the stream without onComplete, so the refresh indicator has to
                    // be stopped here as well.
                    getView().stopRefresh();
                }
            }

            @Override
            public void onComplete() {
                // onComplete follows a successful onNext and stops the refresh indicator.
                if (isViewAttached()){
                    getView().stopRefresh();
                }
            }
        });
    }
}
