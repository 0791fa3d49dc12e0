/*
 * Backs the community feed: it looks up the community, loads the article list in three modes, and
 * sends agree and unagree for posts. getCommunityinfo starts the chain, because its success both
 * requests the first page and saves the community id. That id goes to AppConst.COMMUNITY_ID and to
 * the "community_id" preference, which the agree calls here and the other community presenters
 * read back when the static field is 0. Network work runs on the io scheduler, results arrive on
 * the main thread, and they reach the view only while it is attached.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.model.pojo.Communityinfo;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.CommunityView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class CommunityPresenter extends BasePresenter<CommunityView> {

    /**
     * Latest agree or unagree subscription. A new call of either kind disposes it first, so only
     * the newest toggle's result is handled. It is separate from the field of the same name in
     * CommunityDetailPresenter.
     */
    private Disposable disposable;

    /**
     * type selects the view callback: 1 for initial load, 2 for refresh, 3 for load more. Any
     * other value drops the result silently. A failure of any type goes to getCommunityDataFail.
     * A null date sends a null start time. The page size is 10, and the last argument is always 2.
     */
    public void getCommunityData(Date date, final int type) {
            // A boxed Long, so that a missing date is sent as null. Otherwise the value is
            // date.getTime() in epoch milliseconds.
            Long startTime = null;
            if (date != null) {
                startTime = date.getTime();
            }
            Network.getIheimetApi().getArticleList(10, startTime, 2)
                    .compose(RxResultHelper.handleResult())//拿到resultBean，判断返回码
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArticleList>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(ArticleList s) {
                            if (isViewAttached()) {
                                switch (type) {
                                    case 1:
                                        getView().initDataSuccess(s);
                                        break;
                                    case 2:
                                        getView().RefreshSuccess(s);
                                        break;
                                    case 3:
                                        getView().LoadMoreSuccess(s);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This log line is written whether or not the view is attached.
                            Log.e("ContentValues", "onError: " + e.getMessage());
                            if (isViewAttached()) {
                                getView().getCommunityDataFail(RxResultHelper.getErrorMessage(e));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
    }

    /**
     * Fetches the community info. The first page is requested and the id is saved only while the
     * view is attached. If the view detaches before the response, COMMUNITY_ID keeps its old value
     * and later calls fall back to the stored preference.
     */
    public void getCommunityinfo() {

        Network.getIheimetApi().getCommunityinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<Communityinfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Communityinfo communityinfo) {
                        if (isViewAttached()) {
                            // getArticleList is not given the community id, so starting it before
                            // the id is stored does not affect it.
                            getCommunityData(null, 1);
                            AppConst.COMMUNITY_ID = communityinfo.getId();
                            // Persisting the id lets the other presenters restore it from this key
                            // whenever AppConst.COMMUNITY_ID reads 0.
                            PrefUtils.putInt(App.getmContext(), "community_id", communityinfo.getId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The first page is not requested, because getCommunityData is called only
                        // on success; the failure goes to getCommunityDataFail.
                        if (isViewAttached()) {
                            getView().getCommunityDataFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Same agree flow as in CommunityDetailPresenter but with this class's own disposable, so a
     * pending toggle here is not cancelled by one on the detail screen. Outcomes are only logged,
     * under the tag "ContentValues".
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
                            Log.e("ContentValues", "成功 ");
                        }else {
                            Log.e("ContentValues", "失败 " );
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e("ContentValues", "onError: " + e.getMessage());
                    }
                });
    }
    /**
     * Unagree counterpart that shares the disposable with setAgree. An agree followed quickly by
     * an unagree, on any post, drops the agree's callbacks.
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
                            Log.e("ContentValues", "成功 ");
                        }else {
                            Log.e("ContentValues", "失败 " );
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Log.e("ContentValues", "onError: " + e.getMessage());
                    }
                });
    }
}
