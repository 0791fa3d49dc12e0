/*
 * Builds a WeChat Pay PayReq from fields the caller sets through WXPayBuilder and sends it with
 * the WeChat open SDK. The builder only stores values and build wraps it. toWXPayNotSign copies
 * each field into the request unchanged and adds no signature of its own.
 */
package com.velrarix.ihairhelmet4.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Hands an order the server signed to WeChat Pay; the answer comes back through the pay broadcast. */
public class WXPayUtils {

    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /** sends the request as signed by the server; false when WeChat is not there */
    public boolean toWXPayNotSign(Context context) {
        // A new API object is created and registered with the app id on every call, before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context, builder.appId, false);
        api.registerApp(builder.appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = builder.sign;
        try {
            // sendReq runs only when WeChat is installed. True means the request was handed over,
            // not that payment succeeded. Any runtime exception from the SDK becomes false.
            return api.isWXAppInstalled() && api.sendReq(req);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static class WXPayBuilder {
        /**
         * Package-private fields that WXPayUtils reads directly; any field left unset stays null
         * in the request.
         */
        String appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign;

        public WXPayBuilder setAppId(String appId) { this.appId = appId; return this; }

        public WXPayBuilder setPartnerId(String partnerId) { this.partnerId = partnerId; return this; }

        public WXPayBuilder setPrepayId(String prepayId) { this.prepayId = prepayId; return this; }

        public WXPayBuilder setPackageValue(String packageValue) { this.packageValue = packageValue; return this; }

        public WXPayBuilder setNonceStr(String nonceStr) { this.nonceStr = nonceStr; return this; }

        public WXPayBuilder setTimeStamp(String timeStamp) { this.timeStamp = timeStamp; return this; }

        public WXPayBuilder setSign(String sign) { this.sign = sign; return this; }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
