package com.velrarix.ihairhelmet4.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/** Pays an order the server signed through Alipay; the answer comes back on the main thread. */
public class AliPayUtils {

    private PayResultListener listener;

    private AliPayUtils() {
    }

    public void setOnPayResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    public void toALiPay(final Activity activity, final String orderInfo) {
        new Thread(() -> {
            Map<String, String> result;
            try {
                result = new PayTask(activity).payV2(orderInfo, true);
            } catch (Exception e) {
                result = null;
            }
            PayResult payResult = new PayResult(result);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener == null) return;
                if ("9000".equals(payResult.getResultStatus())) listener.paySuccess(payResult.getResultStatus());
                else listener.payFail(payResult.getResultStatus());
            });
        }).start();
    }

    public static class ALiPayBuilder {
        public AliPayUtils build() {
            return new AliPayUtils();
        }
    }

    public interface PayResultListener {
        void paySuccess(String resultStatus);

        void payFail(String resultStatus);
    }
}
