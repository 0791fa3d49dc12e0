/*
 * Loads one fixed page of the user's point records for the credit activity screen. The phone
 * number is filled lazily from preferences, the request runs on the io scheduler and the result is
 * delivered on the main thread. View callbacks run only while the view is attached.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.PointRecord;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MallCreditActivityView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MallCreditActivityPresenter extends BasePresenter<MallCreditActivityView> {
    public void getMallCreditData() {
        // USER_PHONE must be non-null for equals. If it is empty, it is filled once from the
        // "user_phone" preference, whose default is also "".
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        // Offset 0, size 10 and strategy "3" are fixed, so this always fetches the first ten
        // records of that strategy.
        Network.getMallApi().getMallPoint(AppConst.USER_PHONE, 0, 10, String.valueOf(3))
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
                            getView().getMallCreditSuccess(record);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error with the message "The item is null" is dropped silently, so the
                        // view gets neither success nor failure. All other errors reach
                        // getMallCreditFail.
                        if (isViewAttached())
                            if (!"The item is null".equals(e.getMessage())) {
                                getView().getMallCreditFail(RxResultHelper.getErrorMessage(e));
                            }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
