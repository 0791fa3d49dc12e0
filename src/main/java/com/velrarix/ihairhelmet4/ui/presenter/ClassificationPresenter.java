/*
 * Loads one page of products for a category and reports it to the ClassificationView, with a
 * progress indicator around each request.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ClassificationView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ClassificationPresenter extends BasePresenter<ClassificationView> {

    /**
     * Requests a page size of 10; page 1 starts a fresh list and every higher page is appended by
     * the view.
     */
    public void getProductList(int category_id, final int page){
        Network.getMallApi().getProductList(category_id,page,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<List<ProductData>>handleResult())
                .subscribe(new Observer<List<ProductData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached())
                            getView().showProgress();
                    }

                    @Override
                    public void onNext(List<ProductData> productList) {
                        if (isViewAttached()){
                            // The final page number is captured by the observer so that onNext can
                            // pick between replacing the list and appending to it.
                            if (page==1){
                                getView().getProductListSuccess(productList);
                            }else {
                                getView().getMoreProductListSuccess(productList);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            // Progress is hidden on error as well as on completion, because RxJava
                            // delivers only one of the two terminal events.
                            getView().hideProgress();
                        }
                        // The error is logged even when no view is attached, and the view is never
                        // shown an error message.
                        Log.e("ClassificationPresenter", "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()){
                            getView().hideProgress();
                        }
                    }
                });

    }
}
