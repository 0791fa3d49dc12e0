/*
 * Manages the current user's shopping cart on the mall server, identifying the user by phone
 * number, and tells ShopCartView how each request ended. Every method first makes sure
 * AppConst.USER_PHONE is filled from the "user_phone" preference. It then sends one request
 * through Network.getMallApi() on the io scheduler and handles the result on the main thread. The
 * list load unwraps its result with RxResultHelper.handleResult. The write operations use
 * handleResult1 and get a ResponseData whose content is never read. Next to the server state, a
 * cart size is kept in the "shopCarNumber" preference: a load sets it from the list, and removals
 * subtract from it without reading the list again.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ShopCartView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopCartPresenter extends BasePresenter<ShopCartView> {
    /**
     * Loads the whole cart; the result both refreshes the stored cart size and fills the view.
     */
    public void getShopCartData() {
        // An empty USER_PHONE is taken to mean it has not been loaded yet. If the preference is
        // missing too, the request is sent with an empty phone.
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
                    public void onNext(List<ShopCartBean> shopCartBeen) {
                        // The stored size is written before the attach check, so it is updated
                        // even when no view is there to receive the list.
                        PrefUtils.putInt(App.getmContext(), "shopCarNumber", shopCartBeen.size());
                        if (isViewAttached()) {
                            getView().getShopCartDataSuccess(shopCartBeen);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // an empty cart is reported as this error
                            if ("The item is null".equals(e.getMessage())) {
                                // Writing 0 and passing a new empty list makes the view show an
                                // empty cart instead of a failure. The message test puts the
                                // constant first, so a null message does not throw.
                                PrefUtils.putInt(App.getmContext(), "shopCarNumber", 0);
                                getView().getShopCartDataSuccess(new ArrayList<ShopCartBean>());
                            } else {
                                // Any other failure is passed on as the text from
                                // RxResultHelper.getErrorMessage.
                                getView().getShopCartDataFail(RxResultHelper.getErrorMessage(e));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Removes the cart line with the given id; on success the stored cart size drops by one, for
     * example from 4 to 3.
     */
    public void removeSingleProduct(final int id) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().removeSingleCartData(AppConst.USER_PHONE, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            // The new size is derived from the stored value rather than from the
                            // server. It is written only while a view is attached, unlike the
                            // write in getShopCartData.
                            int count = PrefUtils.getInt(App.getmContext(), "shopCarNumber", 0) - 1;
                            PrefUtils.putInt(App.getmContext(), "shopCarNumber", count);
                            getView().removeSingleProductSuccess();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().removeSingleProductFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes several lines in one request. allPids is sent as given, and count is the number of
     * lines removed, used only to adjust the stored size.
     */
    public void removeAllProduct(String allPids, final int count) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().removeMoreCartData(AppConst.USER_PHONE, allPids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            // For example, a stored size of 5 with count 2 becomes 3. As in
                            // removeSingleProduct, the update is skipped when no view is attached.
                            int _count = PrefUtils.getInt(App.getmContext(), "shopCarNumber", 0) - count;
                            PrefUtils.putInt(App.getmContext(), "shopCarNumber", _count);
                            // Success and failure reuse the single-remove view callbacks, so the
                            // view handles both kinds of removal through the same methods.
                            getView().removeSingleProductSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().removeSingleProductFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the quantity of line id to quality. The position is not sent to the server; it is
     * handed back to changeSingleProductSuccess along with quality.
     */
    public void changeSingleProduct(int id, int quality, final int position) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().changeCartData(AppConst.USER_PHONE, id, quality)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            // The view receives the quantity that was requested, not a value read
                            // back from the server, since the ResponseData is not inspected.
                            getView().changeSingleProductSuccess(position, quality);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().changeSingleProductFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the checked flag of one cart line; the stored cart size is not touched.
     */
    public void changeCheckedProduct(int id, boolean isChecked) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().changeCheckedCartData(AppConst.USER_PHONE, id, isChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            getView().changeCheckedProductSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().changeCheckedProductFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the checked flag of every line in the cart in one request. It shares the single-line
     * view callbacks, so the callback alone does not show which of the two calls finished.
     */
    public void changeAllCheckedProduct(boolean isChecked) {
        if (AppConst.USER_PHONE.equals("")) {
            AppConst.USER_PHONE = PrefUtils.getString(App.getmContext(), "user_phone", "");
        }
        Network.getMallApi().changeCheckedAllCartData(AppConst.USER_PHONE, isChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            getView().changeCheckedProductSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().changeCheckedProductFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
