/*
 * Handles the two steps of changing a phone number: getCaptcha asks the server to send a
 * verification code to the new number, and changePhone then submits the number together with that
 * code. Both calls run on the io scheduler, deliver on the main thread and report to the
 * ChangePhoneView only while it is attached. Errors are converted to text by
 * RxResultHelper.getErrorMessage.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ChangePhoneView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneView> {

    /**
     * The captcha should come from a previous getCaptcha call for the same phone number; this
     * presenter does not check that itself.
     */
    public void changePhone(final String phone, String captcha){
        Network.getIheimetApi().changePhone(phone,captcha)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached())
                            getView().ChangePhoneSuccess(phone);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().ChangePhoneFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only requests that a code be sent; the code itself is not returned to the presenter or the
     * view.
     */
    public void getCaptcha(String phone){
        Network.getIheimetApi().getCaptchaChangePhone(phone)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached())
                            getView().getCaptchaSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().getCaptchaFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }





}
