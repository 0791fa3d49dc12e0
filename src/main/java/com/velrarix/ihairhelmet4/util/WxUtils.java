/*
 * Opens a WeChat customer-service chat through the Tencent open SDK, sending the request only when
 * the installed WeChat reports a high enough supported API level.
 */
package com.velrarix.ihairhelmet4.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxUtils {

    public static void toCustomerService(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // When WeChat reports a lower API level, the method returns without sending anything.
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "xxxx"; // 企业ID
            req.url = "https://work.weixin.qq.com/u/YOUR_CUSTOMER_SERVICE_ID"; // 客服URL
            api.sendReq(req);
        }
    }
}
