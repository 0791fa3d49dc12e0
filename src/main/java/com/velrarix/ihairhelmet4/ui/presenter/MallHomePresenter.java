/*
 * Registers the user with the mall backend, then connects to RongIM with the returned token,
 * stores the promotion price and loads the cart. The name, id and phone come from globals, each
 * filled from preferences when empty. The chain runs in this order: registerMall, then on success
 * RongIMConnect and getShopCartData. getShopCartData can also be called on its own to refresh the
 * cart. Network work runs on the io scheduler and results are delivered on the main thread.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.MallUserInfo;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MallHomeView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class MallHomePresenter extends BasePresenter<MallHomeView> {
    private static String TAG = "MallHomePresenter";

    public void registerMall() {

        // Each identity field is filled from preferences only when it is missing: an empty phone,
        // a null or empty name, or an id of 0.
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        if (AppConst.USER_USERNAME == null || AppConst.USER_USERNAME.equals("")) {
            AppConst.USER_USERNAME = PrefUtils.getString(App.getmContext(), "user_realname", "");
        }
        if (AppConst.ID == 0) {
            AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0);
        }
        // The old promotion price is removed before registering. If registration then fails, no
        // stale price remains stored.
        PrefUtils.remove(App.getmContext(), "promotionPrice");
        // Arguments are sent in the order name, id as a string, phone.
        Network.getMallApi().registerMallUser(AppConst.USER_USERNAME, String.valueOf(AppConst.ID), AppConst.USER_PHONE)
                .compose(RxResultHelper.<MallUserInfo>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MallUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MallUserInfo info) {
                        // This step touches no view, so it has no attach check. getShopCartData
                        // checks attachment itself.
                        RongIMConnect(info.getToken());
                        PrefUtils.putString(App.getmContext(), "promotionPrice", info.getPromotionPrice());
                        getShopCartData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached())
                            getView().registerMallFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The connect result is only logged. No retry is made and the view is not told, so a bad token
     * shows up only in the log.
     */
    private void RongIMConnect(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {

            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "onSuccess: " + s);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                Log.e(TAG, "onTokenIncorrect: " + errorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * Loads the cart for the stored phone. The phone is filled from preferences if the global is
     * empty.
     */
    public void getShopCartData() {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().getCartList(AppConst.USER_PHONE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<List<ShopCartBean>>handleResult())
                .subscribe(new Observer<List<ShopCartBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ShopCartBean> shopCartBeanList) {
                        if (isViewAttached())
                            getView().getShopCartDataSuccess(shopCartBeanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // A "The item is null" error is treated as an empty cart, so the view
                            // shows no items instead of an error.
                            if ("The item is null".equals(e.getMessage())) {
                                getView().getShopCartDataSuccess(new ArrayList<>());
                            } else {
                                getView().getShopCartDataFail(RxResultHelper.getErrorMessage(e));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
