/*
 * Loads one order's detail into the UI state and runs per-order actions through the repository
 * inside launch coroutines. queryOrderDetail fetches the detail, derives a shipping address from
 * it for the addressData LiveData, then stores the detail in the state flow. The other methods
 * each send one repository call; some then route to another screen, post finish, show a toast or
 * broadcast an event.
 */
package com.velrarix.feature_home.order.viewModel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.main.model.EventMsgData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus

class MyOrderDetailViewModel @Inject constructor(val repository: HomeRepository) : BaseStateViewModel<MyOrderDtlUiState>() {
    override val _uiState = MutableStateFlow(MyOrderDtlUiState())

    fun queryOrderDetail(orderId: String) {
        launch {
            val orderDetail = repository.queryOrderDetail(orderId)
            // The address is posted before the state update, from the same fetched detail.
            getShippingAds(orderDetail)
            update(data.copy(orderDetail = orderDetail))
        }
    }

    val addressData = MutableLiveData<ShippingAddressData>()
    companion object {
        private const val TAG = "MyOrderDetailViewModel"
    }

    fun getShippingAds(orderDetail: OrderDetailData) {
        // When orders is null, nothing is posted and addressData keeps its previous value.
        orderDetail.orders?.apply {
            updateAddress(ShippingAddressData(0, 0, consignee, phone, areaName, address, false))
        }
    }

    fun updateAddress(adData: ShippingAddressData) {
        // postValue allows calls from any thread; if several posts occur before delivery,
        // observers get only the latest.
        addressData.postValue(adData)
    }

    fun removeOrder(orderId: String) {
        launch {
            repository.removeOrder(orderId)
        }
    }

    fun cancelOrder(orderId: String) {
        launch {
            repository.cancelOrder(orderId)
        }
    }

    fun confirmReceive(orderId: String) {
        launch {
            repository.confirmReceive(orderId)
            // The completion screen receives the order id under "param_id", and finish is posted
            // only after routing.
            ActivityManager.router("/Home/MyOrderDetailComplete", Bundle().apply {
                putString("param_id", orderId)
            })
            finish.postValue(true)
        }
    }

    fun buyAgain(orderId: String) {
        launch {
            repository.buyAgain(orderId)
            // The cart opens only after buyAgain returns.
            ActivityManager.router("/Home/ActivityMyCart")
        }
    }

    fun addCart(skuId: String) {
        launch {
            // Quantity is always 1 here.
            repository.addCart(skuId, 1)
            showSuccessToast("添加购物车成功")
            // Other EventBus subscribers learn of the added item through the "cartAdd" message.
            EventBus.getDefault().post(EventMsgData("cartAdd"))
        }
    }
}
