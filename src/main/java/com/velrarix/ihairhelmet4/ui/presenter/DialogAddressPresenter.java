/*
 * Loads one level of an area tree for an address dialog. It fetches the root list when no parent
 * is given and the children of areaId otherwise. The resulting list goes to the view together with
 * the caller's position and areaId, so the view can tell which request a list answers.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.AddressBean;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.DialogAddressView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DialogAddressPresenter extends BasePresenter<DialogAddressView> {

public void findArea(final int position, final int areaId) {
    // A new observer is built on every call and captures this call's position and areaId. A
    // request already in flight keeps the observer it was subscribed with, so overlapping calls
    // still report their own positions.
    observable = new Observer<List<AddressBean>>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<AddressBean> addressBeanList) {
            if (isViewAttached()) {
                getView().findAreaSuccess(position, addressBeanList, areaId);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The raw error is logged under the okgo tag even when no view is attached.
            Log.e("okgo", "onError: " + e.getMessage());
            if (isViewAttached()) {
                getView().findAreaFail(position, RxResultHelper.getErrorMessage(e));
            }
        }

        @Override
        public void onComplete() {

        }
    };

    // -1 means no parent area: load the root level
    if (areaId != -1) {
        Network.getMallApi().findArea(areaId)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    } else {
        Network.getMallApi().findRootArea()
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);
    }
}

    /**
     * Holds only the most recent observer; each call to findArea overwrites it and then subscribes
     * with it.
     */
    private Observer<List<AddressBean>> observable;
}
