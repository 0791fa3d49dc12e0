/*
 * Loads the photos of a report for the report detail screen, either the first-visit set or a
 * follow-up set, selected by numeric index. Both requests share one pipeline shape and report to
 * the same view callbacks, setPhotosSuccess and setPhotosFails. The view therefore cannot tell
 * which request produced a result, and if both are in flight their answers may arrive in either
 * order.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.Patient;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.HistoryReportDetilsView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HistoryReportDetilsPresenter extends BasePresenter<HistoryReportDetilsView> {

    public HistoryReportDetilsPresenter() {
    }

    /**
     * The index is sent as a string because the API takes it in that form; handleResult unwraps
     * the body into a Patient.
     */
    public void showFirstPhotos(int idx) {
        Network.getIheimetApi().showFirstPhotos(String.valueOf(idx))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<Patient>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Patient photo) {
                        if (isViewAttached()) {
                            getView().setPhotosSuccess(photo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().setPhotosFails(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as showFirstPhotos but against the follow-up endpoint; results land in the same
     * view callbacks.
     */
    public void showFollowupPhotos(int idx) {
        Network.getIheimetApi().showFollowupPhotos(String.valueOf(idx))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<Patient>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Patient photo) {
                        if (isViewAttached()) {
                            getView().setPhotosSuccess(photo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().setPhotosFails(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
