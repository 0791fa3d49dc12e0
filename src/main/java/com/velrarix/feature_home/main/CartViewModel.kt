/*
 * Holds the shopping cart screen's state: cart items, the all-selected flag, paged "guess like"
 * recommendations and layout and refresh states, all kept in a CartUiState flow and replaced
 * through update(data.copy(...)). The total price of selected items is published separately
 * through mSelectedPrice. Cart changes call updateTotalPrice afterwards, and most also call
 * updateAllSelectState, so the derived values follow the list. Cart size changes are posted as
 * MsgCartData on the default EventBus. Settlement queries the order price, then routes to the
 * confirm-order screen with the selected items.
 */
package com.velrarix.feature_home.main

import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.network.NetworkErrorHolder
import com.velrarix.core_common.utils.mapItem
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.main.model.MsgCartData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.order.model.PlaceOrderSkuData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus

class CartViewModel @Inject constructor() : BaseStateViewModel<CartUiState>() {

    @Inject
    lateinit var repository: HomeRepository

    override val _uiState: MutableStateFlow<CartUiState> = MutableStateFlow(CartUiState())

    /**
     * Set with postValue, so it can be updated from the IO coroutine that refreshData starts for
     * queryCartList.
     */
    val mSelectedPrice = MutableLiveData<Float>(0f)


    /**
     * Reloads the cart and keeps each item's selection by matching productId against the current
     * list. For example, if old item A was selected and the new list contains A, the new A is
     * selected too. If several old items share a productId, the last one wins.
     */
    internal suspend fun queryCartList() {
        com.example.common_tools.utils.LogUtils.e("queryCartList线程：${Thread.currentThread().name}")
        val items = repository.queryCartList()
        val itemsRaw = items.toMutableStateList()

        for (item in itemsRaw) {
            for (oldItem in data.cartItems) {
                if (oldItem.productId == item.productId) {
                    item.selected = oldItem.selected
                }
            }
        }

        EventBus.getDefault().post(MsgCartData(itemsRaw.size.toString()))
        update(data.copy(cartItems = itemsRaw))

        updateTotalPrice()
        updateAllSelectState()
    }

    /**
     * Writes the toggled copy into the existing list at index, so index must be within
     * data.cartItems.
     */
    fun onClickItemSelected(index: Int, cartItemData: CartItemData) {
        val cartItems = data.cartItems
        cartItems[index] = cartItemData.copy(selected = !cartItemData.selected)
        update(data.copy(cartItems = cartItems))

        updateTotalPrice()
        updateAllSelectState()
    }

    private fun updateAllSelectState() {
        // an empty cart never counts as all selected
        val isAllSelect= data.cartItems.isNotEmpty() && data.cartItems.none { !it.selected }
        update(data.copy(isAllSelect = isAllSelect))
    }

    /**
     * Sums price times quantity over selected items only. For example, a selected item priced 2.5
     * with quantity 3 plus an unselected item gives 7.5. An empty or fully unselected cart gives
     * 0.
     */
    internal fun updateTotalPrice() {
        val checkedPrice = data.cartItems
            .fold(0.00f) { acc, cartItem ->
                if (cartItem.selected) {
                    acc + (cartItem.price.toFloat() * cartItem.quantity)
                } else {
                    acc
                }
            }
        mSelectedPrice.postValue(checkedPrice)
    }

    fun onClickSettlement() {
        launch {
            val selectedList = mutableListOf<CartItemData>()
            for (item in data.cartItems) {
                if (item.selected) {
                    selectedList.add(item)
                }
            }
            // With nothing selected, a toast is shown and no price query or navigation happens.
            if (selectedList.isEmpty()) {
                ToastUtils.showShort("请选择要结算的商品")
                return@launch
            }

            val placeOrder = selectedList.map {
                PlaceOrderData(it.productId, it.name, it.sku, it.quantity)
            }

            // Runs before routing, so if this call throws, the confirm-order screen is not opened.
            queryOrderPrice(placeOrder)

            val bundle = Bundle()
            // The selected items go in as a parcelable ArrayList under "param_confirm_order", and
            // buyType "cart" marks their source.
            bundle.putParcelableArrayList("param_confirm_order", arrayListOf(*placeOrder.toTypedArray()))
            bundle.putString("buyType", "cart")
            ActivityManager.router("/Home/ConfirmOrder", bundle)
        }
    }

    private suspend fun queryOrderPrice(placeList: List<PlaceOrderData>) {
        val chooseList = mutableListOf<PlaceOrderSkuData>()
        for (item in placeList) {
            // Each order line becomes a sku id and count pair for the price query.
            chooseList.add(PlaceOrderSkuData(item.sku.id, item.count))
        }
        repository.queryOrderPrice(chooseList, null)
    }

    fun refreshData() {
        com.example.common_tools.utils.LogUtils.e("refreshData初始线程：${Thread.currentThread().name}")

        launch(
            catchBlock = {
                if (it != null) {
                    // On a failure, the error goes to NetworkErrorHolder, and its callback
                    // switches the layout to the empty state.
                    NetworkErrorHolder.defaultErrorHolder(it) {
                        data.layoutState.showEmpty()
                    }
                }
            },
            finallyBlock = {
                data.refreshState.finishRefresh()
            }) {

            com.example.common_tools.utils.LogUtils.e("refreshData launch线程：${Thread.currentThread().name}")
            data.refreshState.startRefresh()
            val job1 = async(Dispatchers.IO) {
                queryCartList()
            }
            val job2 = async(Dispatchers.IO) {
                queryGuessLike()
            }

            // Content is shown before the jobs finish. The awaits in the log line then hold the
            // coroutine until both jobs complete, so their failures reach catchBlock and
            // finishRefresh runs last.
            data.layoutState.showContent()
            com.example.common_tools.utils.LogUtils.i("加载完成: job1: ${job1.await()} job2:${job2.await()}")
        }
    }

    /**
     * Loads page 1 and resets current to 1. The existing list is mutated in place, and it is
     * cleared and refilled only when the response is non-empty.
     */
    internal suspend fun queryGuessLike() {
        val list = repository.queryGuessLike(1, 10)
        val guess = data.guessLike
        val glist = guess.list as MutableList
        if (list.isNotEmpty()) {
            glist.clear()
            glist.addAll(list)
        }

        update(data.copy(guessLike = guess.copy(current = 1, list = glist)))
    }

    fun onLoadMore() {
        launch(finallyBlock = {
            data.refreshState.finishLoadMore(data.guessLike.current * 10 == data.guessLike.list.size)
        }) {
            val guessLike = data.guessLike
            // A current value of 0 jumps straight to page 2, and any other value moves to the next
            // page. For example, current 1 loads page 2.
            val current = if (guessLike.current + 1 == 1) 2 else guessLike.current + 1

            val list = repository.queryGuessLike(current, 10)
            val glist = guessLike.list as MutableList
            if (list.isNotEmpty()) {
                glist.addAll(list)
            }
            update(data.copy(guessLike = guessLike.copy(current = current, list = glist)))
        }
    }

    /**
     * Clears the cart on the server, then empties the local list. The all-selected flag becomes
     * false, because an empty cart never counts as all selected.
     */
    fun clearCart() {
        launch {
            repository.cartClear()
            showSuccessToast("清空成功")
            EventBus.getDefault().post(MsgCartData("0"))
            update(data.copy(cartItems = mutableStateListOf()))
            updateTotalPrice()
            updateAllSelectState()
        }
    }

    fun onClickCollect(itemData: CartItemData) {
        launch {
            if (itemData.isCollect) {
                showSuccessToast("当前商品已收藏")
            } else {
                repository.collectProduct(itemData.productId)
                showSuccessToast("商品收藏成功")
            }

            // Reloads the cart after either branch, so the item's collect state comes from the
            // repository.
            queryCartList()
        }
    }

    fun onClickDelete(itemData: CartItemData) {
        launch {
            // Deletes on the server by skuId first. Locally, the first item equal to itemData is
            // removed.
            repository.removeCartItem(itemData.skuId)
            data.cartItems.remove(itemData)

            EventBus.getDefault().post(MsgCartData(data.cartItems.size.toString()))
            update(data.copy(cartItems = data.cartItems))
            updateTotalPrice()
            updateAllSelectState()
        }
    }

    /**
     * A count of 0 is clamped to 1, and a count above stock is clamped to stock. Neither clamp
     * calls the server. Otherwise the server gets a step of -1 for "subtract" and +1 for anything
     * else. The all-selected flag is not recomputed here, because selection does not change.
     */
    fun onQuantityChange(item: CartItemData, count: Int, algorithmType: String) {
        launch {
            //数量不能小于1
            val nCount = if (count == 0) {
                ToastUtils.showShort("商品数量不能少于1")
                1
            } else {
                if (item.stock < count) {
                    ToastUtils.showShort("商品库存不足")
                    item.stock
                } else {
                    val number = if (algorithmType == "subtract") -1 else 1
                    repository.updateCartItemQuantity(item.skuId.toString(), number, algorithmType)
                    count
                }
            }

            val itemList = data.cartItems.mapItem({ it == item }, item.copy(quantity = nCount))
            update(data.copy(cartItems = itemList.toMutableStateList()))
            updateTotalPrice()
        }
    }

    /**
     * Flips every item to the opposite of the current all-selected flag, so a partly selected cart
     * becomes fully selected.
     */
    fun onClickAllSelect() {
        if (data.cartItems.isEmpty()){
            return
        }
        val array = data.cartItems.toMutableList()
        val allSelect = data.isAllSelect
        for ((index, item) in array.withIndex()) {
            array[index] = item.copy(selected = !allSelect)
        }
        update(data.copy(cartItems = array.toMutableStateList(), isAllSelect = !allSelect))
        updateTotalPrice()
    }
}
