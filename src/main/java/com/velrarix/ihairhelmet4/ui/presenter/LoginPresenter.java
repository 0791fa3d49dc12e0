/*
 * Runs the login flow as a chain of requests. toLogin authenticates, then saves the account fields
 * to preferences and AppConst and calls queryCode to load the bound device codes. queryCode picks
 * a helmet software version and calls queryStatus, whose status code either routes the view
 * directly or calls isBindDoctor, which may in turn call getReportList. Each step directs
 * LoginView through toActivity with a numeric target or reports loginFail or requestFail. The
 * steps share state through AppConst statics and UserCache, so their order matters: isBindDoctor
 * and getReportList read the codeCount and total service times that queryCode sets. An alert
 * fetched separately is shown as a dialog when the view detaches.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import android.util.Log;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.manager.DiagnosisManager;
import com.velrarix.ihairhelmet4.manager.DialogController;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.model.pojo.AlertErrorBean;
import com.velrarix.ihairhelmet4.model.pojo.BindInfo;
import com.velrarix.ihairhelmet4.model.pojo.User;
import com.velrarix.ihairhelmet4.model.pojo.UserStatus;
import com.velrarix.ihairhelmet4.model.pojoVO.TreatmentProgramsVO;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.repository.UserRepository;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.LoginView;
import com.velrarix.ihairhelmet4.util.HelmetUtils;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.ThreadUtils;
import com.velrarix.ihairhelmet4.util.UserUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 登陆
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private static final String TAG = "LoginPresenter";

    /**
     * Holds the last alert fetched by queryAlertNotify. Null means there is none, and detachView
     * shows a dialog only when it is set.
     */
    private AlertErrorBean alertErrorBean = null;

    /**
     * On success, the username as typed is saved under "user_phone", while AppConst.USER_PHONE
     * takes the phone returned in the User object.
     */
    public void toLogin(final String username, final String password) {

        // handleResult is composed after observeOn, so its operators run on the main thread.
        Network.getIheimetApi().login(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(User user) {
                        //保存用户信息
                        PrefUtils.putString(App.getmContext(), "user_phone", username);
                        PrefUtils.putString(App.getmContext(), "user_password", password);
                        PrefUtils.putInt(App.getmContext(), "mid", user.getMid()) ;
                        PrefUtils.putInt(App.getmContext(), "user_id", user.getId()) ;
                        PrefUtils.putInt(App.getmContext(), "isShowShop", user.getIsShowShop()) ;//是否显示商城
                        PrefUtils.putInt(App.getmContext(), "isShowConsultan", user.getIsShowCommunity()) ;
                        PrefUtils.putInt(App.getmContext(), "isShowCommunity", user.getIsShowConsultan()) ;
                        PrefUtils.putString(App.getmContext(), "user_realname", user.getRealName()) ;
                        PrefUtils.putString(App.getmContext(), "user_birthday", user.getBirthDate()) ;
                        PrefUtils.putString(App.getmContext(), "buy_source", user.getBuySource()) ;

                        // The follow-up gap in days goes into UserCache, the shared in-memory
                        // holder that later steps also use for service times.
                        UserCache.INSTANCE.setFollowGapDay(user.getFollowDay());

                        AppConst.USER_REALNAME = user.getRealName();
                        AppConst.USER_PHONE = user.getPhone();
                        AppConst.USER_BIRTHDAY = user.getBirthDate();
                        AppConst.IS_SHOW_SHOP = user.getIsShowShop();
                        AppConst.IS_SHOW_CONSULTAN = user.getIsShowConsultan();
                        AppConst.IS_SHOW_COMMUNITY = user.getIsShowCommunity();
                        // queryCode starts the device lookup before the view hears of success. Its
                        // response arrives in a later main-thread callback, so the rest of this
                        // method always finishes first.
                        queryCode();

                        // Tags crash reports with the numeric user id turned into a string.
                        CrashReport.setUserId(App.getmContext(), user.getId() + "");

                         if (isViewAttached()) {
                            getView().loginSuccessSavaInfo(user);
                        }

                        // Sex code 1 maps to "男", 2 to "女", and any other value to an empty
                        // string. The result is kept both in AppConst and under "user_sex".
                        switch (user.getSex()){
                            case 1:
                                AppConst.USER_SEX = "男";
                                break;
                            case 2:
                                AppConst.USER_SEX = "女";
                                break;
                            default:
                                AppConst.USER_SEX = "";
                                break;
                        }
                        PrefUtils.putString(App.getmContext(),"user_sex",AppConst.USER_SEX);
                        UserRepository.Companion.getInstance().addUerConfig();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().loginFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the devices bound to the account. It is the only place that sets AppConst.codeCount
     * and the total service count that the status and report steps rely on.
     */
    public void queryCode() {
        Log.e(TAG, "queryCode:111 ");
        Network.getIheimetApi().queryCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult())
                .subscribe(new Observer<List<BindInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BindInfo> bindInfos) {
                        // Resets the per-model counters and removes the stored "FirstCode", so
                        // counts from an earlier call do not add to this one.
                        AppConst.codeCount200 = 0;
                        AppConst.codeCount160 = 0;
                        AppConst.codeCount120 = 0;
                        AppConst.codeCount88 = 0;
                        AppConst.codeCount66 = 0;
                        AppConst.codeCount36 = 0;

                        PrefUtils.remove(App.getmContext(), "FirstCode");
                        //第一次登陆，未绑定任何设备信息 bindinfos.size = 0
                        int sum = 0;
                        // An empty list means no bound device. The view goes to target 0 and the
                        // version preference is set to -1, both only when a view is attached.
                        if (bindInfos.isEmpty()) {
                            if (isViewAttached()) {
                                getView().toActivity(0);
                                PrefUtils.putInt(App.getmContext(), "helmet_software_version", -1);
                            }
                        } else if (bindInfos.size()>0){
                            // The first code in the list becomes the device code that isBindDoctor
                            // sends, and it is also saved as "FirstCode".
                            AppConst.codeCount = bindInfos.get(0).getCode();
                            PrefUtils.putString(App.getmContext(),"FirstCode",AppConst.codeCount);
                            for (int i = 0; i < bindInfos.size(); i++) {
                                String code = bindInfos.get(i).getCode();
                                // Codes are sorted by their two-character prefix: H1, H0 or HA,
                                // H2, H3, H9 and HC each raise one counter. A code with any other
                                // prefix raises no counter but still adds its service times to
                                // sum.
                                if (code.startsWith("H1")) {
                                    AppConst.codeCount88++;
                                } else if (code.startsWith("H0") || code.startsWith("HA")) {
                                    AppConst.codeCount200++;
                                } else if (code.startsWith("H2")) {
                                    AppConst.codeCount36++;
                                } else if (code.startsWith("H3")) {
                                    AppConst.codeCount160++;
                                }else if (code.startsWith("H9")) {
                                    AppConst.codeCount66++;
                                }else if (code.startsWith("HC")) {
                                    AppConst.codeCount120++;
                                }
                                sum += HelmetUtils.getServiceTimes(code);
                            }
                            // The version comes from a fixed priority, not a majority. With codes
                            // starting H1, H3 and HC, the 88, 160 and 120 counters are each 1, and
                            // because codeCount160 is checked first the version becomes 3. If no
                            // prefix matched, HELMET_SOFTWARE_VERSION keeps its earlier value, and
                            // that value is what gets saved.
                            if (AppConst.codeCount200 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 0;
                            } else if (AppConst.codeCount160 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 3;
                            } else if (AppConst.codeCount120 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 5;
                            } else if (AppConst.codeCount88 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 1;
                            } else if (AppConst.codeCount66 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 4;
                            } else if (AppConst.codeCount36 > 0) {
                                AppConst.HELMET_SOFTWARE_VERSION = 2;
                            }
                            PrefUtils.putInt(App.getmContext(), "helmet_software_version", AppConst.HELMET_SOFTWARE_VERSION);

                            // queryStatus is reached only when at least one device is bound.
                            queryStatus();
                        }

                        // This runs after queryStatus has only been started, and still before its
                        // response is handled on the main thread, so getReportList later sees this
                        // sum. For an empty list it stores 0.
                        UserCache.INSTANCE.setTotalServiceTimes(sum);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().loginFail(RxResultHelper.getErrorMessage(e));
                            // An error whose message is exactly "The item is null" is handled like
                            // an empty device list: after the failure message, the view goes to
                            // target 0.
                            if ("The item is null".equals(e.getMessage())){
                                getView().toActivity(0);
                            }
                        }
                        Log.e(TAG, "onError: "+e.getMessage() );
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Copies the saved user id from preferences into AppConst.ID and fetches the account status,
     * whose code decides the next screen.
     */
    public void queryStatus() {
        AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id");
        Network.getIheimetApi().queryStatus(AppConst.ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult())
                .subscribe(new Observer<UserStatus>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserStatus userStatus) {
                        if (isViewAttached()) {
                            // Codes 101, 102, 104, 201, 202 and 204 go straight to target 1. Codes
                            // 103 and 203 depend on the latest upload time. 404 calls isBindDoctor
                            // as the first-time case. Any other code triggers no view callback at
                            // all.
                            switch (userStatus.getStatus()) {
                                case 101:
                                case 102:
                                case 104:
                                case 201:
                                case 202:
                                case 204:
                                    if (isViewAttached()) {
                                        getView().toActivity(1);
                                    }
                                    break;
                                case 103:
                                case 203:
                                    // When DiagnosisManager.isHave90Days is true for the latest
                                    // upload time, the doctor binding is checked as a non-first
                                    // case. Otherwise the view goes to target 1.
                                    if (DiagnosisManager.INSTANCE.isHave90Days(userStatus.getLatestUploadTime())){
                                        isBindDoctor(false);
                                    }else if (isViewAttached()) {
                                        getView().toActivity(1);//首页
                                    }
                                    break;
                                case 404:
                                    isBindDoctor(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().loginFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The first flag decides what happens when the binding check returns a non-success code:
     * target 2 when it is true, getReportList when it is false.
     */
    private void isBindDoctor(boolean first) {
        // Only queryCode sets codeCount, and only for a non-empty device list. Without a code
        // there is nothing to send, so a fixed error message is shown and no request is made.
        if (AppConst.codeCount == null){
            if (isViewAttached()){
                getView().loginFail("发生未知错误！请重启应用");
            }
            return;
        }
        // Uses handleResult2 and compares the ResponseData code with
        // AppConst.RESPONSE_SUCCESS_CODE here. If they are equal, the view goes to target 6.
        Network.getIheimetApi().isBindDoctor(AppConst.codeCount)
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData requestInfo) {
                        if (isViewAttached()) {
                            if (requestInfo.getCode() == AppConst.RESPONSE_SUCCESS_CODE) {
                                getView().toActivity(6);
                            }else {
                                if (first){
                                    getView().toActivity(2);
                                }else {
                                    getReportList();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().loginFail(RxResultHelper.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 判断直接显示首页还是频次
     */
    private void getReportList() {
        // The int "mid" preference is turned into a string for AppConst.MID and the report-list
        // request.
        AppConst.MID = PrefUtils.getInt(App.getmContext(), "mid") + "";
        Network.getIheimetApi().getReportList(AppConst.MID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper.handleResult())
                .subscribe(new Observer<TreatmentProgramsVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TreatmentProgramsVO treatmentProgramsVO) {
                        List list = treatmentProgramsVO.getList();
                        Log.e(TAG, "onNext: "+list.size() );
                        // Remaining times are the total service times from queryCode minus the
                        // reports already listed. With 12 total and 5 reports, LEFT_TIMES is 7 and
                        // isHaveTimes(5) is true, so the view goes to target 3. With 12 reports,
                        // LEFT_TIMES is 0 and the view goes to target 1. With more reports than
                        // the total, the value goes negative.
                        AppConst.LEFT_TIMES = UserCache.INSTANCE.getTotalServiceTimes() - list.size();
                        if (isViewAttached()) {
                            if (isHaveTimes(list.size())) {
                                getView().toActivity(3);
                            } else {
                                getView().toActivity(1);//首页
                            }
                        }
                        // The follow-up check runs with the report count whether or not a view is
                        // attached.
                        UserUtils.INSTANCE.judgeFollowup(list.size());
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (isViewAttached()) {
                            // A failure at this step goes to requestFail rather than loginFail.
                            getView().requestFail(RxResultHelper.getErrorMessage(e));
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches an alert from the alert root URL and keeps it in alertErrorBean. No schedulers are
     * applied here, and a failure is only logged.
     */
    public void queryAlertNotify() {
        Network.getIheimetApi().queryErrorNotify(Network.getAlertRootUrl())
                .compose(RxResultHelper.resultHelper())
                .subscribe(item -> {
                    alertErrorBean = item;
                }, throwable -> Log.e(TAG, "queryAlertNotify: " + throwable.getMessage()));

    }

    @Override
    protected void detachView() {
        // After the base detach, any stored alert is shown through DialogController rather than
        // the view, after a delay of 1000 ms.
        super.detachView();

        if (alertErrorBean != null) {
            ThreadUtils.postDelayed(()-> DialogController.INSTANCE.showNormalDialog(alertErrorBean.getTitle(),alertErrorBean.getContents()),1000L);
        }

    }

    /**
     * 是否有次数做诊断
     *
     * @param size
     * @return
     */
    private boolean isHaveTimes(int size) {
        // True while fewer reports exist than total service times. When the total is 0, it is
        // always false.
        return size < UserCache.INSTANCE.getTotalServiceTimes();
    }
}
