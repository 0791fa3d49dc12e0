/*
 * Holds the shopping cart screen's state: cart items with their selection flags, an all-selected
 * flag and a paged "guess you like" list, all stored in MyCartUiState through update. The selected
 * total is published separately through mSelectedPrice. refreshData loads the cart and the
 * recommendations in parallel. Each change to the items is followed by updateTotalPrice and
 * usually updateAllSelectState, which must run after update because both read data. Settlement
 * gathers the selected items, requests pre-order pricing, then routes to the confirm-order screen
 * with those items in a Bundle.
 */
package com.velrarix.feature_home.main

import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.network.NetworkErrorHolder
import com.velrarix.core_common.utils.mapItem
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.order.model.PlaceOrderSkuData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

class MyCartViewModel @Inject constructor() : BaseStateViewModel<MyCartUiState>() {

    override val _uiState: MutableStateFlow<MyCartUiState> = MutableStateFlow(MyCartUiState())

    @Inject
    lateinit var repository: HomeRepository

    /**
     * Sum of price times quantity over the selected items, starting at 0; postValue lets it be set
     * from queryCartList, which runs on Dispatchers.IO.
     */
    val mSelectedPrice = MutableLiveData(0f)

    private suspend fun queryCartList() {
        val cartItems = repository.queryCartList()
        // 按商品 id 保留之前的选中状态
        val newList = cartItems.toMutableStateList()
        // Selection is carried over by matching productId against the previous list, so a reload
        // keeps the user's checks; if the old list holds the same productId twice, the last match
        // wins.
        newList.forEach { itemData ->
            data.cartItems.forEach {
                if (it.productId == itemData.productId) {
                    itemData.selected = it.selected
                }
            }
        }
        // The new list must be stored before the total and the all-select flag are recomputed,
        // since both read data.
        update(data.copy(cartItems = newList))
        updateTotalPrice()
        updateAllSelectState()
    }

    fun onClickItemSelected(index: Int, cartItemData: CartItemData) {
        val newList = data.cartItems
        // Toggles the item by replacing the element at index with a copy; index must be valid for
        // data.cartItems.
        newList[index] = cartItemData.copy(selected = !cartItemData.selected)
        update(data.copy(cartItems = newList))
        updateTotalPrice()
        updateAllSelectState()
    }

    private fun updateAllSelectState() {
        // An empty cart counts as not all selected, because all on an empty list would return
        // true.
        val isAllSelect = data.cartItems.isNotEmpty() && data.cartItems.all { it.selected }
        update(data.copy(isAllSelect = isAllSelect))
    }

    private fun updateTotalPrice() {
        var totalPrice = 0f
        data.cartItems.forEach {
            if (it.selected) {
                // For example, a selected item with price 12.5 and quantity 2 adds 25.0.
                totalPrice += it.price.toFloat() * it.quantity
            }
        }
        mSelectedPrice.postValue(totalPrice)
    }

    /**
     * Only selected items go to the order; with none selected it shows a toast and returns before
     * any network call or routing.
     */
    fun onClickSettlement(){
        launch(
            tryBlock = {
                val placeOrderList = arrayListOf<CartItemData>()
                data.cartItems.forEach {
                    if(it.selected){
                        placeOrderList.add(it)
                    }
                }

                if(placeOrderList.isEmpty()){
                    ToastUtils.showShort("请选择要结算的商品")
                    return@launch
                }

                val placeOrderData = arrayListOf<PlaceOrderData>()
                placeOrderList.forEach {
                    // The pricing query is awaited before routing, so if it throws, the
                    // confirm-order screen is not opened.
                    placeOrderData.add(
                        PlaceOrderData(
                            it.productId,
                            it.name,
                            it.sku,
                            it.quantity
                        )
                    )
                }

                queryOrderPrice(placeOrderList = placeOrderData)

                val bundle = Bundle()
                bundle.putParcelableArrayList("param_confirm_order",placeOrderData)
                bundle.putString("buyType","cart")
                ActivityManager.router("/Home/ConfirmOrder",bundle)
            }
        )
    }

    /**
     * 根据订单商品数据，获取预下单价格
     */
    private suspend fun queryOrderPrice(placeOrderList: List<PlaceOrderData>){
        // Each order line becomes a sku id and quantity pair, and the request is sent without a
        // coupon.
        val skuInfo = arrayListOf<PlaceOrderSkuData>()
        placeOrderList.forEach {
            skuInfo.add(
                PlaceOrderSkuData(
                    sku = it.sku.id,
                    qty = it.count
                )
            )
        }
        repository.queryOrderPrice(list = skuInfo, coupon = null)
    }

    /**
     * Both loads start concurrently on IO. The awaits inside the log string rethrow a failure from
     * either job, which reaches catchBlock, where the error handler may switch the layout to
     * empty. finallyBlock ends the refresh indicator on success or failure.
     */
    fun refreshData() {
        LogUtils.e("refreshData初始线程：${Thread.currentThread().name}")
        launch(
            catchBlock = {
                if (it != null) {
                    NetworkErrorHolder.defaultErrorHolder(it){
                        data.layoutState.showEmpty()
                    }
                }
            },
            finallyBlock = {
                data.refreshState.finishRefresh()
            },
            tryBlock = {
                LogUtils.e("refreshData launch线程：${Thread.currentThread().name}")
                data.refreshState.startRefresh()
                val job1 = async(Dispatchers.IO) { queryCartList() }
                val job2 = async(Dispatchers.IO) { queryGuessLike() }
                data.layoutState.showContent()
                LogUtils.i("加载完成: job1: ${job1.await()} job2:${job2.await()}")
            }
        )
    }

    private suspend fun queryGuessLike(){
        val guessData = repository.queryGuessLike(current = 1, size = 10)
        val oldGuess = data.guessLike
        // The existing list is cast and changed in place. An empty response keeps the old items,
        // and the page counter is reset to 1.
        val list = oldGuess.list as MutableList
        if(guessData.isNotEmpty()){
            list.clear()
            list.addAll(guessData)
        }
        update(data.copy(guessLike = oldGuess.copy(current = 1, list = list)))
    }

    /**
     * Requests page current + 1 and appends it, advancing current only if the request succeeds.
     * finishLoadMore gets true when every page so far was full: current 3 with 30 items gives
     * true, and 27 items gives false.
     */
    fun onLoadMore(){
        launch(
            tryBlock = {
                val oldGuess = data.guessLike
                val guessData = repository.queryGuessLike(current = oldGuess.current + 1, size = 10)
                val list = oldGuess.list as MutableList
                if(guessData.isNotEmpty()){
                    list.addAll(guessData)
                }
                update(data.copy(guessLike = oldGuess.copy(current = oldGuess.current + 1, list = list)))
            },
            finallyBlock = {
                // 更新加载更多状态
                data.refreshState.finishLoadMore(data.guessLike.current * 10 == data.guessLike.list.size)
            }
        )
    }

    /**
     * 清空购物车
     */
    fun clearCart() {
        // The local list is emptied only after the server clear returns, so the total drops to 0
        // and all-select to false.
        launch(
            tryBlock = {
                repository.cartClear()
                showSuccessToast("清空成功")
                update(data.copy(cartItems = mutableStateListOf()))
                updateTotalPrice()
                updateAllSelectState()
            }
        )
    }

    /**
     * An item already marked as collected skips the repository call. Either way the cart is
     * reloaded so the collect flags refresh, while selection is kept by productId.
     */
    fun onClickCollect(itemData: CartItemData) {
        launch(
            tryBlock = {
                if (itemData.isCollect) {
                    showSuccessToast("当前商品已收藏")
                } else {
                    repository.collectProduct(itemData.productId)
                    showSuccessToast("商品收藏成功")
                }
                queryCartList()
            }
        )
    }

    /**
     * The server removal comes first. The local item is then removed by equality, and the total
     * and all-select flag are recomputed.
     */
    fun onClickDelete(itemData: CartItemData) {
        launch(
            tryBlock = {
                repository.removeCartItem(skuId = itemData.skuId)
                data.cartItems.remove(itemData)
                update(data.copy(cartItems = data.cartItems))
                updateTotalPrice()
                updateAllSelectState()
            }
        )
    }

    /**
     * 修改商品数量
     */
    fun onQuantityChange(item: CartItemData, count: Int, algorithmType: String) {
        // A count of 0 is clamped to 1, and a count above stock is clamped to stock; for example,
        // stock 5 and count 6 give 5. In both clamped cases the server is not called. Otherwise
        // one step of +1 or −1 is sent, depending on whether algorithmType is "subtract".
        launch(
            tryBlock = {
                var newCount = count
                if (count == 0) {
                    ToastUtils.showShort("商品数量不能少于1")
                    newCount = 1
                } else if (item.stock < count) {
                    ToastUtils.showShort("商品库存不足")
                    newCount = item.stock
                } else {
                    val quantity = if (algorithmType == "subtract") -1 else 1
                    repository.updateCartItemQuantity(
                        item.skuId.toString(),
                        quantity,
                        algorithmType = algorithmType
                    )
                }
                val mappedItems = data.cartItems.mapItem(
                    predicate = { it == item },
                    newItem = item.copy(quantity = newCount),
                )
                update(data.copy(cartItems = mappedItems.toMutableStateList()))
                updateTotalPrice()
            }
        )
    }

    /**
     * Flips every item to the opposite of the current flag; for example, 2 of 3 selected means
     * isAllSelect is false, so all 3 become selected. An empty cart is ignored.
     */
    fun onClickAllSelect() {
        if (data.cartItems.isEmpty()) return
        val mutableList = data.cartItems.toMutableList()
        val isAllSelect = data.isAllSelect
        mutableList.forEachIndexed { index, cartItemData ->
            mutableList[index] = cartItemData.copy(selected = !isAllSelect)
        }
        val newList = mutableList.toMutableStateList()
        update(data.copy(cartItems = newList, isAllSelect = !isAllSelect))
        updateTotalPrice()
    }

}
