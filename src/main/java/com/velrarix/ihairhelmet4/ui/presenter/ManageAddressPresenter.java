/*
 * Lists, deletes and saves the user's shipping addresses for ManageAddressView. Every request runs
 * on the io scheduler and is delivered on the main thread. The phone number is filled lazily from
 * preferences. Delete success carries no data, so the view must reload with getAddressData.
 * changeAddress shows progress on subscribe and hides it on completion or error. Its success is
 * signalled only by the absence of a changeAddressFail call.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ManageAddressView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ManageAddressPresenter extends BasePresenter<ManageAddressView> {
    /**
     * Fetches only the first ten addresses: offset 0, size 10.
     */
    public void getAddressData() {

        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().getAddressData(AppConst.USER_PHONE, 0, 10)
                .compose(RxResultHelper.<List<AddressInfo>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AddressInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<AddressInfo> mallAddressBeen) {

                        if (isViewAttached())
                            getView().getAddressDataSuccess(mallAddressBeen);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().getAddressDataFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The int is passed straight through as the deleteAddress argument, with no lookup against the
     * loaded list.
     */
    public void delAddressInfo(int position) {
        Network.getMallApi().deleteAddress(position)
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
                            getView().delAddressInfoSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().delAddressInfoFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The API argument order differs from this parameter order: phone, index, name, detailAddress,
     * isDefault, status as a string, mobile.
     */
    public void changeAddress(int index, int status,
                              String name,
                              String mobile,
                              String detailAddress,
                              boolean isDefault) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().exchangeAddress(AppConst.USER_PHONE, index, name, detailAddress, isDefault, String.valueOf(status), mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress starts here and is hidden in either onError or onComplete.
                        if (isViewAttached())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {

                        // Only a non-success code is reported. A success code calls nothing on the
                        // view, and onComplete then just hides the progress.
                        if (responseData.getCode() != AppConst.RESPONSE_SUCCESS_CODE) {
                            if (isViewAttached())
                                getView().changeAddressFail(responseData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // The failure is reported before progress is hidden, because
                            // onComplete does not run after an error.
                            getView().changeAddressFail(RxResultHelper.getErrorMessage(e));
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
}
