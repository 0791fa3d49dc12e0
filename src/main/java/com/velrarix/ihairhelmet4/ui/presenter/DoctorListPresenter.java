/*
 * Loads the doctor list in pages and checks the status of a request to change doctors, reporting
 * each result to the attached view. Both calls go through the API on the IO scheduler, switch to
 * the main thread, and are unwrapped by the shared result helper. Page 0 replaces the view's list,
 * tagged with the caller's type, while later pages are appended. A change-doctor status of 2 is
 * reported as success. Errors from either call give the view no callback, and neither subscription
 * is added to the disposables collection.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.DoctorInfos;
import com.velrarix.ihairhelmet4.model.pojo.replaceDoctorStatus;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.DoctorListView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DoctorListPresenter extends BasePresenter<DoctorListView> {


    private static final String TAG = "DoctorListPresenter";

    public void getDoctorList(final int page, final int type) {

        // Pages are a fixed 20 items. The first argument is page times 20 and the second is 20, so
        // page 2 sends 40 and 20.
        Network.getIheimetApi().getDoctorList(page * 20, 20).

                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<DoctorInfos>handleResult())
                .subscribe(new Observer<DoctorInfos>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DoctorInfos value) {
                        if (isViewAttached()) {
                            // Page 0 counts as a refresh and passes type on to the view. Any other
                            // page only appends, and type is not used in that branch.
                            if (page == 0) {
                                getView().upDateDoctorsInfo(value.getList(), type);

                            } else {
                                getView().getMoreDoctorsInfo(value.getList());
                            }
                        }

                    }

                    // A failed list request reaches no view method, so the view hears nothing
                    // about it.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 申请换人  是否成功
     */
    public void getApplicationDoctorProgress() {

        Network.getIheimetApi().getReplaceDoctorStatus().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<replaceDoctorStatus>handleResult())
                .subscribe(new Observer<replaceDoctorStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(replaceDoctorStatus value) {
                        if (isViewAttached()) {
                            // Only status 2 leads to a view callback, and every other status value
                            // is ignored.
                            if (value.getStatus() == 2)
                                getView().exchangeDocterSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
