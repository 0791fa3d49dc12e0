/*
 * Keeps the product detail screen's state in one immutable UI state, which each state change
 * copies and replaces through update(getData().copy(...)). initProduct must run first to seed a
 * partial product, and queryProductDetail then loads the full detail and selects the default SKU.
 * Specification taps build a group-name-to-item map and resolve a SKU once every group has a
 * choice. Cart, quantity and order-price calls use that SKU or fall back to the first SKU. A Timer
 * posts a countdown to cdTime each second until it ends or the view model is cleared.
 */
package com.velrarix.feature_home.product.viewModel

import androidx.lifecycle.MutableLiveData

import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.main.model.EventMsgData
import com.velrarix.feature_home.order.model.PlaceOrderSkuData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.ProductDtlData
import com.velrarix.feature_home.product.model.ProductItemData
import com.velrarix.feature_home.product.model.Sku
import com.velrarix.feature_home.product.model.Specification
import com.velrarix.feature_home.product.model.SpecificationItem

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

import org.greenrobot.eventbus.EventBus


@HiltViewModel
class ProductDetailViewModel @Inject constructor() :
    BaseStateViewModel<ProductDetailUiState>() {

    override val _uiState: MutableStateFlow<ProductDetailUiState> =
        MutableStateFlow(ProductDetailUiState())

    @Inject
    lateinit var repository: HomeRepository //仓库类注入

    /**
     * Remaining countdown time in milliseconds, set with postValue because the TimerTask runs off
     * the main thread.
     */
    val cdTime: MutableLiveData<Long> = MutableLiveData()

    private var timer: Timer?=null

    private var timerTask: TimerTask?=null

    val shareCompleted: MutableLiveData<NetworkResponse<*>> = MutableLiveData()

    fun shareCompleted(targetValue: String, integralActivityType: String) {
        launch {
            shareCompleted.postValue(repository.shareCompleted(targetValue,integralActivityType))
        }
    }

    /**
     * Builds a product from the list item so the image, name and prices can show before the
     * request returns; isNet = false marks this partial data.
     */
    fun initProduct(itemData: ProductItemData) {
        val dtlData = ProductDtlData(
            id = itemData.id,
            productImages = itemData.productImages,
            name = itemData.name,
            price = itemData.price,
            marketPrice = itemData.marketPrice
        )
        update(getData().copy(productDetailData = ProductDetailData(product = dtlData), isNet = false))
    }

    /**
     * Throws synchronously, before any coroutine starts, if initProduct has not been called.
     */
    fun queryProductDetail() {

        val product = getData().productDetailData?.product
            ?: throw NullPointerException("数据未初始化")

        launch {

            val ret = repository.queryProductDetail(product.id)
            //更新UI状态
            update(getData().copy(productDetailData = ret, isNet = true))
            // Runs after the update so its own getData().copy keeps the new detail; its !! on
            // product fails inside the coroutine if the response has no product.
            setDefaultSku(ret)
        }

    }

    fun getSpecificationNames(): List<String> {
        return uiState.value.productDetailData?.product?.specificationItems?.map { it.name }
            ?: listOf()
    }

    /**
     * For a default SKU with item ids [12, 31], the groups Color{12} and Size{31} give the map
     * {Color: item 12, Size: item 31}; if several SKUs are default, the last one stays selected.
     */
    private fun setDefaultSku(productDetailData: ProductDetailData) {
        val product = productDetailData.product!!
        val selectIds = mutableMapOf<String, SpecificationItem>()

        for (item in product.skus.orEmpty()) {
            if (item.isDefault) {
                update(getData().copy(selectSku = item))
                val ids = item.specificationItems.map { it.id }
                for (id in ids) {
                    product.specificationItems?.forEach { it ->
                        it.entries.forEach { itt ->
                            if (itt.id == id) {
                                selectIds[it.name] = itt
                            }
                        }
                    }
                }
                update(getData().copy(selectSku = item, specificationSelectedIds = selectIds))
            }
        }
    }


    /**
     * Replaces the group's earlier choice. With two groups and only Color chosen, the map size is
     * 1, not 2, so selectSku is cleared to null.
     */
    fun onClickSpecificationItem(group: Specification, item: SpecificationItem) {
        var newStatusList = getData().specificationSelectedIds
        newStatusList[group.name] = item

        val specificationItems = getData().productDetailData?.product?.specificationItems ?: return
        var sku: Sku? = null
        if (newStatusList.size == specificationItems.size) {
            sku = getSku(newStatusList)
        }
        update(getData().copy(specificationSelectedIds = newStatusList, selectSku = sku))

    }


    /**
     * Returns the first SKU whose item ids include every chosen id, whatever their order; gives
     * null when no SKU matches or the list is null or empty.
     */
    private fun getSku(selectIds: Map<String, SpecificationItem>): Sku? {

        val skus = getData().productDetailData?.product?.skus
        if (skus?.isNotEmpty() == true) {
            val valueIds = selectIds.values.map { it.id }
            for (sku in skus) {
                val skuSpecificationIds = sku.specificationItems.map { it.id }
                if (skuSpecificationIds.containsAll(valueIds)) {
                    return sku
                }
            }
        }
        return null
    }

    /**
     * Does nothing when no SKU can be resolved; after the request it posts a "cartAdd" event for
     * other subscribers.
     */
    fun addCart() {
        launch {
            val selectSku = getSelectSku()
            if (selectSku == null) return@launch
            repository.addCart(skuId = selectSku.id.toString(), getData().selectCount);
            showSuccessToast("添加购物车成功")
            EventBus.getDefault().post(EventMsgData("cartAdd"))
        }
    }

    /**
     * Clamps the quantity: 0 or no SKU gives 1; with stock 5, a count of 8 shows the stock toast
     * and gives 5; with stock 0 it gives 1.
     */
    fun onChangeQuantity(count: Int) {
        var newCount = count
        val sku = getSelectSku()
        if (count == 0 || sku == null) {
            newCount = 1
        } else {
            if (sku.stock < count) {
                ToastUtils.showShort("商品库存不足")
                newCount = if (sku.stock == 0) 1 else sku.stock
            }
        }
        update(getData().copy(selectCount = newCount))
    }

    private fun getSelectSku(): Sku? {
        // Throws if the detail is not set; an empty SKU list gives null.
        return getData().selectSku ?: getData().productDetailData!!.product?.skus?.firstOrNull()
    }

    /**
     * After the request, only the coupon with the same couponId is marked received in the state.
     */
    fun onClickReceiveCoupon(item: CouponItemData) {
        launch {
            repository.receiveCoupon(item.couponId)
            showSuccessToast("领取成功")
            // The coupon now shows as received
            getData().productDetailData?.let { d ->
                update(getData().copy(productDetailData = d.copy(coupons = d.coupons.map {
                    if (it.couponId == item.couponId) it.copy(receiveStatus = true) else it
                })))
            }
        }
    }

    /** The pay method chosen (WX_PAY, ALIPAY, HUABEI_PAY). */
    fun modifyPayMode(payMode: String) = update(getData().copy(payMode = payMode))

    /** The number of Huabei instalments chosen. */
    fun modifyFenqiNumber(number: Int) = update(getData().copy(fenqiNumber = number))

    fun updateGroupBookingClicked(clicked: Boolean) = update(getData().copy(groupBookingClicked = clicked))

    fun isShowShareDialog(show: Boolean) = update(getData().copy(isShowShareDialog = show))

    /** Prices the chosen sku and quantity (amount, freight, instalment plans). */
    fun queryOrderPrice() {
        // Without a resolvable SKU, no price request is made.
        val sku = getSelectSku() ?: return
        launch {
            val info = repository.queryOrderPrice(listOf(PlaceOrderSkuData(sku.id, getData().selectCount)), null)
            update(getData().copy(pOrderInfo = info))
        }
    }

    /**
     * With endTime 2500 ms ahead, the first tick runs at once and posts 1500, then 500, then -500,
     * which stops the timer.
     */
    fun countDownTime(endTime:Long){

        var time:Long = endTime  - System.currentTimeMillis()

        // Stops any earlier countdown so that two timers never post to cdTime at once.
        cancelTime()

        timer = Timer()

        timerTask = object : TimerTask(){
            override fun run() {
                time -= 1000
                cdTime.postValue(time)
                // the remaining time is rarely a whole number of seconds, so stop once it runs out
                if (time <= 0L){
                    cancelTime()
                }
            }
        }

        // If the end time has already passed, nothing is posted and cdTime keeps its last value.
        if (time > 0) {
            timer?.schedule(timerTask,0,1000)
        } else {
            cancelTime()
        }

    }

    /**
     * The fields are not nulled; a cancelled Timer cannot be scheduled again, so countDownTime
     * creates a new one on each call.
     */
    fun cancelTime() {
        timerTask?.cancel()
        timer?.cancel()
    }

    /**
     * Stops the timer thread when the view model is destroyed.
     */
    override fun onCleared() {
        cancelTime()
        super.onCleared()
    }






}
