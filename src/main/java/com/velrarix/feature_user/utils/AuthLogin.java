/*
 * Starts third-party sign-in in two ways. An Alipay authorization runs on a new worker thread and
 * posts its result map to the caller's Handler. A WeChat authorization request is sent through the
 * WeChat open SDK, and its reply is not returned by this method.
 */
package com.velrarix.feature_user.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class AuthLogin {

    /**
     * Value set in Message.what; since the constant is private, receivers must compare against the
     * literal 1001.
     */
    private static final int SDK_AUTH_FLAG = 1001;

    public static void getAuthLogin(final String authInfo, final Handler mHandler, final Activity activity) {
        // 支付宝授权在子线程执行，结果通过 Handler 回传
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(payRunnable);
        authThread.start();
    }


    public static void getWeixinLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        // The app is registered with the API before the request is sent on it.
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The millisecond suffix gives each request its own state string.
        req.state = "iheimi"+System.currentTimeMillis();
        api.sendReq(req);
    }
}
