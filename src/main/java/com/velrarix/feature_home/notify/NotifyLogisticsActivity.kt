/*
 * Shows a screen of notification records from NotifyViewModel, with an empty view when there are
 * none and a swipe list that refreshes, loads more and routes on tap. Tapping an item copies its
 * target value and record id into a shared ClearData state. Some message types then clear the
 * message and route at once, while "pendingPayment" asks the view model for the order status. The
 * status arrives through mOrderStatus, whose single observer maps it to an order detail page,
 * clears the message held in ClearData and routes there with that order id.
 */
package com.velrarix.feature_home.notify

import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.message.model.ClearData
import com.velrarix.feature_home.notify.compositions.NotifyItemNormalAccount
import com.velrarix.feature_home.notify.viewModel.NotifyViewModel

class NotifyLogisticsActivity : BaseComponentActivity() {
    /**
     * Title passed in by the caller; null falls back to the default title in initTitle.
     */
    var titel: String? = null
    val viewModel: NotifyViewModel by viewModels()
    /**
     * Guards the mOrderStatus observer so that recompositions register it only once.
     */
    private var orderStatusObserved = false
    override fun onCreateBefore() {
        super.onCreateBefore()
        // A missing id reads as 0 and is still passed to initData.
        val messageRecordId = intent.getLongExtra("param_id", 0)
        titel = intent.getStringExtra("param_title")
        viewModel.initData(messageRecordId)
    }
    override fun onCreateAfter() {
        super.onCreateAfter()
        viewModel.queryRecordList()
    }
    override fun initTitle(): String {
        return titel ?: "物流消息"
    }
    @Composable
    override fun InitScreen() {
        val logisticsNotifyDTO by viewModel.mNotifyData.observeAsState()
        // Kept across recompositions so the status observer can read the ids of the item tapped
        // last.
        val mClearData = remember { mutableStateOf(ClearData("", "")) }
        // Null data and an empty list both show the empty view, whose click re-queries the first
        // page.
        if (logisticsNotifyDTO == null || logisticsNotifyDTO?.list.isNullOrEmpty()) {
            EmptyCompose(
                painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                text = "暂无数据"
            ) {
                viewModel.queryRecordList()
            }
            // Returning here also delays the status observer until the list has content.
            return
        }
        // Opens the order detail page that matches the queried order status
        if (!orderStatusObserved) {
        orderStatusObserved = true
        viewModel.mOrderStatus.observe(this) { orderDetailResultBean ->
            orderDetailResultBean?.let {
                // Statuses outside this table yield null, so the observer neither clears nor
                // routes.
                val targetPage = when (it.status) {
                    "pendingPayment" -> "/Home/MyOrderDetailWaitPay"
                    "waitingBalancePayment" -> "/Home/MyOrderDetailWaitPay"
                    "pendingShipment" -> "/Home/MyOrderDetailWaitShipped"
                    "shipped" -> "/Home/MyOrderDetailWaitDelivery"
                    "received" -> "/Home/MyOrderDetailComplete"
                    "completed" -> "/Home/MyOrderDetailComplete"
                    "failed" -> "/Home/MyOrderDetailCancel"
                    "canceled" -> "/Home/MyOrderDetailCancel"
                    "close" -> "/Home/MyOrderDetailCancel"
                    else -> null
                }
                targetPage?.let {
                    // Reads the ClearData of the most recently tapped item, since the status
                    // arrives after the tap.
                    clearMessage(mClearData.value)
                    val bundle = Bundle().apply {
                        putString("param_id", mClearData.value.orderId)
                    }
                    ActivityManager.router(it, bundle)
                }
            }
        }
        }
        SwipeLazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = logisticsNotifyDTO!!.refreshState,
            onLoadMore = { viewModel.loadMoreRecordList() },
            onRefresh = { viewModel.queryRecordList() }) {
            items(logisticsNotifyDTO!!.list) { dto ->
                NotifyItemNormalAccount(dto, Modifier.padding(start = 14.dp, end = 14.dp, top = 4.dp), onClick = {
                    mClearData.value.orderId = dto.targetValue
                    mClearData.value.messageId =dto.messageRecordId.toString()
                    when(dto.messageType){
                        "evaluateReminder" ->{
                            clearMessage(mClearData.value)
                            ActivityManager.router("/Home/EvaluationCenter")
                        }
                        "cancelRefundRemind" -> {
                            clearMessage(mClearData.value)
                            val bundle = Bundle().apply {
                                // targetValue must parse as an Int here; a non-numeric value
                                // throws before routing.
                                putInt("afterSaleId", dto.targetValue.toInt())
                            }
                            ActivityManager.router("/Home/OrderRefundSchedule", bundle)
                        }
                        "pendingPayment" -> {
                            // Routing for this type waits for mOrderStatus; message types not
                            // listed in this when do nothing on tap.
                            viewModel.queryOrderStatus(orderId = dto.targetValue)
                        }
                    }

                })
            }
        }
    }
    private fun clearMessage(mClearData: ClearData) {
        Log.e("clearMessage", "messageId=  " + mClearData.messageId)
        // Null or empty message ids skip the clear call, and routing still goes ahead.
        if (mClearData.messageId?.isNotEmpty() == true) {
            viewModel.clearMessage(targetValue = mClearData.messageId)
        }
    }


}
