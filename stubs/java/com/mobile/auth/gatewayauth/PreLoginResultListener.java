// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which no
// registry here serves. Receives the result of preparing the login page.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
