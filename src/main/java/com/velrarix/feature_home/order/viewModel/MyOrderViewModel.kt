/*
 * Holds the state of a paged order-list screen: a search text plus five paged lists, chosen by a
 * status string, that repository calls fill or trim. The query and load-more methods pick the list
 * for the status and pass it to the repository. They then store the returned page into a copy of
 * the state. Delete and cancel drop the item from that list in place and post an event. Confirming
 * receipt reloads the list, and buying again opens the cart route after the server call.
 */
package com.velrarix.feature_home.order.viewModel

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.MyOrderItemData

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class MyOrderViewModel @Inject constructor(val repository: HomeRepository
    ): BaseStateViewModel<MyOrderUiState>() {
    override fun createUiState(): MyOrderUiState {
        return MyOrderUiState()
    }

    fun onSearchValueChange(value: String) {
        // Assigns into the current state without calling update; the new text is only used when
        // the next queryOrderList or loadMoreOrderList call reads it.
        getData().searchValue = value
    }

    /**
     * 查询订单列表
     */
    fun queryOrderList(state: String? = null) {
        // Any status other than the four listed, including null, falls back to orderAll, so
        // "refunded" reads and writes orderAll.
        val swipePageDto = when (state) {
            "completed" -> getData().orderCompleted
            "canceled" -> getData().orderCanceled
            "pendingPayment" -> getData().orderWaitPayment
            "shipped" -> getData().orderWaitShipped
            else -> getData().orderAll
        }
        launch {
            // The only difference from the loadMoreOrderList call is passing 1 here instead of 2.
            val dto = repository.queryOrderList(getData().searchValue, state, 1, swipePageDto)
            // This mapping must match the one above so the result is stored back into the list it
            // was read from; getData() is read again after the call, so fields changed meanwhile
            // are kept.
            update(
                when (state) {
                    "completed" -> getData().copy(orderCompleted = dto)
                    "canceled" -> getData().copy(orderCanceled = dto)
                    "pendingPayment" -> getData().copy(orderWaitPayment = dto)
                    "shipped" -> getData().copy(orderWaitShipped = dto)
                    else -> getData().copy(orderAll = dto)
                }
            )
        }
    }

    /**
     * 下一页订单列表
     */
    fun loadMoreOrderList(state: String? = null) {
        val swipePageDto = when (state) {
            "completed" -> getData().orderCompleted
            "canceled" -> getData().orderCanceled
            "pendingPayment" -> getData().orderWaitPayment
            "shipped" -> getData().orderWaitShipped
            else -> getData().orderAll
        }
        launch {
            val dto = repository.queryOrderList(getData().searchValue, state, 2, swipePageDto)
            update(
                when (state) {
                    "completed" -> getData().copy(orderCompleted = dto)
                    "canceled" -> getData().copy(orderCanceled = dto)
                    "pendingPayment" -> getData().copy(orderWaitPayment = dto)
                    "shipped" -> getData().copy(orderWaitShipped = dto)
                    else -> getData().copy(orderAll = dto)
                }
            )
        }
    }

    /**
     * 删除订单
     */
    fun removeOrder(itemData: MyOrderItemData, state: String? = null) {
        launch {
            repository.removeOrder(itemData.orderId)
            removeOrderItem(itemData, state)
        }
    }

    /**
     * 取消订单
     */
    fun cancelOrder(itemData: MyOrderItemData, state: String? = null) {
        launch {
            repository.cancelOrder(itemData.orderId)
            // The local removal runs only if the server call returns without throwing.
            removeOrderItem(itemData, state)
        }
    }

    /**
     * 删除订单子项
     */
    private fun removeOrderItem(itemData: MyOrderItemData, state: String? = null) {
        // Removal is in place on the current list, matched by equals, with no update call; only
        // the list for the given status is trimmed.
        when (state) {
            "completed" -> getData().orderCompleted.list.remove(itemData)
            "canceled" -> getData().orderCanceled.list.remove(itemData)
            "pendingPayment" -> getData().orderWaitPayment.list.remove(itemData)
            "shipped" -> getData().orderWaitShipped.list.remove(itemData)
            else -> getData().orderAll.list.remove(itemData)
        }
        EventBus.getDefault().post("delete")
    }

    /**
     * 确认收货
     */
    fun confirmReceive(itemData: MyOrderItemData, state: String? = null) {
        launch {
            repository.confirmReceive(itemData.orderId)
            ToastUtils.showSuccessToast("收货成功")
            // Reloads the first page of the same status list rather than editing it locally.
            queryOrderList(state)
        }
    }

    /**
     * 再来一单
     */
    fun buyAgain(orderId: String) {
        launch {
            repository.buyAgain(orderId)
            // Navigation happens only after buyAgain completes without throwing.
            ActivityManager.router("/Home/ActivityMyCart")
        }
    }
}
