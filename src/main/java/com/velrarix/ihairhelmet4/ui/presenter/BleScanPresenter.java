/*
 * Runs background account checks for the Bluetooth scan screen: it classifies the user and stores
 * the result in two preference flags, registers a community account, and uploads device and app
 * details. None of the results except one failure path reaches the view; results are written to
 * preferences or only logged. The classification depends on AppConst.codeCount being set before it
 * is called, and the config upload reads the shared AppConst fields and UserCache when it is
 * called.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.cache.UserCache;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.ResponseData;
import com.velrarix.ihairhelmet4.network.Network;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.BleScanView;
import com.velrarix.ihairhelmet4.util.HeLog;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SharePreferencesConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Presenter whose calls mostly have side effects on preferences and logs rather than on the
 * BleScanView.
 */
public class BleScanPresenter extends BasePresenter<BleScanView> {

    private static final String TAG = "CalendarPresenter";

    /**
     * 判断当前用户是否是机构用户
     */
    public void isInstitutional() {
        // With no code, no request is made and the user is treated as institutional, matching the
        // 202/206 branch below.
        if (AppConst.codeCount == null) {
            //说明是空,那还是认定为机构用户
            PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isInstitutional, true);
            PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isYiFuBaoUser, false);
            return;
        }
        Network.getIheimetApi().isBindDoctor(AppConst.codeCount)
                .compose(RxResultHelper.<ResponseData>handleResult2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // Maps response codes to the two flags, and they are always written as a
                        // pair: 202 or 206 sets institutional, 201 sets the YiFuBao flag, and any
                        // other code clears both. For example, a 201 response stores
                        // isInstitutional=false and isYiFuBaoUser=true.
                        if (responseData.getCode() == 202 || responseData.getCode() == 206) {
                            //机构用户
                            PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isInstitutional, true);
                            PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isYiFuBaoUser, false);
                        } else if (responseData.getCode() == 201) {
                            PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isInstitutional, false);
                            PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isYiFuBaoUser, true);
                        } else {
                            //其余用户  把二者均设为false
                            PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isInstitutional, false);
                            PrefUtils.putBoolean(App.getmContext(), SharePreferencesConfig.isYiFuBaoUser, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both flags keep whatever values earlier runs stored.
                        HeLog.e(TAG, "onError: isBindDoctor接口请求失败！" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Asks the server to register a community account; the outcome is only logged, and the view is
     * never told.
     */
    public void registerCommunity() {
        Network.getIheimetApi().registerCommunity().compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        //这个状态我现在不处理
                        HeLog.e(TAG, "社区账号情况： " + responseData.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        HeLog.e(TAG, "社区账号情况： " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the config body from shared state: userId and address are left out when they are
     * unset (0 or empty), while appVersion, phoneModel and phoneVersion are always sent.
     */
    public void addUserConfig() {
        //获取userId
        int userId = UserCache.INSTANCE.getUserId();
        HashMap<String, Object> map = new HashMap<>();
        if (userId != 0)
            map.put("userId", userId);
        if (!"".equals(AppConst.address)) {
            map.put("address", AppConst.address);
        }
        //请求上传
        map.put("appVersion", AppConst.appVersion);
        map.put("phoneModel", AppConst.phoneModel);
        map.put("phoneVersion", AppConst.phoneVersion);
        Network.getIheimetApi()
                .adduUerConfig(map)
                .compose(RxResultHelper.<ResponseData>handleResult1())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        HeLog.e(TAG, "onNext:上传配置信息成功 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed upload reaches the view; a success is just logged.
                        getView().requestFail(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
