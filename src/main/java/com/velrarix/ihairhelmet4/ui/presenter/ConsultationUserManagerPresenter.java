/*
 * Sends a new consultation user's name, sex, mobile and age, tagged with the cached current user
 * id, to the API, then hands the created InquiryUserInfo or an error message to the view. The
 * request runs on the io scheduler, and its callbacks run on the Android main thread.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ConsultationUserManagerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ConsultationUserManagerPresenter extends BasePresenter<ConsultationUserManagerView> {
    public void addUserInfo(String name, int sex, String mobile, int age) {
        Network.getIheimetApi().addUserInfo(UserCache.INSTANCE.getUserId(), name, sex, mobile, age)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InquiryUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the inherited disposables collection, which
                        // is the only handle this method keeps for cancelling the request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(InquiryUserInfo inquiryUserInfo) {
                        getView().addUserInfoSuccess(inquiryUserInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, including one raised inside the handleResult transformer, is
                        // turned into a display message by RxResultHelper.getErrorMessage before
                        // it reaches the view.
                        getView().addUserInfoFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
