/*
 * Delivers payment results: a sender broadcasts the companion's intent with a PayResultBean under
 * KEY_RESPONSE, and onReceive hands that bean to the constructor's callback. The filter field
 * matches the same action, so the caller can register the receiver with it.
 */
package com.velrarix.core_common.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.example.common_tools.utils.LogUtils

/**
 * 支付结果操作回调
 */
class PayReceiver(val callback: (PayResultBean) -> Unit) : BroadcastReceiver() {
    val filter = IntentFilter(FILTER)

    companion object {
        const val FILTER = "com.velrarix.core_common.buy.spay_response"
        val intent: Intent
            get() = Intent(FILTER)

        const val KEY_RESPONSE = "key_response"
    }

    override fun onReceive(context: Context?, intent: Intent) {
        val responseBean = intent.getParcelableExtra<PayResultBean>(KEY_RESPONSE)
        LogUtils.i("PayReceiver onReceive $responseBean")
        // An intent without the extra is logged and then dropped.
        responseBean?.let(callback)
    }

}
