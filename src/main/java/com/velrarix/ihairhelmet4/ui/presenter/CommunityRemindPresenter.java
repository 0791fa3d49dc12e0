/*
 * Serves the reminders screen: it pages through the community's news items ten at a time and sends
 * a comment from that screen. Both calls fill AppConst.COMMUNITY_ID from the "community_id"
 * preference when it is 0. Both deliver on the main thread, and only while the view is attached.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.CommunityNew;
import com.velrarix.ihairhelmet4.model.pojo.ListCommentData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.CommunityRemindView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CommunityRemindPresenter extends BasePresenter<CommunityRemindView> {

        /**
         * type 1 and type 2 both go to getMyCommentRemindSuccess, so a refresh is shown like a
         * first load. type 3 goes to getMyCommentRemindMoreSuccess, and any other value drops the
         * result. page is passed through unchanged.
         */
        public void getMyCommentRemind(int page, final int type) {
        if (AppConst.COMMUNITY_ID==0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }
            Network.getIheimetApi().getCommunityNews(AppConst.COMMUNITY_ID, page, 10)//传社区id，页数，每页的条数
                    .compose(RxResultHelper.handleResult())//拿到resultBean，判断返回码
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<CommunityNew>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onNext(List<CommunityNew> s) {
                            if (isViewAttached()) {
                                switch (type) {
                                    case 1:
                                        getView().getMyCommentRemindSuccess(s);
                                        break;
                                    case 2:
                                        getView().getMyCommentRemindSuccess(s);
                                        break;
                                    case 3:
                                        getView().getMyCommentRemindMoreSuccess(s);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error whose raw message equals "The item is null" exactly is
                            // shown as an empty list through getMyCommentRemindSuccess. This
                            // happens even for type 3, where the list would otherwise go to the
                            // load-more callback. Any other message goes to getMyCommentRemindFail
                            // with the helper's text.
                            List<CommunityNew> s=new ArrayList<>();
                            if (isViewAttached()) {
                                Log.e("", "onError: " + e.getMessage());
                                if ("The item is null".equals(e.getMessage())) {
                                    getView().getMyCommentRemindSuccess(s);
                                }else {
                                    getView().getMyCommentRemindFail(RxResultHelper.getErrorMessage(e));
                                }

                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
    }
    /**
     * type is sent as the fourth argument of sendComment, the position CommunityDetailPresenter
     * fills with a comment id. Failures reach the view through sendCommunityFail.
     */
    public void sendCommunity(final Integer id,String message,int type) {
        if (AppConst.COMMUNITY_ID==0) {
            AppConst.COMMUNITY_ID = PrefUtils.getInt(App.getmContext(), "community_id", 0);
        }
        Network.getIheimetApi().sendComment(AppConst.COMMUNITY_ID, id,message,type)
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
                        if (isViewAttached()) {
                            getView().sendCommunityFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
