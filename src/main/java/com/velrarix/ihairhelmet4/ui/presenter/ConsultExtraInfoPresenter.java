/*
 * Builds one multipart request from a consultation's fields and photo list, and reports the
 * outcome to the attached view. The call runs on the io scheduler, and its result comes back on
 * the main thread, so the view methods run there. The request's disposable goes into the
 * presenter's disposables.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ConsultExtraInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the extra information of a paid phone/video consultation: the order, the
 * consultant's name, whether the condition was treated before (1 yes, 2 no), the description and
 * the photos (null slots skipped) go to /iheimi/order/payBackAddInfo.
 */
public class ConsultExtraInfoPresenter extends BasePresenter<ConsultExtraInfoView> {

    public void uploadExtraInfo(int orderId, String name, int has, String illnessNode, List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Every file goes up as image/png under the part name "files", whatever its real type; an
        // empty or all-null list still sends the form without photos.
        for (File file : files) {
            if (file != null) {
                RequestBody bodyFile = RequestBody.create(MediaType.parse("image/png"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), bodyFile));
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("name", name);
        map.put("has", has);
        map.put("illnessNode", illnessNode);
        Network.getIheimetApi().uploadExtraInfo(map, parts)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept with the presenter's other disposables rather than held by this
                        // observer.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // The answer can arrive after the view is detached, so the view is checked
                        // before each callback.
                        if (isViewAttached()) getView().onUploadSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets a message text rather than the throwable itself.
                        if (isViewAttached()) getView().onUploadError(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
