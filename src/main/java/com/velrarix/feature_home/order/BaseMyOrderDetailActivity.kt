/*
 * Reads the order id from the intent in onCreateBefore, and initData asks MyOrderDetailViewModel
 * for that order. InitScreen collects the view model's uiState and address LiveData and builds a
 * Scaffold only once orderDetail is present. Its top bar stacks the action bar, topMsg and the
 * group-booking block, and its bottom bar comes from the subclass. ProductCompose and
 * OrderInfoCompose are shared pieces, and ProductCompose calls the subclass hook for each product.
 * confirmDeleteOrder asks before deleting.
 */
package com.velrarix.feature_home.order

import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.dialog.NormalCenterDialog
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.DetailOrderInfo
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.order.model.OrderDetailData
import com.velrarix.feature_home.order.viewModel.MyOrderDetailViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

/**
 * The order detail screen that each order state's page extends: it loads the order named by the
 * "param_id" extra and draws the address, the products and the order info; each state's page
 * draws its own address block and bottom bar.
 */
@AndroidEntryPoint
abstract class BaseMyOrderDetailActivity : Hilt_BaseMyOrderDetailActivity() {
    /**
     * Activity-scoped; the same instance is handed to BottomCompose, so the bottom bar acts on
     * this screen's state.
     */
    val viewModel: MyOrderDetailViewModel by viewModels()

    /**
     * Empty when the extra is missing, and that empty id is still passed to queryOrderDetail.
     */
    var mOrderId: String = ""

    override fun onCreateBefore() {
        mOrderId = intent.getStringExtra("param_id") ?: ""
    }

    override fun initData() {
        viewModel.queryOrderDetail(mOrderId)
    }

    @Composable
    override fun InitScreen() {
        val uiState = viewModel.uiState.collectAsState()
        val address = viewModel.addressData.observeAsState()
        // Until the view model has an orderDetail, the screen composes nothing; a later uiState
        // emission recomposes and builds the Scaffold.
        val detail = uiState.value.orderDetail ?: return
        Scaffold(
            topBar = {
                Column {
                    HelmetActionBar(activity = this@BaseMyOrderDetailActivity, title = "订单详情")
                    topMsg(detail)
                    // The group-booking hook is called only when the detail has orders info.
                    detail.orders?.let { GroupBookingItemCompose(it) }
                }
            },
            bottomBar = { BottomCompose(detail, viewModel) },
            content = { InitScreenContent(detail, this, address as State<ShippingAddressData>)(it) },
            modifier = Modifier.fillMaxSize()
        )
    }

    /** Asks before deleting; 删除 removes the order (when its info is there), tells the lists and closes the screen. */
    fun confirmDeleteOrder(orderDetailData: OrderDetailData) {
        // Cancel only dismisses the dialog. On 删除, the "delete" event is posted and the screen
        // finishes even when orders is null and removeOrder was not called.
        DialogManager.showNormalDoubleDialog(this,
            "确认删除此订单吗？",
            "删除订单后无法恢复。",
            cancel = ResourcesUtils.getString(R.string.cancel_think),
            cancelClick = { dialog: NormalCenterDialog, _ ->
                dialog.dismissDialog()
            },
            agree = "删除",
            agreeClick = { dialog: NormalCenterDialog, _ ->
                orderDetailData.orders?.apply { viewModel.removeOrder(this.id) }
                dialog.dismissDialog()
                EventBus.getDefault().post("delete")
                finish()
            }
        )
    }

    /** A line above the content; most states show none. */
    @Composable
    open fun topMsg(orderDetailData: OrderDetailData) {
    }

    /** The group-booking block of a group order's page; other pages show none. */
    @Composable
    open fun GroupBookingItemCompose(detailOrderInfo: DetailOrderInfo) {
    }

    /**
     * Each subclass must draw its own address block; data may be null.
     */
    @Composable
    abstract fun AddressItemCompose(data: ShippingAddressData?, orderDetailData: OrderDetailData)

    @Composable
    abstract fun BottomCompose(orderDetailData: OrderDetailData, viewModel: MyOrderDetailViewModel)

    /** The buttons under one product; most states show none. */
    @Composable
    open fun ProductItemBottomCompose(status: String, data: DetailOrderItem) {
    }

    @Composable
    fun ProductCompose(orderItems: List<DetailOrderItem>, state: String?, status: String) {
        HelmetColumnCard(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
            // Inside one card, each product draws its name, optional specifications, and price and
            // quantity, then the subclass hook, in that order.
            orderItems.forEach { item ->
                HelmetTextContent(text = item.name, fontSize = 13.sp)
                // Drawn only when specifications is non-null; the list is joined with single
                // spaces, so entries Red and XL show as Red XL.
                item.specifications?.let { HelmetTextAffiliated(text = item.getSpecificationList().joinToString(" ")) }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    HelmetTextContent(text = "￥${item.price}", fontSize = 12.sp)
                    HelmetTextAffiliated(text = "x${item.quantity}")
                }
                // The per-product hook runs after each product's price row, so a subclass's
                // buttons sit under that product.
                ProductItemBottomCompose(status, item)
            }
            // The optional state text is drawn once, under the last product, not once per product.
            state?.let { HelmetTextAffiliated(text = it, modifier = Modifier.padding(top = 6.dp)) }
        }
    }

    /** The order's receiver; [isEdit] adds the "修改" entry that opens the address change. */
    @Composable
    fun NormalAddressCompose(data: ShippingAddressData, orderInfo: DetailOrderInfo, isEdit: Boolean = false) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // weight(1f) gives the name and address column all the width left after 修改, keeping
            // that entry at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                HelmetTextContent(text = "${data.consignee}  ${data.phone}", fontSize = 13.sp)
                HelmetTextAffiliated(text = "地址：${data.areaName}${data.address}")
            }
            if (isEdit) HelmetTextContent(text = "修改", fontSize = 12.sp, modifier = Modifier.clickable(onClick = NormalAddressComposeClick(orderInfo, this@BaseMyOrderDetailActivity)))
        }
    }

    @Composable
    fun OrderInfoCompose(orderInfo: DetailOrderInfo, modifier: Modifier = Modifier) {
        // Read here during composition, since the click action runs outside composition and cannot
        // read a CompositionLocal itself.
        val cm = LocalClipboardManager.current
        HelmetColumnCard(modifier = modifier.fillMaxWidth()) {
            // Tapping the order number runs CopyOrderSnAction with the clipboard and this order's
            // info.
            HelmetTextContent(
                text = "订单编号：${orderInfo.sn}",
                fontSize = 12.sp,
                modifier = Modifier.clickable(onClick = CopyOrderSnAction(cm, orderInfo))
            )
            HelmetTextContent(text = "订单金额：￥${orderInfo.amount}", fontSize = 12.sp)
        }
    }
}
