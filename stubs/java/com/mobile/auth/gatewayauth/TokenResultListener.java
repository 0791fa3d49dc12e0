// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which no
// registry here serves. Receives the JSON results of the helper's requests.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
