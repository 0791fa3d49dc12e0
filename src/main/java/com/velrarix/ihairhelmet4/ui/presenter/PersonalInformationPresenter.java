/*
 * Wraps each set file as a part and sends them all in one request on the io scheduler. The outcome
 * is reported to the attached view on the main thread. The request's disposable goes into the
 * presenter's disposables.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.PersonalInformationView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the personal information screen: uploads the new head image (the files that are
 * set) for the user's community account (AppConst.COMMUNITY_ID).
 */
public class PersonalInformationPresenter extends BasePresenter<PersonalInformationView> {

    public void exChangeImage(File[] files) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            // Each file is sent as image/png under the part name "file"; an array of only nulls
            // still sends the request, with no parts.
            if (file != null) {
                RequestBody bodyFile = RequestBody.create(MediaType.parse("image/png"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), bodyFile));
            }
        }
        Network.getIheimetApi().exChangeImage(AppConst.COMMUNITY_ID, parts)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // Checked because the response may come after the view has detached.
                        if (isViewAttached()) getView().exChangeImageSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks are skipped while no view is attached, so a result that
                        // arrives then is dropped.
                        if (isViewAttached()) getView().exChangeImageFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
