/*
 * Shows order lists in five tabs: one holds every order and four are filtered by a state key
 * passed to MyOrderViewModel.queryOrderList, with a search bar above them. The view model's
 * uiState holds one paged list per tab. The activity collects it and hands each tab's SwipePageDto
 * to a swipe list whose refresh and load-more calls carry the same key. The plain tabIndex field
 * is shared by the tab callback, the search bar and the EventBus handler, so a search or a posted
 * String event reloads whichever tab was last drawn. Each order card picks its buttons from the
 * order's status, and its actions either call the view model with the card's list key or route to
 * another screen with the order id in a Bundle.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.runtime.collectAsState
import androidx.activity.viewModels
import android.os.Bundle
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.example.common_tools.utils.ToastUtils
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.order.model.ApplyInvoiceData
import com.velrarix.feature_home.order.viewModel.OrderType
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.HelmetCancelButton
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.HelmetPositiveButton
import com.velrarix.core_common.compose.HelmetTextTabs
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.normalEditColors
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.order.model.MyOrderItemData
import com.velrarix.feature_home.order.viewModel.MyOrderUiState
import com.velrarix.feature_home.order.viewModel.MyOrderViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.HelmetTheme
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class MyOrderActivity : Hilt_MyOrderActivity() {

    /**
     * Scoped to the activity by viewModels(), so every composable below reads and writes the same
     * list state.
     */
    val viewModel: MyOrderViewModel by viewModels()

    /**
     * Index of the tab last passed to the tab content: 0 is the all-orders tab, and 1 to 4 map to
     * pendingPayment, shipped, completed and canceled. It is a plain field, not Compose state, so
     * changing it causes no recomposition. It is read back by refreshList and used as the tabs'
     * selectedIndex.
     */
    private var tabIndex = 0

    /**
     * One flag per filtered tab; a set flag means that tab's first query has not been launched
     * yet. OrderContent clears a flag once its query starts and nothing here sets it again. Each
     * filtered tab is therefore auto-loaded at most once per activity instance, and later loads
     * come from pull-to-refresh, search or events.
     */
    private val qStatus: QueryStatus = QueryStatus()

    override fun onCreateBefore() {
        super.onCreateBefore()
        // Falls back to the all-orders tab when the caller passes no index.
        tabIndex = intent.getIntExtra("param_tab_index", 0)
        // Registers the @Subscribe handler onStateChange. The matching unregister is in onDestroy;
        // without it the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * state.value is read here, so each new uiState recomposes OrderContent with the latest pages
     * for all tabs.
     */
    @Composable
    override fun InitScreen() {
        val state = viewModel.uiState.collectAsState()

        // Keyed on Unit, so the all-orders list is loaded once when the screen enters composition,
        // not on every recomposition. The filtered tabs are loaded lazily in OrderContent.
        LaunchedEffect(Unit) {
            viewModel.queryOrderList()
        }

        Column(modifier = Modifier.statusBarsPadding()) {
            TitleBar()
            OrderContent(state.value)
        }
    }

    /**
     * The tab content lambda receives the selected index and stores it in tabIndex for
     * refreshList. It then draws that tab's page from the matching field of MyOrderUiState.
     */
    @Composable
    fun OrderContent(orderList: MyOrderUiState, modifier: Modifier = Modifier) {
        // The labels come from a string array resource, so its order must match the index mapping
        // in the when below and in refreshList.
        HelmetTextTabs(
            ResourceUtils.getStringArray(com.velrarix.feature_home.R.array.order_indicator).toList(),
            modifier,
            selectedIndex = tabIndex
        ) { index ->
            tabIndex = index
            // Example: choosing the second label gives index 1. On its first display status1 is
            // still set, so queryLists launches the pendingPayment query and the flag is cleared.
            // On later displays only the stored orderWaitPayment page is shown.
            when (index) {
                1 -> {
                    if (qStatus.status1) {
                        queryLists("pendingPayment")
                        qStatus.status1 = false
                    }
                    AllScreen(orderList.orderWaitPayment, state = "pendingPayment")
                }

                2 -> {
                    if (qStatus.status2) {
                        queryLists("shipped")
                        qStatus.status2 = false
                    }
                    AllScreen(orderList.orderWaitShipped, state = "shipped")
                }

                3 -> {
                    if (qStatus.status3) {
                        queryLists("completed")
                        qStatus.status3 = false
                    }
                    AllScreen(orderList.orderCompleted, state = "completed")
                }

                4 -> {
                    if (qStatus.status4) {
                        queryLists("canceled")
                        qStatus.status4 = false
                    }
                    AllScreen(orderList.orderCanceled, state = "canceled")
                }

                else -> AllScreen(orderList.orderAll)
            }
        }
    }

    @Composable
    private fun TitleBar() {

        Row(
            Modifier.padding(start = 0.dp, top = 10.dp, end = 14.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painterResource(id = com.velrarix.core_common.R.drawable.app_bar_back),
                stringResource(id = com.velrarix.feature_home.R.string.back),
                Modifier
                    .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                    .clickable {
                        onBackClick()
                    }
            )

            // The search text lives only in this composable. The view model sees it only when the
            // user submits with the keyboard's search action or clears the field, not on every
            // keystroke.
            var searchValue by remember { mutableStateOf("") }
            val textStyle = TextStyle(fontSize = 12.sp)
            val colors = normalEditColors(
                backgroundColor = HelmetTheme.colors.bgWhite,
            )
            val contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp)
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
            // Submitting pushes the text to the view model and reloads only the tab recorded in
            // tabIndex. Other tabs keep their earlier results until they are refreshed.
            val keyboardActions = KeyboardActions(onSearch = {
                viewModel.onSearchValueChange(searchValue)
                refreshList()
            })
            HelmetNormalEditCompose(
                value = searchValue,
                onValueChange = { searchValue = it },
                modifier = Modifier
                    .background(color = HelmetTheme.colors.bgSearchHome, shape = HelmetTheme.shapes.bgEditCapsule)
                    .border(
                        BorderStroke(1.dp, HelmetTheme.colors.borderPrimary),
                        HelmetTheme.shapes.bgEditCapsule
                    )
                    .fillMaxWidth()
                    .height(32.dp),
                hint = "请输入查找内容",
                textStyle = textStyle,
                leadingIcon = {
                    Image(
                        imageVector = Icons.Default.Search,
                        null,
                        modifier = Modifier
                            .size(20.dp)
                    )
                },
                trailingIcon = {
                    Image(
                        ResourceUtils.getPainter(id = com.velrarix.core_common.R.drawable.close_circle_filled),
                        "",
                        modifier = Modifier
                            .size(15.dp)
                            .clickable {
                                // Clearing resets the filter in the view model too, then reloads
                                // the current tab so it shows unfiltered results again.
                                searchValue = ""
                                viewModel.onSearchValueChange(searchValue)
                                refreshList()
                            }
                    )
                },
                hintColor = HelmetTheme.colors.editHint,
                colors = colors,
                contentPadding = contentPadding,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true
            )
        }

    }

    /**
     * EventBus delivers every posted String here, whatever its content, because the payload is
     * ignored. The handler reloads the all-orders list and then the current tab; on the all-orders
     * tab the same unfiltered query therefore runs twice.
     */
    @Subscribe
    fun onStateChange(data: String) {
        viewModel.queryOrderList()
        refreshList()
    }

    /**
     * Maps tabIndex to the state key the view model filters by. Index 0, or any value outside
     * 1..4, falls to the unfiltered query.
     */
    fun refreshList() {
        when (tabIndex) {
            1 -> {
                viewModel.queryOrderList("pendingPayment")
            }

            2 -> {
                viewModel.queryOrderList("shipped")
            }

            3 -> {
                viewModel.queryOrderList("completed")
            }

            4 -> {
                viewModel.queryOrderList("canceled")
            }

            else -> {
                viewModel.queryOrderList()
            }
        }
    }


    /**
     * Wraps the query in a LaunchedEffect keyed on Unit, so it starts once when this call first
     * enters composition. OrderContent stops calling it after clearing the tab's flag, which drops
     * the effect from composition on the next recomposition.
     */
    @Composable
    fun queryLists(type: String) {
        LaunchedEffect(Unit) {
            viewModel.queryOrderList(type)
        }
    }

    /**
     * state is the filter key, null for the all-orders tab. It is passed unchanged to both refresh
     * and load-more, so both target the same list.
     */
    @Composable
    fun AllScreen(
        orderList: SwipePageDto<MyOrderItemData>,
        modifier: Modifier = Modifier,
        state: String? = null
    ) {
        val refreshState = orderList.refreshState
        // The load-more footer is shown only when the page holds at least one order, so an empty
        // tab shows no footer.
        val isShowFooter = orderList.list.isNotEmpty()
        SwipeLazyColumn(
            state = refreshState,
            onRefresh = {
                viewModel.queryOrderList(state)
            },
            onLoadMore = {
                viewModel.loadMoreOrderList(state)
            },
            modifier = modifier,
            showMore = isShowFooter,
            content = AllScreenContent(orderList, this, state)
        )

    }

    /**
     * Draws one order card: the header, a notice for orders waiting on their balance, and a
     * right-aligned row of buttons chosen by data.status. state is the key of the list the card
     * sits in and is handed to cancelOrder, confirmReceive and removeOrder. A status not matched
     * below gets an empty button row.
     */
    @Composable
    fun OrderItemCompose(
        data: MyOrderItemData,
        state: String? = null,
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)? = null,
    ) {
        var lastTime by rememberSaveable { mutableStateOf(0L) }
        Column(modifier
            .padding(start = 14.dp, top = 14.dp, end = 14.dp)
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
            .clickable { onClick?.invoke() }
            .padding(start = 10.dp, top = 14.dp, end = 10.dp, bottom = 5.dp))
        {
            // The header positions its texts with constrainAs, so it needs this ConstraintLayout
            // scope.
            ConstraintLayout(Modifier.fillMaxWidth()) {
                orderItemHeader(data, this)
            }
            // Only orders in waitingBalancePayment get this notice, which shows balancePaymentDate
            // formatted as month, day, hour and minute.
            if (data.status == "waitingBalancePayment") {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp)
                    .background(HelmetTheme.colors.bgScreen, HelmetTheme.shapes.bgCard)
                    .padding(horizontal = 10.dp, vertical = 6.dp)
                ) {
                    Text(
                        TimeUtils.getDateToStringMMddHHmm(data.balancePaymentDate) + "开始付尾款,记得来哦",
                        fontSize = 12.sp
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                when (data.status) {

                    "pendingPayment" -> {
                        // Countdown to expireDate; nothing is shown when expireDate is null.
                        timeDownCompose(data.expireDate)
                        HelmetCancelButton(
                            "取消订单",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            // Cancelling needs confirmation: only the agree button calls
                            // cancelOrder, and it dismisses the dialog first.
                            DialogManager.showNormalDoubleDialog(
                                this@MyOrderActivity,
                                "确认取消此订单吗？",
                                "本商品低于市场价格，好价不等人哦，确定继续操作吗？",
                                cancel = ResourcesUtils.getString(com.velrarix.feature_home.R.string.cancel_think),
                                cancelClick = { dialog, _ -> dialog.dismissDialog() },
                                agree = "取消订单",
                                agreeClick = { dialog, _ ->
                                    dialog.dismissDialog()
                                    viewModel.cancelOrder(data, state)
                                }
                            )
                        }
                        // Presale orders pay the deposit first, so both the label and the amount
                        // switch on data.type. A presale order passes depositAmount, and any other
                        // type passes amount.
                        HelmetPositiveButton(
                            text = if (data.type == "presale") "支付定金" else "去支付",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            payOrder(
                                data,
                                if (data.type == "presale") data.depositAmount else data.amount
                            )
                        }
                    }

                    "waitingBalancePayment" -> {
                        // The button stays visible but is drawn at 0.4 alpha while
                        // allowBalancePayment is false. balancePayment then ignores the tap, so
                        // the look and the guard rest on the same flag.
                        HelmetPositiveButton(
                            text = "支付尾款",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .alpha(if (data.allowBalancePayment) 1.0f else 0.4f)
                        ) {
                            balancePayment(data)
                        }
                    }

                    "pendingShipment" -> {
                        HelmetCancelButton(
                            "修改订单",
                            modifier = Modifier.padding(start = 8.dp
                            ),
                            onClick = {
                                modifyOrder(data)
                            }
                        )
                    }

                    "shipped" -> {
                        HelmetCancelButton(
                            "查看物流",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            viewLogistics(data)
                        }
                        HelmetPositiveButton(
                            "确认收货",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            // Confirms receipt at once, with no dialog, unlike cancel and delete.
                            viewModel.confirmReceive(data, state)
                        }
                    }

                    "completed" -> {
                        HelmetCancelButton(
                            "删除订单",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            DialogManager.showNormalDoubleDialog(
                                this@MyOrderActivity,
                                "确认删除此订单吗？",
                                "删除订单后无法恢复。",
                                cancel = ResourcesUtils.getString(com.velrarix.feature_home.R.string.cancel_think),
                                cancelClick = { dialog, _ -> dialog.dismissDialog() },
                                agree = "删除",
                                agreeClick = { dialog, _ ->
                                    dialog.dismissDialog()
                                    viewModel.removeOrder(data, state)
                                }
                            )
                        }
                        // Adds a view or apply invoice button only for the invoiceStatus values
                        // checkInvoiceStatus handles.
                        checkInvoiceStatus(data)
                        HelmetPositiveButton(
                            "再次购买",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            viewModel.buyAgain(data.orderId)
                        }
                    }

                    "received" -> {
                        checkInvoiceStatus(data)
                        HelmetPositiveButton(
                            "再次购买",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            viewModel.buyAgain(data.orderId)
                        }
                    }

                    "canceled", "failed", "close" -> {
                        // Canceled, failed and closed orders get the same delete confirmation as
                        // completed ones and can also be bought again.
                        HelmetCancelButton(
                            "删除订单",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            DialogManager.showNormalDoubleDialog(
                                this@MyOrderActivity,
                                "确认删除此订单吗？",
                                "删除订单后无法恢复。",
                                cancel = ResourcesUtils.getString(com.velrarix.feature_home.R.string.cancel_think),
                                cancelClick = { dialog, _ -> dialog.dismissDialog() },
                                agree = "删除",
                                agreeClick = { dialog, _ ->
                                    dialog.dismissDialog()
                                    viewModel.removeOrder(data, state)
                                }
                            )
                        }

                        HelmetPositiveButton(
                            "再次购买",
                            modifier = Modifier.padding(start = 8.dp)
                        ) {
                            viewModel.buyAgain(data.orderId)
                        }
                    }
                }
            }
        }
    }

    /**
     * 倒计时
     */
    @Composable
    private fun timeDownCompose(endDate: Long?) {
        // Holds the last value written by the timer. It starts at 0, so the countdown reads zero
        // until the first tick, which runs at once.
        var lastTime by rememberSaveable { mutableStateOf(0L) }
        endDate?.let { time ->
            var remaining = time - System.currentTimeMillis()
            // Ticks the remaining time down once per second while in composition
            DisposableEffect(Unit) {
                // Keyed on Unit, this starts a single timer each time the card enters composition.
                // The TimerTask captures the remaining variable from that first composition, so
                // the fresh remaining values computed on later recompositions are never ticked.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Example: with expireDate 90,000 ms ahead, the first run fires
                        // immediately and writes 89,000, then 88,000 a second later. Each write to
                        // lastTime is Compose state and triggers recomposition.
                        remaining -= 1000
                        lastTime = remaining
                    }
                }, 0, 1000)
                // Cancels the timer when the card leaves composition, so cards scrolled out of
                // view stop ticking.
                onDispose { timer.cancel() }
            }

            // Once the count goes below zero both labels are hidden, though the timer keeps
            // running until it is disposed.
            if (lastTime >= 0) {
                Text(
                    text = "支付剩余时间：", color = HelmetTheme.colors.textContent, fontSize = 10.sp
                )
                Text(
                    text = TimeUtils.millisecondsConvertToHMS(lastTime, true),
                    color = HelmetTheme.colors.textPrimary,
                    fontSize = 10.sp
                )
            }
        }
    }

    @Composable
    fun checkInvoiceStatus(orderItemData: MyOrderItemData) {
        // Any invoiceStatus other than view or apply, null included, adds no button.
        when (orderItemData.invoiceStatus) {
            "view" -> {
                HelmetCancelButton(
                    "查看发票",
                    modifier = Modifier.padding(start = 10.dp),
                    onClick = CheckInvoiceScheduleAction(orderItemData)
                )
            }

            "apply" -> {
                HelmetCancelButton(
                    "申请发票",
                    modifier = Modifier.padding(start = 10.dp),
                    onClick = CheckInvoiceApplyAction(orderItemData)
                )
            }
        }
    }

    /** Pays a pending order: the pay page with its id and the amount due. */
    private fun payOrder(data: MyOrderItemData, amount: String) {
        // The pay screen gets the order id, the amount as a string and WAIT_ORDER's orType.
        // balancePayment uses the same keys with WAIT_BALANCE, so the two calls differ only in the
        // amount and param_type.
        ActivityManager.router(ActivityManager.ACTIVITY_ORDER_PAY, Bundle().apply {
            putString("param_id", data.orderId)
            putString("param_string", amount)
            putString("param_type", OrderType.WAIT_ORDER.orType)
        })
    }

    /** Pays a presale order's balance, once the balance payment has opened. */
    private fun balancePayment(data: MyOrderItemData) {
        // Guards the tap on the dimmed button, so a disallowed balance payment routes nowhere.
        if (!data.allowBalancePayment) return
        ActivityManager.router(ActivityManager.ACTIVITY_ORDER_PAY, Bundle().apply {
            putString("param_id", data.orderId)
            putString("param_string", data.balancePayment)
            putString("param_type", OrderType.WAIT_BALANCE.orType)
        })
    }

    /** An order's address may be modified once; after that only a toast is shown. */
    private fun modifyOrder(data: MyOrderItemData) {
        // A set isModify means the order was already modified, and the toast tells the user an
        // order can be modified only once.
        if (data.isModify) {
            ToastUtils.showShort("订单仅支持修改一次")
        } else {
            // The apply screen is reached by a literal route path rather than an ActivityManager
            // constant, and it receives orderUpdateData as a Parcelable.
            ActivityManager.router("/Home/OrderUpDateApply", Bundle().apply {
                putString("param_id", data.orderId)
                putParcelable("param_parcelable", data.orderUpdateData)
            })
        }
    }

    private fun viewLogistics(data: MyOrderItemData) {
        // The tracking screen receives only the order id.
        ActivityManager.router(ActivityManager.ACTIVITY_ORDER_TRACKING, Bundle().apply {
            putString("param_id", data.orderId)
        })
    }

    /** The card's head: date and order number on the left, the state on the right. */
    @Composable
    private fun orderItemHeader(data: MyOrderItemData, scope: ConstraintLayoutScope) = with(scope) {
        // createRefs yields the three references, destructured one per text.
        val (date, orderSn, state) = createRefs()
        Text(
            text = TimeUtils.format(data.createDate, "yyyy/MM/dd HH:mm"),
            modifier = Modifier.constrainAs(date) { top.linkTo(parent.top); start.linkTo(parent.start) },
            color = HelmetTheme.colors.textContent, fontSize = 12.sp
        )
        // The order number sits 2 dp below the date, and both are pinned to the start. The state
        // text is pinned to the top end, so it shares the date's row.
        Text(
            text = "订单编号：" + data.sn,
            modifier = Modifier.constrainAs(orderSn) { top.linkTo(date.bottom, margin = 2.dp); start.linkTo(parent.start) },
            color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp
        )
        Text(
            text = data.stateStr,
            modifier = Modifier.constrainAs(state) { top.linkTo(parent.top); end.linkTo(parent.end) },
            color = HelmetTheme.colors.textPrimary, fontSize = 12.sp
        )
    }
}
