/*
 * Backs a group-booking purchase screen. It keeps a GroupBookingSucState in a state flow and
 * re-quotes the order price from the repository whenever the SKU, quantity or coupon changes.
 * payCommit creates the order and hands the response to WeChat or Alipay, and the payment callback
 * routes to an order-detail page or checks whether the group has ended. refreshData loads the
 * group order detail and the guess-like list together, and a Timer posts the remaining
 * milliseconds of a countdown to cdTime. queryProductDetail reads its productId from the loaded
 * group detail, so it needs refreshData (or queryGrougBookingIsEndOfGroup) to have run first.
 */
package com.velrarix.feature_home.product.viewModel

import android.os.Bundle
import androidx.core.app.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.base.BaseStateViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.PayManager
import com.velrarix.core_common.manager.ShareManager
import com.velrarix.core_common.pay.AlipayDto
import com.velrarix.core_common.pay.PayResultBean
import com.velrarix.core_common.pay.WxPayDto
import com.velrarix.feature_home.coupon.CouponItemData
import com.velrarix.feature_home.network.HomeRepository
import com.velrarix.feature_home.order.model.CreateOrderData
import com.velrarix.feature_home.order.model.PlaceOrderSkuData
import com.velrarix.feature_home.product.model.ProductDetailData
import com.velrarix.feature_home.product.model.ProductDtlData
import com.velrarix.feature_home.product.model.Sku
import com.velrarix.feature_home.product.model.Specification
import com.velrarix.feature_home.product.model.SpecificationItem
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.greenrobot.eventbus.EventBus

class GroupBookingSucViewModel @Inject constructor() :
    BaseStateViewModel<GroupBookingSucState>() {

    /**
     * Field-injected, so it is set only after construction; every network call here reads it, and
     * reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: HomeRepository

    override val _uiState: MutableStateFlow<GroupBookingSucState> =
        MutableStateFlow(GroupBookingSucState())

    /**
     * Held so cancelTime can stop the countdown; countDownTime assigns a fresh Timer on every call
     * because a cancelled Timer cannot be scheduled again.
     */
    private var timer: Timer? = null

    private var timerTask: TimerTask? = null

    /**
     * Remaining countdown in milliseconds, posted with postValue because it is written from the
     * Timer's background thread.
     */
    val cdTime = MutableLiveData<Long>()

    //点击商品规格
    fun onClickSpecificationItem(group: Specification, item: SpecificationItem) {
        // The map is keyed by specification name, so picking another value in the same group
        // replaces the earlier pick; it is mutated in place before being copied into the state.
        val specificationSelectedIds = getData().specificationSelectedIds
        specificationSelectedIds[group.name] = item
        //判断是否满足sku属性
        val productDetailData = getData().productDetailData
        productDetailData?.let {
            val product = productDetailData.product
            product.specificationItems?.let {
                var sku: Sku? = null
                // A SKU is resolved only when every specification group has a pick; otherwise sku
                // stays null and selectSku is cleared. Example: groups colour and size with only
                // colour chosen gives 1 vs 2, so selectSku becomes null.
                if (specificationSelectedIds.size == product.specificationItems.size) {
                    sku = getSku(specificationSelectedIds)
                }
                // Joins the chosen values in map order, each followed by a space, giving text such
                // as "Red XL ".
                val sb = StringBuilder()
                for (e in specificationSelectedIds.values) {
                    sb.append(e.value).append(" ")
                }
                // After this update queryOrderPrice returns at once if selectSku is null, so an
                // incomplete selection keeps the previous quote.
                update(
                    getData().copy(
                        selectSku = sku,
                        selectSpecificationValue = sb.toString(),
                        specificationSelectedIds = specificationSelectedIds
                    )
                )
                //重新计算订单价格
                queryOrderPrice()
            }
        }
    }

    /**
     * Returns the first SKU whose item ids contain all chosen ids, so the order of skus decides
     * between several matches; with no SKUs it returns null.
     */
    private fun getSku(selectIds: MutableMap<String, SpecificationItem>): Sku? {
        val data = getData().productDetailData
        val skus = data?.product?.skus
        if (skus.isNullOrEmpty()) return null
        // Example: chosen ids [3, 7] match a SKU with items [3, 7] but not one with [3, 8].
        val collect = selectIds.values.map { item -> item.id }
        skus.forEach { sku ->
            val ids = sku.specificationItems.map { item -> item.id }
            if (ids.containsAll(collect)) return sku
        }
        return null
    }

    /**
     * Clamps the typed quantity: 0 or no SKU gives 1; above stock gives the stock, or 1 when stock
     * is 0, with a toast. Example: stock 5 and count 8 store 5.
     */
    fun onChangeQuantity(count: Int) {
        // Uses the selected SKU or else the first product SKU, but only selectCount is written
        // back, never the SKU.
        val s = getSelectSku()
        var c: Int = count
        if (count == 0 || s == null) {
            c = 1
        } else {
            s.let {
                if (it.stock < count) {
                    ToastUtils.showShort("商品库存不足")
                    c = if (it.stock == 0) {
                        1
                    } else {
                        s.stock
                    }
                }
            }
        }
        update(getData().copy(selectCount = c))
        queryOrderPrice()
    }

    //添加购买商品数量，
    fun modifySelectCount(value: Int) {
        //防止点击跃(负 0)
        if (getData().selectCount + value <= 0) {
            // Rejects any step that would bring the count to 0 or below, e.g. count 1 with value
            // -1.
            return
        }
        //防止超过库存
        val sku = getData().selectSku
        // With no selected SKU the stock counts as 0, so every change, even a decrease, fails this
        // check. Example: count 2 and value -1 gives 0 < 1 and shows the toast.
        val stock = sku?.stock ?: 0
        if (stock < getData().selectCount + value) {
            ToastUtils.showShort("商品库存不足")
            return
        }
        update(getData().copy(selectCount = getData().selectCount + value))
        queryOrderPrice()
    }

    /**
     * Called only by onChangeQuantity.
     */
    private fun getSelectSku(): Sku? {
        val sku = getData().selectSku
        return if (sku == null) {
            // This needs productDetailData to be loaded, and then falls back to the first SKU, if any.
            val skus = getData().productDetailData!!.product.skus
            skus?.firstOrNull()
        } else {
            sku
        }
    }

    /**
     * payCommit only recognises "WX_PAY" and "ALIPAY"; with any other value the order is still
     * created but no payment starts.
     */
    fun modifyPayMode(value: String) {
        update(getData().copy(payMode = value))
    }

    //结算
    fun payCommit(context: ComponentActivity) {
        launch {
            // Checks run in order (quote and SKU, then stock, then address), and each stops before
            // any order is created.
            if (getData().pOrderInfo == null || getData().selectSku == null) {
                showFailToast("库存不足或下单信息获取失败，请重试!")
                return@launch
            }
            val sku = getData().selectSku
            var stock = sku?.stock ?: 0
            if (stock < getData().selectCount) {
                ToastUtils.showShort("商品库存不足")
                return@launch
            }
            if (getData().mAddress == null) {
                showFailToast("请填写订单收货地址")
                return@launch
            }
            //创建订单
            val orderData = CreateOrderData(
                getData().selectSku?.id.toString(),
                getData().mAddress?.id ?: 0,
                getData().selectCount
            )
            orderData.couponCode = getData().couponCode
            orderData.paymentMethod = getData().payMode
            // The referee is set only for a non-empty share id.
            val shareDistributionId = ShareManager.shareDistributionId
            if (shareDistributionId?.isNotEmpty() == true) {
                orderData.refereeId = ShareManager.shareDistributionId
            }
            // Falls back to an empty string when there is no group bean or no partSn;
            // queryOrderPrice derives it the same way.
            var partSn = ""
            getData().mGroupBookingSucBean?.let {
                partSn = it.partSn ?: ""
            }
            // The response is a string map; each pay channel reads its own keys, and a missing key
            // becomes "".
            val map = repository.groupBookingCreateOrder(orderData, partSn = partSn)
            // Code 0 is treated as success and 1 or 2 as unpaid; any other code leaves the screen
            // as it is.
            val payResultCallback: (PayResultBean) -> Unit = { data ->
                LogUtils.i("支付结果：payCommit $data")
                when (data.code) {
                    0 -> {
                        // Compares against the string "3"; the group-end check uses the orderId
                        // from the create-order response, not from the payment result.
                        if (getData().productDetailData?.product?.people == "3") {
                            //查询拼团是否结束
                            val orderId = map.get("orderId")
                            queryGrougBookingIsEndOfGroup(orderId ?: "")
                        } else {
                            //进入订单详情页-待收货
                            jump("/Home/MyOrderDetailWaitShipped", data.orderId)
                            finish.postValue(true)
                        }
                    }
                    // Only this branch posts the result on EventBus; the success branches do not.
                    1, 2 -> {
                        //进入订单详情页-待付款
                        jump("/Home/MyOrderDetailWaitPay", data.orderId)
                        finish.postValue(true)

                        //发送支付结果的EventBus
                        EventBus.getDefault().post(data);
                    }
                }
            }
            if (getData().payMode == "WX_PAY") {
                val wxPay = WxPayDto(
                    map["appid"] ?: "",
                    map["noncestr"] ?: "",
                    map["orderId"] ?: "",
                    map["packageValue"] ?: "",
                    map["partnerid"] ?: "",
                    map["prepayid"] ?: "",
                    map["sign"] ?: "",
                    map["timestamp"] ?: "",
                )
                PayManager.payWeixin(
                    context,
                    wxPay,
                    payResultCallback
                )
            } else if (getData().payMode == "ALIPAY") {
                //ali支付
                val aliPay = AlipayDto(
                    map["msg"] ?: "",
                    map["code"] ?: "",
                    map["data"] ?: "",
                    map["orderId"] ?: "",
                )
                PayManager.payAlipay(
                    context,
                    aliPay,
                    payResultCallback
                )
            }
        }
    }

    /**
     * If the group has ended it opens the wait-shipped detail and finishes the screen; otherwise
     * it sets acType to 1 and reloads the group detail for this order.
     */
    fun queryGrougBookingIsEndOfGroup(orderId: String) {
        launch {
            val grougBookingIsEndOfGroup = repository.queryGrougBookingIsEndOfGroup(orderId)
            if (grougBookingIsEndOfGroup) {//拼团结束 跳转至订单详情-待收货
                jump("/Home/MyOrderDetailWaitShipped", orderId)
                finish.postValue(true)
            } else {//拼团未结束 刷新拼团详情
                updateActivityType(1)
                queryGrougBookingOrderDetail(orderId)
            }
        }
    }

    /**
     * 路由跳转
     */
    fun jump(route: String, orderId: String) {
        val bundle = Bundle()
        // The order id travels under the "param_id" key for both detail routes.
        bundle.putString("param_id", orderId)
        ActivityManager.router(
            route,
            bundle
        )
    }

    /**
     * lastTime is computed once, and each tick subtracts 1000 before posting, starting at once.
     * Example: endTime 2500 ms ahead posts 1500, 500 and -500, then cancels, so the last posted
     * value can be negative.
     */
    fun countDownTime(endTime: Long) {
        timer = Timer()
        //结束的毫秒数-当前系统毫秒数=还剩的毫秒数
        var lastTime = endTime - System.currentTimeMillis()
        //使用timer的延时方法，进行计时器
        timerTask = object : TimerTask() {
            override fun run() {
                lastTime -= 1000;
                cdTime.postValue(lastTime);
                if (lastTime <= 0L) {
                    cancelTime()
                }
            }
        }
        // When the end time has already passed nothing is scheduled and cdTime gets no value.
        if (lastTime > 0) {
            //开始执行定时
            timer?.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Also runs on the Timer thread when the countdown reaches zero.
     */
    fun cancelTime() {
        //取消定时任务
        timerTask?.cancel()
        timer?.cancel()
    }

    fun onClickCoupon(itemData: CouponItemData) {
        // A null coupon code is stored as "".
        update(
            getData().copy(
                couponCode = itemData.couponCode ?: "",
                couponName = itemData.couponName
            )
        )
        //重新计算订单价格
        queryOrderPrice()
    }

    //商品详情
    fun queryProductDetail() {
        launch {
            // Falls back to "" when the group detail has not been loaded yet.
            val productId = getData().mGroupBookingSucBean?.productId ?: ""
            val data = repository.queryProductDetail(productId)
            update(getData().copy(productDetailData = data))
            //设置sku
            setDefaultSku(data)
            //计算订单价格
            queryOrderPrice()
        }
    }

    //选中默认sku
    private fun setDefaultSku(productDetailData: ProductDetailData) {
        // Every SKU flagged isDefault is applied in turn, so with several defaults the last one
        // wins. Its item ids are matched across all specification groups to rebuild the selection
        // map and the display text.
        val product: ProductDtlData = productDetailData.product
        val map = mutableMapOf<String, SpecificationItem>()
        var sku: Sku
        val skus = product.skus
        if (skus != null) {
            for (skuData in skus) {
                if (skuData.isDefault) {
                    val sb = StringBuilder()
                    sku = skuData
                    // Sets the SKU first; the fuller update below then adds the text and the
                    // selection map.
                    update(getData().copy(selectSku = sku))
                    val map1 = skuData.specificationItems
                    for (itemData in map1.map { item -> item.id }) {
                        product.specificationItems?.let {
                            for (specification in product.specificationItems) {
                                for (item in specification.entries) {
                                    if (item.id == itemData) {
                                        map[specification.name] = item
                                        sb.append(item.value).append(" ")
                                    }
                                }
                            }
                        }
                    }
                    update(
                        getData().copy(
                            selectSku = sku,
                            selectSpecificationValue = sb.toString(),
                            specificationSelectedIds = map
                        )
                    )
                }
            }
        }
    }

    //计算订单金额
    fun queryOrderPrice() {
        launch {
            // Without a selected SKU there is nothing to quote, so the previous pOrderInfo stays.
            val selectSku = getData().selectSku ?: return@launch
            val couponCode = getData().couponCode
            val ff = ArrayList<PlaceOrderSkuData>()
            ff.add(PlaceOrderSkuData(sku = selectSku.id, qty = getData().selectCount))
            var partSn = ""
            getData().mGroupBookingSucBean?.let {
                partSn = it.partSn ?: ""
            }
            val data = repository.queryGrougBookingOrderPrice(
                selectSku.id.toString(),
                getData().selectCount.toString(),
                couponCode,
                partSn
            )
            // mAmountPayable always mirrors the latest quote's amount.
            update(
                getData().copy(
                    pOrderInfo = data,
                    mAmountPayable = data.amount
                )
            )
            val receiver = data.receiver
            // A receiver in the quote fills mAddress only when no address is set yet. Otherwise
            // the current address is kept.
            if (receiver != null && getData().mAddress == null) {
                val addressData = ShippingAddressData(
                    id = receiver.receiverId,
                    consignee = receiver.consignee,
                    phone = receiver.phone,
                    areaName = receiver.areaName,
                    address = receiver.address,
                    isDefault = receiver.isDefault
                )
                update(getData().copy(mAddress = addressData))
            }

        }
    }

    //选择地址项
    fun onSelectAddress(data: ShippingAddressData?) {
        update(getData().copy(mAddress = data))
    }

    //更新组团攻略状态
    fun updateStrategyState(strategyState: Boolean) {
        update(getData().copy(isClickedStrategy = strategyState))
    }

    //更新ActivityType
    fun updateProductItemDataActivityType(index: Int, activityType: String?) {
        // The index must lie inside the current list or the write throws.
        val list = getData().guessLike.list.toMutableList()
        list[index] = list[index].copy(activityType = activityType)
        update(getData().copy(guessLike = getData().guessLike.copy(list = list)))
    }

    //更新ActivityDetailType
    fun updateActivityType(acType: Int) {
        update(getData().copy(acType = acType))
    }


    //刷新
    fun refreshData(mOrderId: String) {
        LogUtils.e("refreshData初始线程：${Thread.currentThread().name}")
        // Detail and guess-like loads run at once on Dispatchers.IO; the empty catch swallows
        // errors, and finallyBlock always ends the refresh indicator.
        launch(
            tryBlock = {
                LogUtils.e("refreshData launch线程：${Thread.currentThread().name}")
                getData().refreshState.startRefresh()
                val job1 = async(Dispatchers.IO) {
                    queryGrougBookingOrderDetail(mOrderId)
                }
                val job2 = async(Dispatchers.IO) {
                    queryGuessLike()
                }
                LogUtils.i("加载完成: job1: ${job1.await()} job2:${job2.await()}")
            },
            catchBlock = {
            },
            finallyBlock = {
                getData().refreshState.finishRefresh()
            }
        )
    }

    /**
     * 拼团订单详情
     */
    private suspend fun queryGrougBookingOrderDetail(mOrderId: String) {
        val data = repository.queryGrougBookingOrderDetail(mOrderId)
        // Updates through _uiState directly because it runs on the IO dispatcher inside
        // refreshData.
        _uiState.update { it.copy(mGroupBookingSucBean = data) }
    }

    /**
     * 猜你喜欢
     */
    private suspend fun queryGuessLike() {
        // Always reloads page 1 with 10 items; an empty result keeps the old list.
        val data = repository.queryGuessLike(current = 1, size = 10)
        val pageData = getData().guessLike
        // The cast list is mutated in place, so the new state shares that list object with the old
        // one.
        val list = pageData.list as MutableList
        if (data.isNotEmpty()) {
            list.clear()
            list.addAll(data)
        }
        _uiState.update { it.copy(guessLike = pageData.copy(current = 1, list = list)) }
    }

    //加载更多
    fun onLoadMore() {
        // The page number is increased even when the page comes back empty. The finish flag is
        // true only when the list holds exactly current × 10 items; for example, page 2 with 20
        // items gives true and 15 gives false.
        launch(
            tryBlock = {
                val pageData = getData().guessLike
                val data = repository.queryGuessLike(current = pageData.current + 1, size = 10)
                val list = pageData.list as MutableList
                if (data.isNotEmpty()) {
                    list.addAll(data)
                }
                update(
                    getData().copy(
                        guessLike = pageData.copy(
                            current = pageData.current + 1,
                            list = list
                        )
                    )
                )
            },
            finallyBlock = {
                getData().refreshState.finishLoadMore(getData().guessLike.current * 10 == getData().guessLike.list.size)
            }
        )

    }

}
