/*
 * Loads wish templates, creates wish orders and pages through a user's wishes, passing each result
 * to SendWishView. Each method sends one request through Network.getIheimetApi() and runs it on
 * the io scheduler. It then switches to the main thread and applies RxResultHelper.handleResult to
 * unwrap the payload. Errors go to onLoadError and completion goes to finishLoadAndRefresh, and
 * the view shares both callbacks across all three operations. sendWish reads the shared user id
 * from AppConst and fills it from preferences the first time.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.CreateWishOrderData;
import com.velrarix.ihairhelmet4.model.pojo.UserWish;
import com.velrarix.ihairhelmet4.model.pojo.UserWishResult;
import com.velrarix.ihairhelmet4.model.pojo.WishModel;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.SendWishView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

@SuppressWarnings("ConstantConditions")
public class SendWishPresenter extends BasePresenter<SendWishView> {

    /**
     * Fetches the list of WishModel entries and hands the whole list to onLoadModels, with no
     * paging and no progress display.
     */
    public void loadWishModel() {
        Network.getIheimetApi().getWishModels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<List<WishModel>>handleResult())
                .subscribe(new Observer<List<WishModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<WishModel> wishModels) {
                        if (isViewAttached()) {
                            getView().onLoadModels(wishModels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onLoadError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // This is reached only on success, since onComplete never follows onError;
                        // the error path here does not call finishLoadAndRefresh.
                        getView().finishLoadAndRefresh();
                    }
                });
    }

    /**
     * Creates a wish order from the text and the chosen model id. Both ids are sent as strings, so
     * a modelId of 3 goes out as "3".
     */
    public void sendWish(String wishContent, int modelId) {
        // An AppConst.ID of 0 means the id has not been loaded yet, so it is read from the
        // "user_id" preference. If that preference is absent the id stays 0, and the request is
        // sent with "0".
        if(AppConst.ID == 0) {
            AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0);
        }
        Network.getIheimetApi().sendWish(String.valueOf(AppConst.ID), wishContent, String.valueOf(modelId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<CreateWishOrderData>handleResult())
                .subscribe(new Observer<CreateWishOrderData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CreateWishOrderData createWishOrderData) {
                        if(isViewAttached()){
                            getView().onCreateWishOrderSuccess(createWishOrderData);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onLoadError(e);
                    }

                    @Override
                    public void onComplete() {
                        getView().finishLoadAndRefresh();
                    }
                });
    }

    /**
     * Loads one page of wishes for user id, with a page size argument of 10 and the offset start.
     * A start of 0 means a fresh first page, and any other value means a further page.
     */
    public void loadUserWishes(int id, final int start) {
        Network.getIheimetApi().loadUserWishes(id, 10, start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<UserWishResult>handleResult())
                .subscribe(new Observer<UserWishResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserWishResult wishResult) {
                        List<UserWish> userWishes = wishResult.getMaps();
                        // The total count is reported before the list is checked, so the view gets
                        // the count even when the page itself is null.
                        getView().onLoadWishCount(wishResult.getCount());
                        if (userWishes != null) {
                            // For example, start 0 replaces the shown list through
                            // onRefreshUserWishesSuccess, while start 10 appends the second page
                            // through onLoadUserWishesSuccess.
                            if (start == 0) {
                                getView().onRefreshUserWishesSuccess(userWishes);
                            } else {
                                getView().onLoadUserWishesSuccess(userWishes);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().onLoadError(e);
                            // finishLoadAndRefresh is called here because onComplete does not
                            // follow an error; without this call the refresh and load-more
                            // indicators would keep running after a failure.
                            getView().finishLoadAndRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {
                        getView().finishLoadAndRefresh();
                    }
                });
    }
}
