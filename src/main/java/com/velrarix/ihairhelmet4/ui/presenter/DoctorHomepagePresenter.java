/*
 * Fetches one doctor's detail record for the doctor home page and hands it to the attached view.
 * The request runs on the IO scheduler, callbacks run on the Android main thread, and the shared
 * result helper unwraps the response before the observer sees it. On success the view gets both
 * the whole record and its comment list, and on failure it gets the helper's error message.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.DoctorHomepageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DoctorHomepagePresenter extends BasePresenter<DoctorHomepageView>{

    /**
     * 医生详情
     */
    public void getDoctorInfo(int page) {

        // The page argument goes straight through as the detail endpoint's only parameter, so each
        // call starts one independent request.
        Network.getIheimetApi().getInquiryDoctorDetailInfo(page).

                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<DoctorDetailInfo>handleResult())
                .subscribe(new Observer<DoctorDetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered in the disposables collection inherited
                        // from BasePresenter, which no other method in this file's request chain
                        // does.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DoctorDetailInfo value) {
                        // Both view callbacks first check that a view is attached, because the
                        // response can arrive after the view has gone.
                        if (isViewAttached()) {
                            getView().getDoctorInfoSuccess(value);
                            // The comments come from the same response object and are pushed to
                            // the view right after the full record.
                            getView().onGetCommentsSuccess(value.getComments());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getDoctorInfoFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
