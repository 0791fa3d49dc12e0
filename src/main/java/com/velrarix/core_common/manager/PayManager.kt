/*
 * Starts a payment with WeChat Pay or Alipay and returns its outcome through a broadcast, not a
 * direct call. Each pay method first registers a PayReceiver holding the caller's callback,
 * replacing any earlier one, and then hands the signed order to the payment SDK. The results sent
 * from here are an Alipay outcome, or a WeChat request that could not be sent, and each goes out
 * as a PayResultBean broadcast limited to this app's package. The receiver stays registered until
 * unRegisterReceiver or the next payment, so the caller should unregister once it no longer wants
 * results.
 */
package com.velrarix.core_common.manager

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.example.common_tools.utils.LogUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velrarix.core_common.pay.AlipayDto
import com.velrarix.core_common.pay.PayReceiver
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_common.pay.WxPayDto
import kotlin.concurrent.thread

/**
 * 支付: starts WeChat Pay or Alipay with the order the server signed. Every result reaches the
 * caller's callback as a PayResultBean broadcast to the registered [PayReceiver]; only a result
 * the payment service reports as paid carries CODE_OK.
 */
object PayManager {

    /**
     * Only one receiver exists at a time, and it is kept with the context it was registered on so
     * that the same context can unregister it.
     */
    private var receiver: PayReceiver? = null
    private var receiverContext: Context? = null

    fun payWeixin(activity: Activity, dto: WxPayDto, callback: (PayResultBean) -> Unit) {
        registerReceiver(activity, callback)
        val api = WXAPIFactory.createWXAPI(activity, dto.appid, false)
        api.registerApp(dto.appid)
        val req = PayReq().apply {
            appId = dto.appid
            partnerId = dto.partnerid
            prepayId = dto.prepayid
            packageValue = dto.packageValue
            nonceStr = dto.noncestr
            timeStamp = dto.timestamp
            sign = dto.sign
            extData = dto.orderId
        }
        // The WeChat app reports the outcome later; without it the payment fails at once.
        val sent = try {
            // isWXAppInstalled is checked first, so sendReq runs only when the app is present; a
            // false from either call, or an exception, counts as not sent.
            api.isWXAppInstalled && api.sendReq(req)
        } catch (e: RuntimeException) {
            LogUtils.e("PayManager payWeixin $e")
            false
        }
        if (!sent) {
            sendResult(activity, PayResultBean(PayResultBean.TYPE_WEIXIN, PayResultBean.CODE_FAIL, dto.orderId, "微信未安装"))
        }
    }

    fun payAlipay(activity: Activity, dto: AlipayDto, callback: (PayResultBean) -> Unit) {
        registerReceiver(activity, callback)
        // payV2 blocks until the Alipay flow ends, so it runs on a worker thread; the broadcast
        // still reaches the callback on the main thread, where registered receivers run.
        thread {
            val result: Map<String, String> = try {
                PayTask(activity).payV2(dto.data, true) ?: emptyMap()
            } catch (e: Exception) {
                LogUtils.e("PayManager payAlipay $e")
                emptyMap()
            }
            // For example, resultStatus "6001" gives CODE_CANCEL. An empty map, from a null result
            // or an exception, has no status and gives CODE_FAIL with a null message.
            val code = when (result["resultStatus"]) {
                "9000" -> PayResultBean.CODE_OK
                "6001" -> PayResultBean.CODE_CANCEL
                else -> PayResultBean.CODE_FAIL
            }
            sendResult(activity, PayResultBean(PayResultBean.TYPE_ALIPAY, code, dto.orderId, result["memo"]))
        }
    }

    fun unRegisterReceiver() {
        val old = receiver ?: return
        receiverContext?.unregisterReceiver(old)
        receiver = null
        receiverContext = null
    }

    private fun registerReceiver(context: Context, callback: (PayResultBean) -> Unit) {
        // Any previous receiver is dropped first, so only the latest payment's callback gets
        // results. The application context keeps the registration alive after the activity
        // finishes.
        unRegisterReceiver()
        val app = context.applicationContext
        val payReceiver = PayReceiver(callback)
        ContextCompat.registerReceiver(app, payReceiver, payReceiver.filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        receiver = payReceiver
        receiverContext = app
    }

    private fun sendResult(context: Context, result: PayResultBean) {
        // setPackage and RECEIVER_NOT_EXPORTED keep the broadcast inside this app.
        val intent = PayReceiver.intent.putExtra(PayReceiver.KEY_RESPONSE, result).setPackage(context.packageName)
        context.applicationContext.sendBroadcast(intent)
    }
}
