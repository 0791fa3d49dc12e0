/*
 * Searches mall products by keyword and passes the list, or an error message, to SearchView. The
 * request runs on the io scheduler, returns on the main thread and then goes through
 * RxResultHelper.handleResult. Both callbacks check isViewAttached, so a response that arrives
 * after the view detaches is dropped.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.SearchView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView> {

    public void searchProduct(String keyWord) {
        Network.getMallApi().searchProductData(keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<List<ProductData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ProductData> list) {
                        if (isViewAttached()) {
                            // The list is forwarded as it arrives; unlike the doctor search, there
                            // is no empty-result message here.
                            getView().searchProductSuccess(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // The error text shown comes from RxResultHelper.getErrorMessage, not
                            // from the raw exception.
                            getView().searchProductFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
