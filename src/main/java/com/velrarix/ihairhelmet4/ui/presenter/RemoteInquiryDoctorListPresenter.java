/*
 * Loads doctors for one department in pages of ten and tells the view whether to replace or append
 * them. The request's Disposable goes into the shared disposables for cancellation. No refresh
 * state is touched on error or completion.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.RemoteInquiryDoctorListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 预约电话或者视频问诊、按科室预约电话或者视频问诊的医生列表的P
 */
public class RemoteInquiryDoctorListPresenter extends BasePresenter<RemoteInquiryDoctorListView> {
    /**
     * departmentId narrows the list to one department. page is final so the observer below can
     * read it.
     */
    public void getDoctorsInfo(int departmentId,final int page){
        // page*10 is the offset and 10 the page size, so page 1 asks for items 10 to 19.
        Network.getIheimetApi().getConsultDoctorList(departmentId,page*10,10,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
        .subscribe(new Observer<List<ConsultDoctor>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Tracking the Disposable lets the base presenter cancel this load when it clears
                // its disposables.
                disposables.add(d);
            }

            @Override
            public void onNext(List<ConsultDoctor> consultDoctor) {
                if (isViewAttached()) {
                    // Page 0 replaces the shown list; any later page is appended by
                    // getMoreDoctorsInfoSuccess.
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
                    // The error message reaches the view as text. Unlike the remote consult
                    // presenter, no stopRefresh call is made.
                    getView().getDoctorsInfoFail(RxResultHelper.getErrorMessage(e));
                }
            }

            // Nothing is done on completion; the view gets no separate signal once a page has
            // arrived.
            @Override
            public void onComplete() {
            }
        });
    }
}
