// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which no
// registry here serves. One-click login needs the carrier's network, which is not here: every
// request answers "unavailable" through the listener, so the app falls back to its code and
// password login. No page is shown and no token is issued, unless a test's own call sets verifyToken: then the
// number check (getVerifyToken) answers with it, as a carrier that recognised the SIM would.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final String CODE_UNAVAILABLE = "unavailable";
    private static final String MSG_UNAVAILABLE = "one-click login is unavailable";
    private static PhoneNumberAuthHelper instance;
    /** The carrier's token for the number check; null (no carrier here) fails it. Set only by a test. */
    public static String verifyToken;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener listener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private String sdkInfo;
    private boolean useDayLight;
    private boolean landscapeFullScreen;
    private boolean userControlCancel;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthPageUseDayLight(boolean dayLight) {
        useDayLight = dayLight;
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
        landscapeFullScreen = fullScreen;
    }

    public void userControlAuthPageCancel() {
        userControlCancel = true;
    }

    public void checkEnvAvailable() {
        fail();
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void getVerifyToken(int timeout) {
        final TokenResultListener target = listener;
        final String token = verifyToken;
        if (token == null || target == null) {
            fail();
            return;
        }
        final TokenRet ret = new TokenRet();
        ret.setCode("600000");
        ret.setToken(token);
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onTokenSuccess(ret.toJsonString());
            }
        });
    }

    public void accelerateLoginPage(int timeout, final PreLoginResultListener preListener) {
        final String ret = unavailable();
        handler.post(new Runnable() {
            @Override
            public void run() {
                preListener.onTokenFailed("", ret);
            }
        });
    }

    public void quitLoginPage() {
    }

    private void fail() {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        final String ret = unavailable();
        if (reporter.isLoggerEnable()) {
            Log.i("PhoneNumberAuthHelper", ret);
        }
        // Answers later on the main thread, as a carrier request would.
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onTokenFailed(ret);
            }
        });
    }

    private static String unavailable() {
        TokenRet ret = new TokenRet();
        ret.setCode(CODE_UNAVAILABLE);
        ret.setMsg(MSG_UNAVAILABLE);
        return ret.toJsonString();
    }
}
