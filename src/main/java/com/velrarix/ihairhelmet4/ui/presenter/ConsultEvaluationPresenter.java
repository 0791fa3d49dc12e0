/*
 * Submits a consultation evaluation with optional images as one multipart request, and loads the
 * keyword list for a score. Each image file becomes a part named "files", and the user id is read
 * from UserCache.INSTANCE. Results come back to the view on the main thread.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.KeyWord;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ConsultEvaluationView;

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

public class ConsultEvaluationPresenter extends BasePresenter<ConsultEvaluationView>{

    /**
     * files must not be null, because its size is read first; null entries inside it are skipped.
     * The other arguments are passed to commentAdd unchanged.
     */
    public void submitEvaluation(int id, String hairTypes, double grade, int text, String content, List<File> files) {

        List<MultipartBody.Part> list = new ArrayList<>(files.size());
        for (File file : files){
            if (file == null){
                continue;
            }
            // 创建 RequestBody，第一个参数是 content type
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            list.add(part);
        }
        // When no usable file is left, for example with an empty list or only nulls, one part with
        // an empty name and an empty value is added. This way commentAdd always receives at least
        // one part.
        if (list.isEmpty()){
            list.add(MultipartBody.Part.createFormData("",""));
        }
        Network.getIheimetApi().commentAdd(UserCache.INSTANCE.getUserId(), id, hairTypes, grade, text, content,list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult1())
                .subscribe(new Observer<ResponseData>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // Only the success code leads to onSubmitEvaluation. Any other code that
                        // reaches onNext produces no view callback here.
                        if (responseData.getCode() == AppConst.RESPONSE_SUCCESS_CODE){
                            if (isViewAttached()){
                                getView().onSubmitEvaluation();
                            }else{
                                onError(new Exception(responseData.getMsg()));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            // Passes the raw exception message, which can be null, rather than
                            // RxResultHelper.getErrorMessage as the other calls do.
                            getView().onSubmitEvaluationError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * score is sent unchanged. The returned list goes to onKeywordSuccess, and a failure goes to
     * onKeywordError with the helper's message.
     */
    public void getKeyWords(double score){
        Network.getIheimetApi().keywordList(score)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<KeyWord>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<KeyWord> keyWords) {
                        getView().onKeywordSuccess(keyWords);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onKeywordError(RxResultHelper.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
