/*
 * Backs the product detail screen: it loads one product's details, adds a quantity of it to the
 * user's cart, and then refreshes the cart count. Adding and counting are chained, so a successful
 * add triggers getCarData, and only that second request calls addCarDataSuccess; a failure in
 * either step calls addCarDataFail. Both cart calls identify the user by the static
 * AppConst.USER_PHONE, filling it once from preferences when it is empty, so the value is shared
 * with other presenters that read it. The cart count is also stored in preferences under
 * "shopCarNumber" before the view hears of it.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.ProductDetailData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.GoodsDetailView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
    public GoodsDetailPresenter() {
    }

    /**
     * handleResult unwraps the response so onNext receives the ProductDetailData itself;
     * server-side failures surface through onError with a message.
     */
    public void getGoodsDetailData(int idx) {
        Network.getMallApi()
                .getProductList(idx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<ProductDetailData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProductDetailData productDetailData) {
                        if (isViewAttached()) {
                            getView().getGoodsDetailDataSuccess(productDetailData);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getGoodsDetailDataFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds amount units of product id to the cart. For example, adding 2 of product 15 sends
     * (phone, 15, 2); on success the count is reloaded rather than shown from this response.
     */
    public void addCarData(int id, Integer amount) {
        // If preferences also lack "user_phone", the default "" stays in place and the request is
        // sent with an empty phone.
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone","");
        }
        Network.getMallApi()
                .addCartData(AppConst.USER_PHONE, id, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            // The view is informed only after the count is reloaded, so
                            // addCarDataSuccess always carries the fresh cart count.
                            getCarData();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().addCarDataFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the cart item count for the current phone; it is called from addCarData but can also
     * be used alone to refresh the badge.
     */
    public void getCarData() {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone","");
        }
        Network.getMallApi()
                .getCarData(AppConst.USER_PHONE)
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
                            // The count arrives as a string and must be numeric; parseInt throws
                            // on values like null or "3a". For example, "5" is saved as 5 before
                            // the view updates, so readers of "shopCarNumber" already see the new
                            // number.
                            PrefUtils.putInt(App.getmContext(), "shopCarNumber",Integer.parseInt(messageCount.getCount()));
                            getView().addCarDataSuccess(messageCount);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().addCarDataFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
