/*
 * Submits a request to change the assigned doctor, with the user's reason, and reports success or
 * failure to the attached view.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ExchangeDoctorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ExchangeDoctorPresenter extends BasePresenter<ExchangeDoctorView> {
    public void applicationDoctor(String reason) {

        // Here handleResult1 is applied before subscribeOn and observeOn, and the observer
        // receives the whole ResponseData rather than an unwrapped payload type.
        Network.getIheimetApi()
                .ReplaceDoctor(reason)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        // Success carries no data to the view; what counts is only that a value
                        // arrived.
                        if (isViewAttached()) {
                            getView().applicationDoctorSuccess();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        // The helper turns the throwable into a message string before it reaches
                        // the view.
                        if (isViewAttached()) {
                            getView().applicationDoctorFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
