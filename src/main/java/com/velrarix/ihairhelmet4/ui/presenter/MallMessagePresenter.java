/*
 * Pages through the user's mall messages, 10 per request. A result for page 1 replaces the view's
 * list and any other page is appended. The request's Disposable is kept in the inherited
 * disposables collection. exchangeMallMessage sends a content id with the flag true and ignores
 * every outcome.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.MallMessageBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MallMessageView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MallMessagePresenter extends BasePresenter<MallMessageView> {
    /**
     * page is passed to the API unchanged, not turned into an offset as in MallCreditPresenter. In
     * onNext, 1 is the first page.
     */
    public void getMallMessage(int page) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().getMallMessage(AppConst.USER_PHONE, page, 10)
                .compose(RxResultHelper.<List<MallMessageBean>>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MallMessageBean>>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the inherited disposables, so it can
                        // be disposed along with them.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<MallMessageBean> mallMessageBeans) {

                        // No isViewAttached check is made in these callbacks, so the view must
                        // still be attached when the response or error arrives.
                        if (page == 1)
                            getView().getMallMessageSuccess(mallMessageBeans);
                        else
                            getView().getMoreMallMessageSuccess(mallMessageBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, including "The item is null", is reported as a failure
                        // here.
                        getView().getMallMessageFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the content id with the flag true. All four callbacks are empty, so the caller gets no
     * success or failure signal.
     */
    public void exchangeMallMessage(String content_id) {
        Network.getMallApi().exchangeMallMessage(content_id, true)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {


                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {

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
