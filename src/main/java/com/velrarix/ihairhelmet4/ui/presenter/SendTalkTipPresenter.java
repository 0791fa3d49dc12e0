/*
 * Posts a community message, with optional images, on behalf of SendTalkTipView. sendTalk turns
 * each file into a multipart "files" part typed image/png, rejects a post with neither text nor
 * images, and picks one of two toSendTalkTip overloads. Both overloads resolve the optional
 * article id and the community id, falling back to the "community_id" preference while
 * AppConst.COMMUNITY_ID is 0. Both show progress on subscribe and hide it on error or completion.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.SendTalkTipView;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.emojiUtil;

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

public class SendTalkTipPresenter extends BasePresenter<SendTalkTipView> {



    /**
     * 为了上传图片需要上传列表
     */
    public void sendTalk(List<File> list, String content, ArticleList.Article article) {

        // Null entries in the list are skipped, but the list itself and content must be non-null;
        // each file is labelled image/png whatever its real format.
        List<MultipartBody.Part> images = new ArrayList<>();
        for (File file : list) {
            if (file != null) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                images.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
            }
        }
        //内容和图片不能同时为空
        if (images.size() == 0 && content.isEmpty()) {
            getView().sendTalkTipFail("文本内容是空的！不想说点什么吗？");
            return;
        }

        // An image-only post gets the default text "分享图片" run through emojiUtil.stringToUtf8. Text
        // with no images sets images to null and takes the text-only overload. Text with images
        // keeps both.
        if (content.isEmpty()) {
            content = emojiUtil.stringToUtf8("分享图片");
        }else {
            images = images.size() == 0 ? null : images;
        }

        if (images != null) {
            //图片和文词
            toSendTalkTip(content, article, images);
        } else {
            //文字
            toSendTalkTip(content, article);
        }
    }

    //有图片的情况
    private void toSendTalkTip(String condition, ArticleList.Article article, List<MultipartBody.Part> list) {

        // With no article the id stays null and is sent as null.
        Integer id = null;
        if (article != null) {
            id = article.getId();
        }

        // 0 marks the community id as unset. It is read from preferences with default 0, so if
        // nothing is stored it stays 0 and is read again on the next post.
        if (AppConst.COMMUNITY_ID == 0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }

        Network.getIheimetApi().sendTalkTip(AppConst.COMMUNITY_ID, list, condition, id)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress appears as soon as the request is subscribed. It is hidden in
                        // onError or onComplete, not in onNext, so a successful post hides it only
                        // once the stream completes.
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            getView().sendTalkTipSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().sendTalkTipFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                });
    }

    //无图片、只需要传内容
    private void toSendTalkTip(String condition, ArticleList.Article article) {

        Integer id = null;
        if (article != null) {
            id = article.getId();
        }

        if (AppConst.COMMUNITY_ID == 0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }

        // The text goes as a single body typed multipart/form-data rather than as a named form
        // part.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), condition);

        // This overload passes no image parts and only the text body; the response handling is the
        // same as in the image overload.
        Network.getIheimetApi().sendTalkTip(AppConst.COMMUNITY_ID, body, id)
                .compose(RxResultHelper.handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            getView().sendTalkTipSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().sendTalkTipFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                    }
                });

    }
}
