// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth), which no
// registry here serves. Told of taps on the login page's controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
