/*
 * Pages through the user's treatment reports, ten per request, and tells the view whether to
 * replace the list or append to it. Paging starts at 0 here, and page 0 is the only value treated
 * as a fresh load.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.HistoryReportView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HistoryReportPresenter extends BasePresenter<HistoryReportView> {
    public HistoryReportPresenter() {
    }

    public void getReportList(int page1) {
        // The first argument fixes the page size as the string "10"; the second is ten times the
        // page, so page1 = 0 sends 0 and page1 = 3 sends 30.
        Network.getIheimetApi().getReportList1("10", 10 * page1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<TreatmentProgramsVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TreatmentProgramsVO treatmentProgramsVO) {
                        if (isViewAttached()) {
                            // Page 0 replaces the list via getReportSussess; any other page
                            // appends via getReportMoreSussess.
                            if (page1 == 0){
                                getView().getReportSussess(treatmentProgramsVO);
                            }else {
                                getView().getReportMoreSussess(treatmentProgramsVO);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getReportFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
