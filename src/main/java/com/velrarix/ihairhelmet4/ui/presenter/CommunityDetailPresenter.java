/*
 * Drives a post's detail screen: it loads one post and pages its comments 10 at a time, posts
 * comments, reports a post, and sends agree and unagree for it. Each call builds an RxJava chain
 * that does the network work on the io scheduler and delivers on the Android main thread. Most
 * results reach the view only while isViewAttached() is true. Calls that carry a community id
 * first fill AppConst.COMMUNITY_ID from the "community_id" preference when it is still 0, and
 * CommunityPresenter.getCommunityinfo is what stores that preference. setAgree and setUnAgree
 * share one Disposable, so each cancels the other's pending call.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.model.pojo.ListCommentData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.CommunityDetailView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CommunityDetailPresenter extends BasePresenter<CommunityDetailView> {
    /**
     * Used by the send, agree and unagree logs; getCommentData logs under "CommunityDetail"
     * instead.
     */
    private String TAG = "CommunityDetailPresenter";
    /**
     * Holds only the latest agree or unagree subscription. Other requests keep no handle, so they
     * cannot be cancelled from here and keep running after the view detaches, with their view
     * calls skipped.
     */
    private Disposable disposable;
    /**
     * start is an item offset, not a page number, sent with a fixed page size of 10, so the second
     * page is start 10 and the third is start 20. The result is routed by start and isRefresh. For
     * example, start 10 goes to getCommentMoreDataSuccess whatever isRefresh is. start 0 with
     * isRefresh true goes to refreshCommentData, and start 0 with false goes to
     * getCommentDataSuccess.
     */
    public void getCommentData(int talkId, final int start, final boolean isRefresh) {
        Network.getIheimetApi().getCommentList1(10, start, talkId)//每页的条数，起始位置，帖子id
                .compose(RxResultHelper.handleResult())//拿到resultBean，判断返回码
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListCommentData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ListCommentData list) {
                        Log.e("CommunityDetail","getCommentDataSuccess: " );
                        if (isViewAttached()) {
                            if (start != 0) {    //起始位置不为0为加载更多
                                getView().getCommentMoreDataSuccess(list);
                            }else{
                                if (isRefresh){
                                getView().refreshCommentData(list);
                            } else {
                                    getView().getCommentDataSuccess(list);  //初始化数据
                            }
                        }}
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged, and only while the view is attached; this
                        // method gives the view no failure callback.
                        if (isViewAttached()) {
                            Log.e("CommunityDetail",String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts a comment on post id. The overload below sends the same request with a commentId added
     * as the last argument.
     */
    public void sendCommunity(final Integer id,String message) {
        // A value of 0 is taken as unset, so the stored preference is read. If nothing was stored,
        // the default 0 stays and the request goes out with community id 0.
        if (AppConst.COMMUNITY_ID==0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }
        Network.getIheimetApi().sendComment(AppConst.COMMUNITY_ID, id,message)
                .compose(RxResultHelper.handleResult())//拿到resultBean，判断返回码

                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListCommentData.ListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ListCommentData.ListBean listBean) {
                        if (isViewAttached()) {
                            getView().sendCommunitySucess();
                        }
                        Log.e(TAG, "onNext: " );
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed send is only logged. Unlike setReport and getSingleTalk, the
                        // view is not told.
                        Log.e(TAG,"shibai: "+e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Same flow as the two-argument overload, with commentId added. Success also ends in
     * sendCommunitySucess, so the view cannot tell which overload succeeded. A failure is again
     * only logged.
     */
    public void sendCommunity(final Integer id,String message,int commentId) {
        if (AppConst.COMMUNITY_ID==0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }
        Network.getIheimetApi().sendComment(AppConst.COMMUNITY_ID, id,message,commentId)
                .compose(RxResultHelper.handleResult())//拿到resultBean，判断返回码
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ListCommentData.ListBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ListCommentData.ListBean list) {
                        if (isViewAttached()) {
                        getView().sendCommunitySucess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG,"shibai: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Reports post id in the current community. handleResult1 yields the whole ResponseData. The
     * view gets setReportSuccess, or setReportFail with the text from
     * RxResultHelper.getErrorMessage.
     */
    public void setReport(int id) {
        if (AppConst.COMMUNITY_ID==0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }
        Network.getIheimetApi().toReport(AppConst.COMMUNITY_ID, id)//传社区id，帖子id
                .compose(RxResultHelper.handleResult1())//拿到resultBean，判断返回码

                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ResponseData success) {
                        if (isViewAttached()) {
                            getView().setReportSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().setReportFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Sends an agree for post id, first disposing any agree or unagree from this presenter that is
     * still pending. For example, a quick agree followed by an unagree leaves only the unagree's
     * callbacks to run. The outcome is only logged by response code, and the view is not notified.
     */
    public void setAgree(int id) {

        if (AppConst.COMMUNITY_ID==0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }
        // 取消上一次的请求
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Network.getIheimetApi().setAgree(AppConst.COMMUNITY_ID, id)//传社区id，帖子id
                .compose(RxResultHelper.handleResult1())//拿到resultBean，判断返回码
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData>() {
                    @Override
                    public void accept(ResponseData s) throws Exception {
                        if (s.getCode()==AppConst.RESPONSE_SUCCESS_CODE) {
                            Log.e(TAG, "成功 ");
                        }else {
                            Log.e(TAG, "失败 " );
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e(TAG, "失败 " + e.getMessage());
                    }
                });
    }
    /**
     * Unagree counterpart of setAgree. It writes the same disposable field, so each call cancels a
     * pending call of either kind.
     */
    public void setUnAgree(int id) {

        if (AppConst.COMMUNITY_ID==0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }
        // 取消上一次的请求
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Network.getIheimetApi().setUnAgree(AppConst.COMMUNITY_ID, id)//传社区id，帖子id
                .compose(RxResultHelper.handleResult1())//拿到resultBean，判断返回码
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseData>() {
                    @Override
                    public void accept(ResponseData s) throws Exception {
                        if (s.getCode()==AppConst.RESPONSE_SUCCESS_CODE) {
                            Log.e(TAG, "成功 ");
                        }else {
                            Log.e(TAG, "失败 " );
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e(TAG, "失败 " + e.getMessage());
                    }
                });
    }
    /**
     * Loads a single post by id. The article goes to getSingleTalkSuccess, and a failure goes to
     * getSingleTalkFail with the helper's error text.
     */
    public void getSingleTalk(int id) {
        Network.getIheimetApi().getSingleTalk(id)
                .compose(RxResultHelper.handleResult())//拿到resultBean，判断返回码
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArticleList.Article>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(ArticleList.Article article) {
                        if (isViewAttached()) {
                            getView().getSingleTalkSuccess(article);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().getSingleTalkFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
