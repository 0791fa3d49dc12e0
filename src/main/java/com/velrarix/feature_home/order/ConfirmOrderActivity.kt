/*
 * Builds the confirm-order screen and moves order data between the caller, the view model and the
 * pay page. onCreateBefore reads the product list and buyType from the launching intent, hands the
 * products to the view model for pricing, and requests the default invoice. InitScreen turns the
 * view model's StateFlow and LiveData into Compose state and places a bottom drawer (invoice or
 * coupon) around a Scaffold whose body is ConfirmOrderScreenContent. Tapping the address card
 * starts the address picker with request code 5, and onActivityResult passes the chosen address
 * back to the view model. The submit button asks the view model for the commit payload and routes
 * to the pay page only when one is returned.
 */
package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.compositions.AddressLabelCompose
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import unnamed.HelmetTheme
import android.content.Intent
import android.os.Build
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetBottomButton
import com.velrarix.core_common.compose.HelmetCheckButton
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetItemEdit
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.HelmetTextTitleContent
import com.velrarix.feature_home.order.model.PlaceOrderData
import com.velrarix.feature_home.order.viewModel.ConfirmOrderUiState
import com.velrarix.feature_home.order.viewModel.ConfirmOrderViewModel
import com.velrarix.feature_home.order.viewModel.OrderType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the shipping-address card. With null data it shows only the add-address prompt; otherwise
 * it shows consignee, phone, an optional default label and the one-line full address. Tapping it
 * in either state opens the address picker.
 */
@Composable
fun AddressItemCompose(
    activity: BaseComponentActivity,
    data: ShippingAddressData?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                HelmetTheme.colors.bgCard,
                HelmetTheme.shapes.bgCard
            )
            .clickable {
                // Opens the address list in selection mode
                val bundle = Bundle()
                bundle.putBoolean("param_select", true)
                // The literal 5 has to equal ConfirmOrderActivity.REQUEST_CODE, since
                // onActivityResult ignores results that carry any other request code.
                ActivityManager.routerResult("/Home/MyShippingAddress", bundle, activity, 5)
            }
            .padding(start = 10.dp, top = 10.dp, end = 14.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Image(
                painter = ResourceUtils.getPainter(R.drawable.order_ic_location),
                contentDescription = stringResource(R.string.address)
            )
            // Zero width plus weight(1f) gives this layout whatever row width the icon and arrow
            // leave over, so a long address is cut off rather than pushing the arrow out of the
            // row.
            ConstraintLayout(modifier = Modifier
                .padding(start = 10.dp)
                .width(0.dp)
                .weight(1f)) {
                val (
                    tvName,
                    tvPhone,
                    tvLabel,
                    tvAddress
                ) = createRefs()
                // In the empty state the prompt is placed with no constraints and the four refs
                // stay unused.
                if (data == null) {
                    Text(
                        text = stringResource(R.string.click_add_address),
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                } else {
                    Text(
                        text = data.consignee,
                        modifier = Modifier.constrainAs(tvName) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = data.phone,
                        modifier = Modifier.constrainAs(tvPhone) {
                            // The phone number sits 10dp after the end of the name, with their
                            // tops aligned, so both read as one line.
                            start.linkTo(tvName.end, margin = 10.dp)
                            top.linkTo(tvName.top)
                        },
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The label ref is constrained only when the address is the default; otherwise
                    // nothing uses tvLabel.
                    if (data.isDefault) {
                        AddressLabelCompose(
                            stringResource(R.string.label_default),
                            Modifier.constrainAs(tvLabel) {
                                start.linkTo(tvPhone.end, margin = 10.dp)
                                top.linkTo(tvPhone.top)
                            })
                    }
                    // areaName and address are joined with no separator, so "A" and "B" show as
                    // "AB". The text is held to one line and ends with an ellipsis.
                    Text(
                        text = data.areaName + data.address,
                        modifier = Modifier.constrainAs(tvAddress) {
                            top.linkTo(tvName.bottom, margin = 6.dp)
                            start.linkTo(parent.start)
                            width = Dimension.fillToConstraints
                        },
                        color = HelmetTheme.colors.textAffiliated,
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Image(
                painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                contentDescription = ""
            )
        }
    }
}

/**
 * 确认订单: the products handed over as "param_confirm_order" (with "buyType"), priced by the
 * server, with the address, invoice and coupon chosen here; placing the order opens the pay page.
 */
@OptIn(ExperimentalMaterialApi::class)
@AndroidEntryPoint
class ConfirmOrderActivity : Hilt_ConfirmOrderActivity() {
    val viewModel by viewModels<ConfirmOrderViewModel>()
    /**
     * Set on every composition of InitScreen. drawerClose and anything else that reads these two
     * fields before the first composition throws UninitializedPropertyAccessException.
     */
    lateinit var drawerState: BottomDrawerState
    lateinit var coroutineScope: CoroutineScope
    /**
     * Empty when the intent has no "buyType". It is passed on unchanged to getCommitOrder and to
     * the pay page.
     */
    private var buyType: String = ""

    companion object {
        /**
         * Request code shared with the address card's routerResult call. It tells which result
         * onActivityResult should handle.
         */
        const val REQUEST_CODE = 5
    }

    /**
     * close() is a suspend animation, so it runs in the composition's coroutine scope rather than
     * blocking the caller.
     */
    fun drawerClose() {
        coroutineScope.launch { drawerState.close() }
    }

    /**
     * The same list goes to initCartList and then to queryOrderPrice. If the extra is missing,
     * neither call runs, mCartItems never gets a value and the product card is left out. The
     * default invoice is fetched either way.
     */
    override fun onCreateBefore() {
        buyType = intent.getStringExtra("buyType") ?: ""
        intent.getParcelableArrayListExtra<PlaceOrderData>("param_confirm_order")?.let {
            viewModel.initCartList(it)
            viewModel.queryOrderPrice(it)
        }
        viewModel.getDefaultInvoice()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the address picker's RESULT_OK counts; a missing address keeps the current one.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Android 13 (TIRAMISU) and later use the typed overload. Older versions fall back to
            // the untyped one, which infers ShippingAddressData from the assignment.
            val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra("param_address", ShippingAddressData::class.java)
            } else {
                data?.getParcelableExtra("param_address")
            }
            // A RESULT_OK with no address leaves the current address as it is.
            address?.let { viewModel.onSelectAddress(it) }
        }
    }

    @Composable
    override fun InitScreen() {
        // Starts closed. remember keeps the same state object across recompositions, so
        // reassigning the field hands back that same instance.
        drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        coroutineScope = rememberCoroutineScope()
        // Kept as MutableState so the open actions in ConfirmOrderScreenContent can switch between
        // the invoice and coupon drawers. The drawer and its height fraction recompose to follow
        // it.
        val drawerType = remember { mutableStateOf(DrawerType.DRAWER_TYPE_INVOICE) }
        val uiState = viewModel.uiState.collectAsState()
        val address = viewModel.mAddress.observeAsState()
        val cartList = viewModel.mCartItems.observeAsState()
        // The "no invoice" label is shown until the LiveData emits its first value.
        val invoiceName = viewModel.invoiceNameLiveData.observeAsState("不开发票")
        // Until a price arrives, amountPay is null and the bottom bar shows "0".
        val amountPay = viewModel.mAmountPayable.observeAsState()
        // The drawer's height fraction and the content's fillMaxHeight fraction both come from
        // drawerType.height, so the panel and its column stay the same height.
        HelmetDrawerBottom(
            drawerContent = { DrawerCompose(uiState.value, drawerType.value) },
            drawerState = drawerState,
            heightFraction = drawerType.value.height
        ) {
            Scaffold(
                topBar = { HelmetActionBar(activity = this, title = stringResource(R.string.title_confirm_order)) },
                bottomBar = { OrderBottomBar(totalPay = amountPay.value ?: "0") },
                content = { ConfirmOrderScreenContent(this, address, cartList, invoiceName, drawerType, uiState)(it) },
                containerColor = HelmetTheme.colors.bgScreen
            )
        }
    }

    @Composable
    private fun DrawerCompose(uiState: ConfirmOrderUiState, drawerType: DrawerType) {
        // Fills the height fraction the drawer was given, so weight(1f) on the list has a bounded
        // height to split.
        Column(modifier = Modifier.fillMaxHeight(drawerType.height).padding(14.dp)) {
            if (drawerType == DrawerType.DRAWER_TYPE_INVOICE) {
                HelmetTextTitleContent(text = "发票", fontSize = 14.sp)
                // weight(1f) lets the invoice list scroll in the leftover space and keeps the
                // confirm button pinned at the bottom of the drawer.
                LazyColumn(modifier = Modifier.weight(1f), content = DrawerInvoiceListContent(uiState, this@ConfirmOrderActivity))
                HelmetBottomButton(text = "确定", modifier = Modifier.fillMaxWidth(), onClick = DrawerInvoiceConfirmAction(uiState, this@ConfirmOrderActivity))
            } else {
                HelmetTextTitleContent(text = "优惠券", fontSize = 14.sp)
                // When the price query has no coupon info, the coupon list stays empty.
                val coupon = uiState.pOrderInfo?.coupon
                LazyColumn(modifier = Modifier.weight(1f)) {
                    coupon?.let {
                        // Both groups go into the same LazyListScope, with usable coupons first
                        // and unusable ones after.
                        CouponListItems(it.usableList, "UnUsed", viewModel, this@ConfirmOrderActivity)(this)
                        CouponListItems(it.unusableList, "unusable", viewModel, this@ConfirmOrderActivity)(this)
                    }
                }
            }
        }
    }

    @Composable
    fun ProductCompose(invoiceTitle: String, cartList: List<PlaceOrderData>, modifier: Modifier = Modifier, onClickInvoice: () -> Unit) {
        HelmetColumnCard(modifier = modifier.fillMaxWidth()) {
            cartList.forEach {
                HelmetTextContent(text = it.name, fontSize = 13.sp)
                Row(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    HelmetTextContent(text = "￥${it.sku.price}", fontSize = 12.sp)
                    HelmetTextAffiliated(text = "x${it.count}")
                }
            }
            GapVertical()
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onClickInvoice).padding(top = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                HelmetTextTitleContent(text = "发票", fontSize = 14.sp)
                HelmetTextContent(text = invoiceTitle, fontSize = 12.sp)
            }
        }
    }

    @Composable
    fun DiscountsCompose(uiState: ConfirmOrderUiState, modifier: Modifier = Modifier, onClick: () -> Unit) {
        // Number of usable coupons, or 0 when the order info or its coupon data is missing.
        val usable = uiState.pOrderInfo?.coupon?.usableList?.size ?: 0
        Row(
            modifier = modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                .clickable(onClick = onClick).padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            HelmetTextTitleContent(text = "优惠券", fontSize = 14.sp)
            // A chosen coupon's name takes priority. Without one, the count is shown instead, for
            // example 3 usable coupons show "3张可用".
            HelmetTextContent(text = uiState.couponName ?: "${usable}张可用", fontSize = 12.sp)
        }
    }

    @Composable
    fun CostCompose(uiState: ConfirmOrderUiState, modifier: Modifier = Modifier) {
        val info = uiState.pOrderInfo
        HelmetColumnCard(modifier = modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                HelmetTextAffiliated(text = "商品金额")
                // Goods total and freight both come from the server's price info and show "￥0"
                // until that info arrives.
                HelmetTextContent(text = "￥${info?.price ?: "0"}", fontSize = 12.sp)
            }
            Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                HelmetTextAffiliated(text = "运费")
                HelmetTextContent(text = "￥${info?.freight ?: "0"}", fontSize = 12.sp)
            }
        }
    }

    @Composable
    fun OrderBottomBar(totalPay: String) {
        Row(
            modifier = Modifier.fillMaxWidth().background(HelmetTheme.colors.bgCard).padding(14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // totalPay is printed exactly as given. The same string is also sent to the pay page
            // as "param_string".
            HelmetTextContent(text = "合计：￥$totalPay", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            HelmetPositiveButton(text = "提交订单", fontSize = 14.sp) {
                // When getCommitOrder returns null, the tap does nothing and no navigation
                // happens.
                viewModel.getCommitOrder(buyType)?.let {
                    // The pay page gets the commit payload, the displayed total, the normal-order
                    // type and the buyType this screen was opened with.
                    ActivityManager.router(ActivityManager.ACTIVITY_ORDER_PAY, Bundle().apply {
                        putParcelable("param_parcelable", it)
                        putString("param_string", totalPay)
                        putString("param_type", OrderType.NORMAL_ORDER.orType)
                        putString("buyType", buyType)
                    })
                }
            }
        }
    }

    /** 普通发票 / 增值税专用发票: the title and the receiver's contact, as the chosen type needs. */
    @Composable
    fun OrdinaryInvoiceCompose(uiState: ConfirmOrderUiState) {
        // Each field starts as an empty string until its LiveData emits.
        val title = viewModel.titleLiveData.observeAsState("")
        val phone = viewModel.elcPhoneLiveData.observeAsState("")
        val email = viewModel.emailLiveData.observeAsState("")
        // The personal/company toggle is shown only for invoiceType 1. invoiceTitle 1 means
        // personal and 2 means company.
        if (uiState.invoice.invoiceType == 1) {
            Row {
                HelmetCheckButton(text = "个人", isCheck = uiState.invoice.invoiceTitle == 1, onClick = DrawerInvoiceSelectTypeOne(this@ConfirmOrderActivity))
                HelmetCheckButton(text = "单位", isCheck = uiState.invoice.invoiceTitle == 2, modifier = Modifier.padding(start = 10.dp)) {
                    viewModel.onClickInvoiceTitleType(2)
                }
            }
        }
        // Any other combination, whether a company title or a type other than 1, shows the company
        // name and taxpayer-number fields instead of the personal title.
        if (uiState.invoice.invoiceType == 1 && uiState.invoice.invoiceTitle == 1) {
            HelmetItemEdit(title = "发票抬头", value = title.value, onValueChange = viewModel::onTitleChange, hint = "请填写'个人'或您的名称")
        } else {
            // These two fields are observed only in this branch, so they are subscribed only while
            // the company fields are on screen.
            val taxName = viewModel.taxNameLiveData.observeAsState("")
            val taxNumber = viewModel.taxNumberLiveData.observeAsState("")
            HelmetItemEdit(title = "单位名称", value = taxName.value, onValueChange = viewModel::taxNameChange, hint = "请填写单位名称")
            HelmetItemEdit(title = "纳税人识别号", value = taxNumber.value, onValueChange = viewModel::taxNumberChange, hint = "请填写纳税人识别号")
        }
        // The receiver's phone and email are asked for under every invoice type and title.
        HelmetItemEdit(title = "收票人手机", value = phone.value, onValueChange = viewModel::onElectPhoneChange, hint = "请输入手机号")
        HelmetItemEdit(title = "收票人邮箱", value = email.value, onValueChange = viewModel::onEmailChange, hint = "用来接收电子发票邮箱")
    }

    /** 发票内容: invoice or none. */
    @Composable
    fun InvoiceContentCompose(uiState: ConfirmOrderUiState, viewModel: ConfirmOrderViewModel) {
        HelmetTextTitleContent(text = "发票内容", modifier = Modifier.padding(top = 10.dp), fontSize = 13.sp)
        Row {
            // Both buttons read the one noInvoice flag, so exactly one of them is shown as checked
            // at any time.
            HelmetCheckButton(text = "不开发票", isCheck = uiState.noInvoice, onClick = InvoiceNoInvoiceClick(viewModel))
            HelmetCheckButton(text = "商品明细", isCheck = !uiState.noInvoice, modifier = Modifier.padding(start = 10.dp), onClick = InvoiceNeedInvoiceClick(viewModel))
        }
    }
}

/**
 * 初始化UI
 */
internal class ConfirmOrderScreenContent(
    private val activity: ConfirmOrderActivity,
    private val addressData: State<ShippingAddressData?>,
    private val cartList: State<List<PlaceOrderData>?>,
    private val invoiceName: State<String>,
    private val drawerType: MutableState<DrawerType>,
    private val uiState: State<ConfirmOrderUiState>,
) {
    /**
     * Lays out the address, products, coupon and cost cards in one vertically scrolling column,
     * with 14dp side margins and 10dp gaps. The product card appears only once the cart list has
     * been set.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(it)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AddressItemCompose(
                activity,
                data = addressData.value,
                modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp)
            )
            cartList.value?.let { cartItems ->
                activity.ProductCompose(
                    invoiceTitle = invoiceName.value,
                    cartList = cartItems,
                    modifier = Modifier
                        .padding(start = 14.dp, top = 10.dp, end = 14.dp),
                    onClickInvoice = OpenInvoiceDrawerAction(activity, drawerType),
                )
            }
            // The coupon drawer action is passed third, by position, and fills DiscountsCompose's
            // onClick.
            activity.DiscountsCompose(
                uiState.value,
                modifier = Modifier
                    .padding(start = 14.dp, top = 10.dp, end = 14.dp),
                OpenCouponDrawerAction(activity, drawerType)
            )
            activity.CostCompose(
                uiState.value,
                modifier = Modifier
                    .padding(start = 14.dp, top = 10.dp, end = 14.dp)
            )
            // Keeps the last card from sitting directly against the bottom bar.
            Spacer(Modifier.height(20.dp))
        }
    }
}
