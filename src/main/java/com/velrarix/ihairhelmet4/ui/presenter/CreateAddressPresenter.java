/*
 * Creates or edits an address through the mall API for the user named by the static
 * AppConst.USER_PHONE value. Both methods first make sure that phone value is loaded. Each then
 * runs its request on the io scheduler, observes it on the main thread and passes it through
 * handleResult1. Both drive the same view callbacks: showProgress when subscribed,
 * saveAddressSuccess on a result, and hideProgress after completion or error. Every callback
 * checks isViewAttached, so a view that closed during a request receives nothing.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.CreateAddressView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreateAddressPresenter extends BasePresenter<CreateAddressView> {

    public void saveAddress(int areaId, String nickname, String detail, String phone) {
        // The phone is a static value shared across the app. When it is empty it is refilled from
        // the user_phone preference, whose fallback is also empty, so a missing preference leaves
        // it unset and the request still goes out.
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        // The area id is sent as text through String.valueOf, while the phone and contact phone
        // are passed as given.
        Network.getMallApi()
                .saveAddress(AppConst.USER_PHONE, nickname, phone, true, String.valueOf(areaId), detail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseData addressBean) {
                        if (isViewAttached()) {
                            getView().saveAddressSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress must be hidden here, because onComplete does not run after
                        // onError.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().saveAddressFail(RxResultHelper.getErrorMessage(e));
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

    /**
     * Follows the same flow as saveAddress, but exchangeAddress also carries the existing address
     * id. Success and failure reuse the save callbacks, so the view handles creating and editing
     * the same way.
     */
    public void changeAddress(int id, int areaId, String nickname, String detail, String phone) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi()
                .exchangeAddress(AppConst.USER_PHONE, id, nickname, phone, true, String.valueOf(areaId), detail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (isViewAttached()) {
                            getView().saveAddressSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().saveAddressFail(RxResultHelper.getErrorMessage(e));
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
