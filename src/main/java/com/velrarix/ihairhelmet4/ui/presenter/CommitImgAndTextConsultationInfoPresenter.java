/*
 * Loads the current user's profile entries for an inquiry form and submits a new inquiry order
 * with text fields and image files as a multipart request. Both requests run on the io scheduler
 * and deliver results on the main thread to the inherited view. Each subscription is added to the
 * inherited disposables collection. createInquiryOrder checks the consultation text before
 * building any request, and reports a rejected text to the view without making a network call.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.text.TextUtils;

import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.CreateInquiryOrder;
import com.velrarix.ihairhelmet4.model.pojo.InquiryUserInfo;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.CommitImgAndTextConsultationInfoView;
import com.velrarix.ihairhelmet4.util.HeLog;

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

public class CommitImgAndTextConsultationInfoPresenter extends BasePresenter<CommitImgAndTextConsultationInfoView> {

    /**
     * Queries by the cached user id, and RxResultHelper.handleResult unwraps the server envelope
     * into the list. Because of the special case in onError, the view's success callback can
     * receive null as well as a list, so getUserInfoSuccess must handle both.
     */
    public void getUserInfo() {
        Network.getIheimetApi().queryUserInfo(UserCache.INSTANCE.getUserId())
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<InquiryUserInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable in the inherited collection lets this request
                        // be disposed together with the presenter's other calls.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<InquiryUserInfo> data) {
                        // The response arrives later on the main thread, and the view may have
                        // detached by then. This check keeps the callback away from a missing
                        // view.
                        if (isViewAttached()) {
                            getView().getUserInfoSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // an empty result is reported as an error and treated as "no user info"
                            if (e.getMessage() != null && e.getMessage().equals("The item is null")) {
                                getView().getUserInfoSuccess(null);
                            } else {
                                getView().getUserInfoFail(RxResultHelper.getErrorMessage(e));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps a plain string as a text/plain body so that it can be sent as a named form field in
     * the multipart request, as the phone field is below.
     */
    public static RequestBody toRequestBody(String param) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), param);
        return body;
    }

    /**
     * Validation happens in order: empty text, then length. TextUtils.isEmpty accepts null, so the
     * length() call that follows never sees a null string.
     */
    public void createInquiryOrder(int gender, int hairQuality, int age, int hairType,
                                   String hairContent, List<File> files, String phone) {

        if (TextUtils.isEmpty(hairContent)) {
            getView().createInquiryOrderFail("请填写咨询内容！");
            return;
        }

        // length() counts UTF-16 chars. A 19-character text is rejected with the minimum-length
        // message; a 20-character text passes.
        if (hairContent.length() < 20) {
            getView().createInquiryOrderFail("咨询内容不得少于20字！");
            return;
        }

        List<MultipartBody.Part> parts = new ArrayList<>();
        // files itself must not be null because it is iterated directly, but null entries are
        // skipped. For example, [null, a.png] yields one part. Every file is sent under the same
        // form field "files" with its own file name and is typed image/png whatever its real
        // format.
        for (File file : files) {
            if (file != null) {
                RequestBody bodyFile = RequestBody.create(MediaType.parse("image/png"),
                        file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), bodyFile);
                parts.add(part);
            }
        }

        // Extra text fields travel as a name-to-body map next to the file parts. Here it holds
        // only the phone.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("phone", toRequestBody(phone));

        // Arguments go in the API's order: user id, gender, a null value, age, hairQuality,
        // hairType, content, file parts and params. Age is placed before hairQuality here,
        // although this method takes hairQuality first.
        Network.getIheimetApi().createInquiryOrder(UserCache.INSTANCE.getUserId(), gender, null,
                age, hairQuality, hairType, hairContent, parts, params)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateInquiryOrder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CreateInquiryOrder data) {
                        // Logs the created order before passing it to the view.
                        HeLog.i("创建订单成功:" +  data);
                        getView().createInquiryOrderSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().createInquiryOrderFail(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
