/*
 * Fetches a page of articles for the cached community and deletes a single post, reporting each
 * result to the attached MyTalkTipView. Both requests run on the io scheduler and deliver their
 * results on the Android main thread. Every callback checks isViewAttached first, so a detached
 * view receives nothing. getMyTalkTipData also fills the shared AppConst.COMMUNITY_ID from
 * preferences when it is still 0, and later calls reuse that value.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MyTalkTipView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class MyTalkTipPresenter extends BasePresenter<MyTalkTipView> {

    /**
     * type picks the view callback: 1 initial load, 2 pull-to-refresh, 3 load-more; any other
     * value gets the response but notifies nothing. A failure of any type goes to
     * getMyTalkTipDataFail.
     */
    public void getMyTalkTipData(Date activityTime,int type){//请求类型 1，初始化 2，下拉刷新 3,上拉加载

        // A null activityTime leaves publishtime null, and that null goes to getMyArticleList
        // unchanged. Otherwise the Date becomes epoch milliseconds; for example, a Date one second
        // after the epoch gives 1000.
        Long publishtime=null;
        if(activityTime!=null){
            publishtime=activityTime.getTime();
        }

        // A value of 0 means no community id is cached yet. The "community_id" preference is read
        // once into the shared static, and it stays 0 if the preference was never stored (its
        // default is 0).
        if(AppConst.COMMUNITY_ID==0){
            AppConst.COMMUNITY_ID=PrefUtils.getInt(App.getmContext(),"community_id",0);
        }

        // The first argument asks for 10 articles. handleResult must turn the raw response into
        // the ArticleList stream that onNext observes.
        Network.getIheimetApi().getMyArticleList(10,publishtime,AppConst.COMMUNITY_ID)
                .compose(RxResultHelper.handleResult())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                .subscribe(new Observer<ArticleList>() {
                    // This request shows no progress indicator and does not keep the Disposable,
                    // so it is not cancelled from here.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArticleList tipList) {

                        if (isViewAttached()) {

                            // The anonymous observer captures type, so the callback chosen always
                            // belongs to the request that started it, even if another load begins
                            // before this one answers.
                            switch (type){
                                case 1:
                                    getView().initDataSuccess(tipList);
                                    break;
                                case 2:
                                    getView().RefreshSuccess(tipList);
                                    break;
                                case 3:
                                    getView().LoadMoreSuccess(tipList);
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures bypass the type switch, so the view must work out from its own
                        // state which load failed.
                        if (isViewAttached()) {
                            getView().getMyTalkTipDataFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }




    /**
     * Sends the id of the post at positon, then hands the same positon back to delTalkTipSuccess
     * so the view can drop that row. positon must be a valid index, or get throws before any
     * request is sent. The list is read only once, so if it changes before the reply arrives,
     * positon may no longer point at the deleted post.
     */
    public void delTalkTip(List<ArticleList.Article> tipLists,int positon){//删除帖子
        // handleResult1 is used instead of handleResult, so onNext receives the whole ResponseData
        // rather than a typed payload.
        Network.getIheimetApi().delTalkTip(tipLists.get(positon).getId())
                .compose(RxResultHelper.handleResult1())//得到网络请求结果结果
                .subscribeOn(Schedulers.io())   //子线程发送
                .observeOn(AndroidSchedulers.mainThread())  //主线程接收回调结果
                .subscribe(new Observer<ResponseData>() {
                    // The progress shown here is hidden by whichever of onError or onComplete ends
                    // the stream.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (isViewAttached()) {
                            getView().showProgress();
                        }
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (isViewAttached()) {
                            getView().delTalkTipSuccess(positon);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().delTalkTipFail(RxResultHelper.getErrorMessage(e));
                            // hideProgress is needed here as well, because an errored stream never
                            // reaches onComplete.
                            getView().hideProgress();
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
