/*
 * Feeds the home screen with three independent requests: banner items, a paged product list, and
 * the user's mall message count. Each runs on the io scheduler, unwraps its body through
 * RxResultHelper.handleResult, and calls the HomeView on the main thread only while the view is
 * attached. Only the product request drives the progress indicator, showing it on subscribe and
 * hiding it when the stream ends either way. The message request reads the user's phone from the
 * shared static AppConst.USER_PHONE, loading it from preferences under "user_phone" when it is
 * still empty.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.HomeBannerData;
import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.HomeView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter() {
    }

    public void getBannerData() {
        Network.getMallApi().getHomeBannerData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<List<HomeBannerData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HomeBannerData> homeBannerData) {
                        if (isViewAttached()) {
                            getView().getBannerDataSuccess(homeBannerData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getBannerDataFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests one page of ten products; the first argument "1" is a fixed filter sent on every
     * call. Paging starts at 1 here, unlike reports which start at 0.
     */
    public void getProductData(int pageNumber) {
        Network.getMallApi()
                .getProductList("1", pageNumber, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<List<ProductData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The progress indicator is shown as soon as the request is subscribed,
                        // before any network work, and is hidden only in the terminal callbacks.
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(List<ProductData> list) {
                        if (isViewAttached()) {
                            // Page 1 replaces the list; any other number, including 0, appends
                            // through getMoreProductListSuccess.
                            if (pageNumber == 1)
                                getView().getProductListSuccess(list);
                            else
                                getView().getMoreProductListSuccess(list);
                        }
                    }

                    // Rx ends with either onError or onComplete, never both, so hideProgress is
                    // called from each.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // The indicator is hidden before the error is shown, so a failure
                            // dialog does not sit under a spinner.
                            getView().hideProgress();
                            getView().getProductListFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                });
    }

    /**
     * Loads the unread mall message count for the current phone; if preferences also lack
     * "user_phone", the empty string is sent.
     */
    public void getMessageData() {
        if (AppConst.USER_PHONE.equals("")){
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone","");
        }
        Network.getMallApi()
                .getMallMessageCount(AppConst.USER_PHONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<MessageCount>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MessageCount messageCount) {
                        if (isViewAttached()) {
                            getView().getMessageDataSuccess(messageCount);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getMessageDataFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
