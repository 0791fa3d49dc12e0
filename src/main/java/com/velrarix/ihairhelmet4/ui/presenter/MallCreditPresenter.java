/*
 * Pages through the user's point records for the credit list screen. Both the page index and the
 * strategy flag come from the caller. Page 0 goes to the view as a fresh load, and any later page
 * goes to it as more results to append. The network call runs on the io scheduler and the result
 * is delivered on the main thread.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.PointRecord;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MallCreditView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MallCreditPresenter extends BasePresenter<MallCreditView> {
    /**
     * page is zero-based and flag_strategy is sent as its decimal string.
     */
    public void getMallCreditData(int page, int flag_strategy) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        // The page index becomes a record offset with 10 records per page, so page 2 requests
        // offset 20, size 10.
        Network.getMallApi().getMallPoint(AppConst.USER_PHONE, page * 10, 10, String.valueOf(flag_strategy))
                .compose(RxResultHelper.<PointRecord>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PointRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PointRecord record) {
                        if (isViewAttached())
                            if (page == 0) {
                                getView().getMallCreditSuccess(record);
                            } else {
                                getView().getMallCreditMoreSuccess(record);
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            if ("The item is null".equals(e.getMessage())) {
                                getView().getMallCreditSuccess(null);
                            } else {
                                getView().getMallCreditFail(RxResultHelper.getErrorMessage(e));
                            }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
