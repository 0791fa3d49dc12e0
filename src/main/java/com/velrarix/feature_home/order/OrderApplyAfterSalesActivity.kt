/*
 * Collects an after-sale request for one ordered product and hands the actual submission to the
 * view model. onCreateBefore reads an order status, an origin tag and a parcelable item from the
 * intent, and InitScreen then observes view model state and wraps the form in a bottom drawer. The
 * drawer's type and cause lists write into two saveable string states that the form both displays
 * and validates. The confirm button unlocks once checkInput accepts those selections and, for an
 * exchange, an address. An address result arriving in onActivityResult under request code 5 goes
 * to the view model, and a true finish value shows a toast, posts an event and closes the screen.
 */
package com.velrarix.feature_home.order

import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import coil.compose.rememberAsyncImagePainter
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.compose.*
import com.velrarix.core_common.theme.*
import com.velrarix.core_common.utils.priceFormat
import com.velrarix.feature_home.evaluation.ResultAfterSaleMediaPlayerCompose
import com.velrarix.feature_home.evaluation.model.AfterSaleMediaData
import com.velrarix.feature_home.order.model.AfterSaleItemData
import com.velrarix.feature_home.order.model.DetailOrderItem
import com.velrarix.feature_home.order.viewModel.AfterSaleUiState
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class OrderApplyAfterSalesActivity: Hilt_OrderApplyAfterSalesActivity() {

    // 状态数据专用
    var detailData: DetailOrderItem? = null
    /**
     * onCreateBefore fills at most one of detailData and afterItemData, chosen by the origin tag;
     * when both stay null the product and application cards render nothing.
     */
    var afterItemData: AfterSaleItemData? = null
    /**
     * Only FROM_ORDER and FROM_AFTER select a parcelable type; any other value, or a missing
     * extra, leaves both item fields null.
     */
    var from: String? = null
    /**
     * The value "completed" narrows the type list to exchange only; any other value, including
     * null, offers both exchange and return-with-refund.
     */
    var status: String? = null
    /**
     * Activity-scoped through the viewModels delegate, so the address, description, media list, ui
     * state and finish signal read in InitScreen survive recomposition.
     */
    val viewModel: AfterSaleViewModel by viewModels()

    /**
     * The same extra key can carry either item model, so the origin tag decides which cast
     * applies.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()

        status = intent.getStringExtra("param_string")
        from = intent.getStringExtra("param_type")
        if (from == FROM_ORDER) {
            // The cast targets a nullable type, so a missing extra yields null instead of
            // throwing.
            detailData = intent.getParcelableExtra("param_parcelable") as DetailOrderItem?
        } else if (from == FROM_AFTER) {
            afterItemData = intent.getParcelableExtra("param_parcelable") as AfterSaleItemData?
        }
    }

    @Composable
    override fun InitScreen() {

        // Collected from a flow; it supplies the selected-address label in the application card.
        val uiState by viewModel.uiState.collectAsState()

        // Stays null until an address comes back; the exchange validation and the address label
        // both depend on it.
        val adsData by viewModel.adsData.observeAsState()

        val descriptionData by viewModel.descriptionValue.observeAsState()

        val mediaList by viewModel.imgList.observeAsState()

        // The Unit key registers the observer once when this composable enters composition, not on
        // every recomposition. The observer is bound to the activity lifecycle.
        LaunchedEffect(Unit) {
        viewModel.finish.observe(this@OrderApplyAfterSalesActivity, Observer {
            // Only a true value closes the screen; false emissions are ignored.
            if (it) {
                ToastUtils.showSuccessToast("申请成功")
                // The plain string "apply" goes to the default bus before finish(), so subscribers
                // registered for String events receive it.
                EventBus.getDefault().post("apply")
                finish()
            }
        })
        }

        val scope = rememberCoroutineScope()
        val bottomDrawerState =
            rememberBottomDrawerState(initialValue = BottomDrawerValue.Closed)

        // Starts at 0, which matches neither drawer constant. Both open callbacks set a real style
        // before opening the drawer, so the drawer never shows with 0.
        var drawerType by rememberSaveable { mutableStateOf(0) }
        // The placeholder texts also act as "not chosen" markers that checkInput compares against
        // literally. Changing either text means changing checkInput as well.
        val afterSalesType = rememberSaveable { mutableStateOf("选择类型") }
        val afterSalesCause = rememberSaveable { mutableStateOf("选择原因") }
        // Completed orders offer only exchange. This list is what the drawer shows for the type.
        val itemList = if (status == "completed") listOf("换货") else listOf("换货", "退款退货")
        // The drawer shows this list for the cause.
        val causeList = listOf("不喜欢/不想要", "忘记使用优惠券", "重复下单/误下单", "买错", "配送信息有误", "误操作", "其他")

        // 底部抬起内容
        HelmetDrawerBottom(
            drawerState = bottomDrawerState,
            drawerContent = {
                Column {
                    (if (drawerType == DRAWER_STYLE_CAUSE) causeList else itemList).forEach {
                        // One button per option. Tapping writes that option into the state that
                        // matches the current drawer style, then closes the drawer.
                        HelmetPrimaryEnabledButton(
                            text = it,
                            enabled = true
                        ) {
                            // No branch handles 0, so a tap made before any style is set changes
                            // nothing.
                            when (drawerType) {
                                DRAWER_STYLE_TYPE -> {
                                    afterSalesType.value = it
                                }

                                DRAWER_STYLE_CAUSE -> {
                                    afterSalesCause.value = it
                                }
                            }
                            // close() is a suspend function, so it runs in the composition-scoped
                            // coroutine scope.
                            scope.launch {
                                bottomDrawerState.close()
                            }
                        }
                    }
                }
            }
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HelmetActionBar(
                    activity = this@OrderApplyAfterSalesActivity,
                    title = "申请售后"
                )
                // Hoisted states and drawer callbacks pass down here, so the form reads the same
                // values the drawer writes.
                ContentCompose(
                    adsData = adsData,
                    description = descriptionData,
                    mediaList = mediaList,
                    detailData = detailData,
                    afterItemData = afterItemData,
                    uiState = uiState,
                    modifier = Modifier.padding(14.dp),
                    afterSalesType = afterSalesType,
                    afterSalesCause = afterSalesCause,
                    onClickType = {
                        drawerType = DRAWER_STYLE_TYPE
                        bottomDrawerState.apply {
                            // drawerType is set before open() is launched, so the drawer already
                            // lists the right options when it slides in.
                            scope.launch {
                                open()
                            }
                        }
                    },
                    onClickCause = {
                        drawerType = DRAWER_STYLE_CAUSE
                        bottomDrawerState.apply {
                            scope.launch {
                                open()
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * The origin tags are compared with the param_type extra. The drawer styles start at 1, so the
     * initial drawerType of 0 counts as unset.
     */
    companion object {

        /**
         * 从订单跳转过来
         */
        const val FROM_ORDER = "order"

        /**
         * 从售后跳转过来
         */
        const val FROM_AFTER = "afterSale"

        /**
         * 原因列表样式
         */
        const val DRAWER_STYLE_CAUSE: Int = 2

        /**
         * 售后类型样式（换货，退款退货）
         */
        const val DRAWER_STYLE_TYPE: Int = 1
    }

    /**
     * 顶部内容
     * @param detailData 订单详情数据
     */
    @Composable
    private fun OrderInfoCompose(
        detailData: DetailOrderItem?,
        data: AfterSaleItemData?
    ) {

        // With neither item there is nothing to describe, and the card is skipped entirely.
        if (detailData == null && data == null) {
            return
        }

        // These defaults are always overwritten, because at least one of the two blocks below runs
        // after the guard.
        var image = ""
        var name = ""
        var spec = ""
        var count = 0
        var price = 0.0

        // Fields come from the order-detail model.
        detailData?.also {
            image = it.thumbnail
            name = it.name
            // Specification parts are joined with hyphens; for example, ["Red", "L"] becomes
            // "Red-L", and an empty list gives an empty string.
            spec = detailData.getSpecificationList().joinToString("-")
            count = it.quantity
            price = it.price
        }

        // This block runs second, so when both models are present its values win. For example,
        // names "A" from detail and "B" from the after-sale item display "B".
        data?.also {
            image = it.productImage
            name = it.productName
            spec = data.getSpecificationList().joinToString("-")
            count = it.quantity
            price = it.price
        }

        // The card lays out the thumbnail on the left, name, spec and price in the middle, and the
        // quantity pinned bottom-right.
        HelmetColumnCard(
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 14.dp)
        ) {
            // 左侧图片
            Image(
                modifier = Modifier
                    .size(91.dp)
                    .clip(RoundedCornerShape(5.dp)),
                painter = rememberAsyncImagePainter(
                    model = image,
                    placeholder = painterResource(id = com.example.common_tools.R.mipmap.icon_img_empty),
                    error = painterResource(id = com.example.common_tools.R.mipmap.icon_img_broken),
                ),
                contentDescription = ""
            )
            // 右侧商品信息
            Column(
                modifier = Modifier
                    .padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HelmetText(
                    text = name,
                    style = Typography.bodyMedium.copy(
                        fontWeight = FontWeight.SemiBold
                    )
                )
                HelmetTextPadding(
                    modifier = Modifier.padding(top = 5.dp),
                    text = spec,
                    style = Typography.bodySmall
                )
                // The price is formatted through the shared priceFormat extension.
                HelmetText(
                    modifier = Modifier.padding(top = 18.dp),
                    text = price.priceFormat(),
                    style = Typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold,
                        color = RedFF2D2D,
                        fontSize = 14.sp
                    )
                )
            }

            // 尾部数量信息
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
            ) {
                // 购物车数量显示
                HelmetText(
                    text = "x${count}",
                    style = Typography.bodySmall,
                )
            }
        }
    }

    /**
     * 售后类型信息
     */
    @Composable
    private fun AfterSalesInfoCompose(
        adsData: ShippingAddressData?,
        detailData: DetailOrderItem?,
        data: AfterSaleItemData?,
        uiState: AfterSaleUiState?,
        modifier: Modifier,
        afterSalesType: MutableState<String>,
        afterSalesCause: MutableState<String>,
        onClickType: () -> Unit,
        onClickCause: () -> Unit
    ) {

        // Same guard as the product card: with no item, the application card is not drawn.
        if (detailData == null && data == null) {
            return
        }

        // Here detailData takes precedence over the after-sale item, the opposite of
        // OrderInfoCompose. When both exist, the number shown is detailData.id, not targetValue.
        var orderNo: String? = null
        if (detailData != null) {
            orderNo = detailData.id.toString()
        } else if (data != null) {
            orderNo = data.targetValue.toString()
        }

        // Held with remember, not rememberSaveable, so the typed text is lost when the activity is
        // recreated.
        var financeValue by remember {
            mutableStateOf("")
        }

        HelmetColumnCard(
            modifier = modifier,
            content = {
                HelmetText(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = "申请信息",
                    style = Typography.bodyLarge.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
                HelmetDivider(
                    modifier = Modifier.padding(vertical = 7.dp),
                    color = GrayD9D9D9
                )
                HelmetColumnCard(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(0.dp)
                ) {

                    // This row has no click handler; the order number is read-only.
                    HelmetRowTwoAlignCenterText(
                        modifier = Modifier.padding(vertical = 7.5.dp),
                        startText = "订单编号",
                        endText = orderNo ?: "",
                        startColor = GrayA7A7A7,
                        endColor = Black20272F
                    )
                    // Tapping opens the drawer with the type list through the callback from
                    // InitScreen.
                    HelmetRowTwoAlignCenterText(startText = "售后类型", endText = afterSalesType.value) {
                        onClickType()
                    }
                    // Tapping opens the drawer with the cause list.
                    HelmetRowTwoAlignCenterText(startText = "售后原因", endText = afterSalesCause.value) {
                        onClickCause()
                    }
                    // A static hint row that does nothing on tap; the input is the field below.
                    HelmetRowTwoAlignCenterText(startText = "问题说明", endText = "详细描述你遇到的问题")
                    // Fixed at two lines. Each edit is pushed to the view model first, then
                    // mirrored into local state for display.
                    HelmetTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = financeValue,
                        minLines = 2,
                        maxLines = 2,
                        fontSize = 12.sp,
                        style = Typography.bodyMedium.copy(
                            fontSize = 12.sp,
                            color = Gray424853
                        ),
                        onValueChange = {
                            viewModel.updateDescription(it)
                            financeValue = it
                        }
                    )
                    // The address row appears only while exchange is selected. Switching to the
                    // other type hides it but does not clear a chosen address.
                    if (afterSalesType.value == "换货") {
                        // Tapping invokes the handler built by ShowShippingAddress for this
                        // activity.
                        HelmetRowTwoAlignCenterText(
                            modifier = Modifier
                                .padding(vertical = 7.5.dp),
                            startText = "换货地址",
                            endText = "",
                            startColor = Black20272F,
                            onClick = ShowShippingAddress(this@OrderApplyAfterSalesActivity),
                            endTextContent = {
                                HelmetText(
                                    text = adsData?.let {
                                        // The selected-address text is used only once adsData is
                                        // non-null. Otherwise, or if it returns null, the row
                                        // shows "请选择".
                                        uiState?.getSelectAddress()
                                    } ?: "请选择",
                                    style = Typography.bodyMedium.copy(
                                        textAlign = TextAlign.End,
                                        color = GrayA7A7A7,
                                        fontWeight = FontWeight.Normal,
                                        fontSize = 12.sp
                                    ),
                                )
                            },
                        )
                    }
                }
            }
        )
    }

    /**
     * 证据信息
     */
    @Composable
    private fun EvidenceCompose(
        modifier: Modifier = Modifier,
        mediaList: List<AfterSaleMediaData>?
    ) {
        // The evidence card shows a usage hint, a count out of three, and the media row.
        HelmetColumnCard(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(10.dp),
            content = {
                HelmetText(
                    text = "证据",
                    style = Typography.bodySmall.copy(
                        color = GrayA7A7A7,
                        fontWeight = FontWeight.Normal
                    )
                )
                HelmetDividerLine { }
                HelmetRowTwoAlignCenterText(
                    modifier = Modifier.padding(top = 10.dp),
                    startText = "仅限上传3张照片和一段短视频，视频时长10S内",
                    startColor = Gray424853,
                    endTextContent = {
                        HelmetText(
                            text = mediaList?.size.let { "${mediaList?.size ?: 0}/3" },
                            style = Typography.bodyMedium.copy(
                                color = Color(0xFF2683FB),
                                fontWeight = FontWeight.Normal,
                                fontSize = 12.sp
                            )
                        )
                    },
                    endText = ""
                )
                val scope = rememberCoroutineScope()
                mediaList.orEmpty().also {
                    // The evidence row: each picture with its delete badge, then the add slot
                    // (the picker, then the upload) while fewer than three are attached.
                    ResultAfterSaleMediaPlayerCompose(
                        modifier = Modifier.padding(
                            horizontal = 10.dp,
                            vertical = 22.dp
                        ),
                        mediaList = it,
                        modifier1 = Modifier,
                        autoPlay = false,
                        showDelete = true,
                        showAdd = it.size < 3,
                        onDelete = { media -> DeleteEvidenceImage(this@OrderApplyAfterSalesActivity, media)() },
                        onAdd = PickEvidenceImage(this@OrderApplyAfterSalesActivity, scope)
                    )
                }
            }
        )
    }

    /**
     * 内容
     */
    @Composable
    private fun ContentCompose(
        adsData: ShippingAddressData?,
        description: String?,
        mediaList: List<AfterSaleMediaData>?,
        detailData: DetailOrderItem?,
        afterItemData: AfterSaleItemData?,
        uiState: AfterSaleUiState?,
        modifier: Modifier,
        afterSalesType: MutableState<String>,
        afterSalesCause: MutableState<String>,
        onClickType: () -> Unit,
        onClickCause: () -> Unit
    ) {
        // The whole form scrolls, because the fixed 80 dp top padding on the confirm button can
        // push it past the screen height.
        Column(
            modifier = modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Product summary first. It renders nothing when both item models are null.
            OrderInfoCompose(
                detailData = detailData,
                data = afterItemData
            )
            // The card's own modifier is replaced here by a 10 dp top padding rather than passing
            // through the outer modifier.
            AfterSalesInfoCompose(
                adsData = adsData,
                detailData = detailData,
                data = afterItemData,
                uiState = uiState,
                modifier = Modifier.padding(top = 10.dp),
                afterSalesType = afterSalesType,
                afterSalesCause = afterSalesCause,
                onClickType = { onClickType() },
                onClickCause = { onClickCause() }
            )
            // 证据列表
            EvidenceCompose(
                modifier = Modifier.padding(top = 10.dp),
                mediaList = mediaList
            )
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Recomputed on each recomposition from the current selections and address, so the
                // button enables as soon as the last requirement is met.
                val isEnableConfirm =
                    checkInput(afterSalesType.value, afterSalesCause.value, adsData)
                HelmetPrimaryEnabledButton(
                    text = "确认提交",
                    enabled = isEnableConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 50.dp, top = 80.dp, end = 50.dp),
                ) {
                    // The submit action is built and invoked right away. Null description and null
                    // media list are passed as empty values.
                    SubmitAfterSale(detailData, afterItemData, mediaList.orEmpty(), afterSalesType, adsData, this@OrderApplyAfterSalesActivity, description.orEmpty(), afterSalesCause)()
                }
            }
        }
    }

    /**
     * Worked cases: type "退款退货" with cause "买错" and no address gives true. Type "换货" with cause
     * "买错" and no address gives false. Type still "选择类型" gives false.
     */
    private fun checkInput(
        afterSalesType: String?,
        afterSalesCause: String?,
        adsData: ShippingAddressData?
    ): Boolean {
        // 类型和原因都已选择，换货时还需有地址
        return if (afterSalesType == "换货") {
            // Inside this branch the type is already "换货", so the result rests on a chosen cause
            // and a non-null address.
            afterSalesType != "选择类型" && afterSalesCause != "选择原因" && adsData != null
        } else {
            // Return-with-refund does not need an address.
            afterSalesType != "选择类型" && afterSalesCause != "选择原因"
        }
    }

    /**
     * Uses the deprecated activity-result callback, so the address result arrives here rather than
     * through a registered launcher.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 5 with RESULT_OK is handled; cancellations and other codes are
        // ignored.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // On API 33 and higher, the typed getParcelableExtra overload is used. Older releases
            // use the untyped call with a nullable cast.
            val result = if (Build.VERSION.SDK_INT >= 33)
                data?.getParcelableExtra(
                    "param_address",
                    ShippingAddressData::class.java
                )
            else data?.getParcelableExtra("param_address") as ShippingAddressData?
            result?.also {
                // The address goes to the view model. A missing intent or extra yields null and is
                // skipped.
                viewModel.onSelectAddress(it)
            }
        }
    }

}
