/*
 * Loads the user's treatment report list and derives the used and remaining service counts from
 * its size. Those counts are written to shared caches and then handed to MainView. The presenter
 * also loads community info on its own. In both requests the network call runs on the io scheduler
 * and its result is delivered on the Android main thread. Each view callback first checks
 * isViewAttached, but the cache updates do not.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.Communityinfo;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.MainView;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.UserUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * Log tag for the report-list count. It is public and non-final, so other code can reassign
     * it.
     */
    public String TAG = "MainPresenter";

    public void getReportList(){
        // The stored "mid" int is refreshed into the global MID as a string before every request,
        // so a stored 42 becomes "42". The request always uses the value current in preferences.
        AppConst.MID=PrefUtils.getInt(App.getmContext(),"mid")+"";
        Network.getIheimetApi().getReportList(AppConst.MID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<TreatmentProgramsVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TreatmentProgramsVO programsVO) {
                        // The list is raw-typed because only its size is used here, never its
                        // elements.
                        List reports =programsVO.getList();
                        Log.e(TAG, "onNext: "+reports.size() );
                        // Each report counts as one used service: 3 reports means 3 uses.
                        int usedTime=reports.size();
                        UserCache.INSTANCE.setUsedServiceTimes(usedTime);
                        // Remaining is total minus used, for example 10 - 3 = 7. The result is not
                        // clamped, so more reports than the total gives a negative count.
                        AppConst.LEFT_TIMES=UserCache.INSTANCE.getTotalServiceTimes()- reports.size();

                        // The follow-up check receives the same report count that was just cached.
                        UserUtils.INSTANCE.judgeFollowup(reports.size());

                        if (isViewAttached()){
                            getView().updataSuccess(AppConst.LEFT_TIMES);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            // On any error the remaining count is reset to the full total, as
                            // though nothing had been used.
                            AppConst.LEFT_TIMES=UserCache.INSTANCE.getTotalServiceTimes();
                            // Only an exact "The item is null" message is reported as success with
                            // the full total. Every other error passes the raw message to
                            // updataFail, not the text from getErrorMessage.
                            if (e.getMessage()!=null&&e.getMessage().equals("The item is null")){
                                    getView().updataSuccess(AppConst.LEFT_TIMES);
                            }else {
                                getView().updataFail(e.getMessage());
                            }
                        }


                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getCommunityinfo() {
        Network.getIheimetApi().getCommunityinfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxResultHelper.handleResult())
                .subscribe(new Observer<Communityinfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Communityinfo communityinfo) {
                        if (isViewAttached()){
                            getView().upCommunityInfoSuccess(communityinfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()){
                            // Unlike getReportList, the failure text here comes from
                            // RxResultHelper.getErrorMessage.
                            getView().upCommunityInfoFail(RxResultHelper.getErrorMessage(e));

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
