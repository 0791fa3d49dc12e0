/*
 * Sends a new display name for the community account identified by AppConst.COMMUNITY_ID and
 * reports the result to the ChangeNameView. On the success code it also updates the shared
 * AppConst.USER_USERNAME, so other screens that read it see the new name.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ChangeNameView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChangeNamePresenter extends BasePresenter<ChangeNameView> {

    public void changeName(final String username){
        Network.getIheimetApi().changeName(AppConst.COMMUNITY_ID,username)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()){
                            // Success is decided by the response code in onNext, so a reply with
                            // any other code goes to the failure callback together with the server
                            // message.
                            if (responseData.getCode()==AppConst.RESPONSE_SUCCESS_CODE){
                                // The cached name changes only after the server accepts it, so a
                                // failed request leaves the old name in place.
                                AppConst.USER_USERNAME = username;
                                getView().changeNameSuccess(username);
                            }else {
                                getView().changeNameFail(responseData.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            // Transport or transformer errors report the raw exception message,
                            // not the RxResultHelper message used by other presenters.
                            getView().changeNameFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
