/*
 * Uploads photos together with form fields, either for a first inquiry or for a follow-up, and
 * reports the outcome to TakePhotoView. Both methods wrap each file as a multipart part and send
 * the request on the io scheduler. They then handle results on the main thread through
 * RxResultHelper.handleResult. On success the returned record id is stored both in AppConst.MID
 * and in the "mid" preference, and the local image files are deleted; on failure the files are
 * left in place. The button passed in is only handed back to the view together with the failure
 * message.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;
import android.widget.Button;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.UploadBack;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.TakePhotoView;
import com.velrarix.ihairhelmet4.util.FileUtils;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TakePhotoPresenter extends BasePresenter<TakePhotoView> {

    private static final String TAG = "TakePhotoPresenter";

    /**
     * Sends a first inquiry through Network.getIheimetLongApi(), which is a different client from
     * the one UploadFollowUp uses; map holds the plain form fields sent next to the files.
     */
    public void UpLoadFirstInquiry(HashMap<String,Object> map, final File[] files, final Button btnTakephotoNext){
        List<MultipartBody.Part> parts = new ArrayList<>(files.length);
        MultipartBody.Part multipartBody;
        // Each file becomes a part named "files" under its own file name, typed image/png whatever
        // its real format; an empty array sends no parts.
        for (File file : files) {
            RequestBody fbody = RequestBody.create(MediaType.parse("image/png"), file);
            multipartBody = MultipartBody.Part.createFormData("files", file.getName(), fbody);
            parts.add(multipartBody);
        }
        Log.e(TAG, "UpLoadFirstInquiry:2 " );
        Network.getIheimetLongApi().upLoadFirstInquiry(map,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<UploadBack>handleResult())
                .subscribe(new Observer<UploadBack>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown as soon as the subscription starts, before any result
                        // can arrive.
                        getView().showProgress("上传中");
                    }

                    @Override
                    public void onNext(UploadBack uploadBack) {
                        // The id is kept as a string in AppConst.MID and as an int under "mid", so
                        // an id of 42 is stored as "42" and as 42.
                        AppConst.MID = uploadBack.getId() + "";
                        PrefUtils.putInt(App.getmContext(), "mid", uploadBack.getId());
                        // The cached first-question data is cleared once the inquiry is accepted,
                        // and this happens even when no view is attached.
                        UserCache.INSTANCE.removeFirstQuestionInfo();
                        if (isViewAttached()) {
                            getView().upDataFirstSuccess(uploadBack);
                        }
                        // Files are deleted only after the view has been told, and only on this
                        // success path; onError leaves them on disk.
                        FileUtils.deleteFiles(files);
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // The button goes back to the view with the message from
                            // getErrorMessage. Progress is hidden here because onComplete does not
                            // follow an error.
                            getView().upDataFail(RxResultHelper.getErrorMessage(e),btnTakephotoNext);
                            getView().hideProgress();
                        }
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }
    /**
     * Does the same as UpLoadFirstInquiry for a follow-up, but it uses Network.getIheimetApi(),
     * leaves the first-question cache alone and guards its progress calls with isViewAttached.
     */
    public void UploadFollowUp(HashMap<String,Object> map, final File[] files, final Button btnTakephotoNext){
        List<MultipartBody.Part> parts = new ArrayList<>(files.length);
        MultipartBody.Part multipartBody;
        for (File file : files) {
            RequestBody fbody = RequestBody.create(MediaType.parse("image/png"), file);
            multipartBody = MultipartBody.Part.createFormData("files", file.getName(), fbody);
            parts.add(multipartBody);
        }
        Network.getIheimetApi().uploadFollowUp(map,parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.<UploadBack>handleResult())
                .subscribe(new Observer<UploadBack>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()){
                            getView().showProgress("上传中");
                        }
                    }

                    @Override
                    public void onNext(UploadBack uploadBack) {
                        // Stores the new id the same way as a first inquiry and reports success
                        // through the same upDataFirstSuccess callback.
                        AppConst.MID = uploadBack.getId() + "";
                        PrefUtils.putInt(App.getmContext(), "mid", uploadBack.getId());
                        if (isViewAttached()) {
                            getView().upDataFirstSuccess(uploadBack);
                        }
                        FileUtils.deleteFiles(files);
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().upDataFail(RxResultHelper.getErrorMessage(e),btnTakephotoNext);
                            getView().hideProgress();
                        }
                        Log.e(TAG, "onError: "+e.getMessage() );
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
