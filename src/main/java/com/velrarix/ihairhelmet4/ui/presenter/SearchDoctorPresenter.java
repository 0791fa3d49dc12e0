/*
 * Runs a paged doctor search for a text condition and reports the outcome to SearchDoctorView.
 * Each call asks for a page size of 10 starting at start, with null as the first argument. The
 * view's onComplete is called first in both the result and the error path, so the view can end its
 * loading state before it handles either one.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ConsultDoctor;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.SearchDoctorView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchDoctorPresenter extends BasePresenter<SearchDoctorView> {

    public void searchDoctor(String condition, int start) {
        Network.getIheimetApi().
                getConsultDoctorList(null, start, 10,condition)
                .compose(RxResultHelper.handleResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ConsultDoctor>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ConsultDoctor> list) {
                        getView().onComplete();
                        // A null or empty page is reported as the message "没有搜索到医生" rather than as
                        // a result. A non-empty page goes back together with the condition and
                        // start, so the view knows which query and offset it belongs to.
                        if (list == null || list.isEmpty()) {
                            getView().onSearchError("没有搜索到医生");
                        } else {
                            getView().onSearchResult(list, condition, start);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onComplete();
                        String error = RxResultHelper.getErrorMessage(e);
                        // An error whose message is "The item is null" is treated like an empty
                        // result; any other failure shows the generic "搜索失败".
                        getView().onSearchError("The item is null".equals(error) ? "没有搜索到医生" : "搜索失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
