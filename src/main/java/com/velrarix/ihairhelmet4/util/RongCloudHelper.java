/*
 * Fetches the chat token from the backend, stores it in AppConst and preferences, then opens the
 * RongIM connection and installs a user-info provider that resolves names and avatars from the
 * shared consult-order list. A background thread reloads that list once a minute through
 * loadConsultOrders. canChat and getValidOrderId read the same AppConst.sConsultOrderBeans to
 * decide whether a doctor conversation is open and which order backs it. Both network entry points
 * fall back to the stored user id while AppConst.ID is still 0.
 */
package com.velrarix.ihairhelmet4.util;

import android.net.Uri;

import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.helper.rxjavahelper.RxResultHelper;
import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;
import com.velrarix.ihairhelmet4.network.Network;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Description: 管理融云建立连接
 */

public class RongCloudHelper {

    /**
     * Holds the current polling thread; getInquiryInfo interrupts any earlier one before replacing
     * it, so repeated calls don't leave older loops polling.
     */
    private static Thread sThread;
    /**
     * Poll interval in milliseconds: 1000 * 60 = 60000, one minute between order reloads.
     */
    private static final int DURATION = 1000 * 60;


    /**
     * 获取融云token
     */
    public static void getRongCloudToken() {

        // A zero id means the in-memory value was not set yet, so it is read back from the
        // "user_id" preference, which still gives 0 if it was never saved.
        if (AppConst.ID == 0) {
            AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0);
        }
        Network.getIheimetApi().getRongCloudToken(AppConst.ID)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        HeLog.i("获取到融云token");
                        // The token must be in AppConst before connect() runs, because connect()
                        // reads it from there rather than taking a parameter; it is also persisted
                        // under "rong_cloud_token_key".
                        AppConst.RONG_CLOUD_TOKEN = s;
                        PrefUtils.putString(App.getmContext(), "rong_cloud_token_key", s);
                        connect();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure only logs: connect() is not reached and nothing retries, so a
                        // caller has to invoke this method again.
                        HeLog.e("获取融云token失败:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 尝试进行建立长连接
     *
     */
    private static void connect() {
        HeLog.i("尝试连接融云");
        RongIM.connect(AppConst.RONG_CLOUD_TOKEN, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onSuccess(String s) {
                HeLog.i("融云连接成功");
                // The provider is registered only inside the success callback, so names and
                // avatars are resolved this way only after a connection succeeds.
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String s) {
                        //按融云id返回医生或当前用户的昵称和头像
                        if (AppConst.sConsultOrderBeans != null){
                            int size = AppConst.sConsultOrderBeans.size();
                            for (int i = 0; i < size; i++){
                                ConsultOrderBean consultOrderBean = AppConst.sConsultOrderBeans.get(i);
                                // The current user's entry is returned at the first order whose
                                // doctor id doesn't match s, so it is only found when at least one
                                // order is loaded.
                                if (consultOrderBean.getDocRongyunId().equals(s)){
                                    UserInfo userInfo = new UserInfo(s,consultOrderBean.getDocName(), Uri.parse(consultOrderBean.getHeadPortrait()));
                                    return userInfo;
                                }else if (String.valueOf(AppConst.ID).equals(s)){
                                    UserInfo userInfo = new UserInfo(s,AppConst.USER_REALNAME, Uri.parse(AppConst.HEARD_IMAGE));
                                    return userInfo;
                                }
                            }
                        }
                        // Fallback when nothing matched, the list is null or it is empty: the id
                        // doubles as the display name and the avatar is null.
                        return new UserInfo(s, s , null);
                    }
                },false);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                // Connection errors are only logged with the code's numeric value and name;
                // nothing retries here.
                HeLog.i("融云连接失败:" + e.getValue() + "  " + e.name());
            }
        });
    }

    /***
     * 获取问诊单的信息
     **/
    public static void getInquiryInfo() {


        if (AppConst.ID == 0) {
            AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0);
        }

        // Interrupting the old thread makes its loop exit at the next check, either directly or
        // through the catch below that sets the flag again.
        if (sThread != null) sThread.interrupt();
        sThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass loads first and then sleeps, so the first load happens as soon as the
                // thread starts and later ones every DURATION.
                while (true) {
                    if (Thread.interrupted()) break;
                    loadConsultOrders();
                    try {
                        Thread.sleep(DURATION);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // sleep 清除了中断标记, 重新设置以便循环退出
                        Thread.currentThread().interrupt();
                    }
                }
            }
        });
        sThread.start();

    }

    /***
     * 加载问诊单的信息
     **/
    public static void loadConsultOrders() {
        // The request is asynchronous, so this method returns before the shared list is updated.
        Network.getIheimetApi().getConsultOrderList(AppConst.ID, 0, 30000)
                .compose(RxResultHelper.handleResult())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ConsultOrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ConsultOrderBean> consultOrderBeans) {
                        // The whole list is replaced, not merged; on error nothing is assigned, so
                        // the previous list stays in use.
                        AppConst.sConsultOrderBeans = consultOrderBeans;
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 是否能够进行聊天
     * 1. 判断有无会话
     * *
     * 2. 判断当前会话是否能够聊天
     */
    public static boolean canChat(String targetId) {

        // With no list loaded yet chatting is allowed, whereas a loaded list without a qualifying
        // order for targetId blocks it.
        if (AppConst.sConsultOrderBeans == null) return true;
        int size = AppConst.sConsultOrderBeans.size();
        for (int i = 0; i < size; i++) {
            ConsultOrderBean consultOrderBean = AppConst.sConsultOrderBeans.get(i);
            if (consultOrderBean.getDocRongyunId().equals(targetId)) {
                // Type 1 orders allow chat in status 1 or 2, types 2 and 3 only in status 2; for
                // example, a type 2 order in status 1 does not qualify, but the loop keeps
                // checking later orders for the same doctor.
                if (consultOrderBean.getType() == 1 && (consultOrderBean.getStatus() == 2 || consultOrderBean.getStatus() == 1)) {
                    return true;
                }
                if ((consultOrderBean.getType() == 2 || consultOrderBean.getType() == 3) && consultOrderBean.getStatus() == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取有效的问诊id
     *
     * @param targetId
     */
    public static String getValidOrderId(String targetId) {
        if (AppConst.sConsultOrderBeans != null) {
            int size = AppConst.sConsultOrderBeans.size();
            for (int i = 0; i < size; i++) {
                ConsultOrderBean consultOrderBean = AppConst.sConsultOrderBeans.get(i);
                // Unlike canChat, the type is ignored here: the first order for this doctor with
                // status 1 or 2 wins and its id is returned as a string; null means no such order
                // or no list.
                if (consultOrderBean.getDocRongyunId().equals(targetId) && (consultOrderBean.getStatus() == 1 || consultOrderBean.getStatus() == 2)) {
                    return "" + consultOrderBean.getOrderId();
                }
            }
        }
        return null;
    }

    /**
     * 删除会话, 当前为空实现
     *
     * @param targetId
     */
    public static void removeConversation(String targetId) {

    }
}
