/*
 * Shows one month of a reseller's withdrawal records, with the total revenue and withdrawable
 * amount taken from the launching intent shown above the list. onCreateBefore copies the two
 * intent extras into fields, and AmountCompose later reads those fields. InitScreen keeps the
 * selected month as remembered state. It asks the view model for that month's records once on
 * entry and again whenever a month is tapped in the bottom drawer grid. Records arrive through the
 * view model's mRecordData LiveData, and RecordCompose shows them in a swipe list with refresh and
 * load-more, or shows an empty placeholder. Each row turns the withdrawal type and status strings
 * into labels, an icon and an optional reason line.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.ImageTextContentGridCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.UnitPosition
import com.velrarix.core_common.compose.clickableNoRipple
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.reseller.model.WithdrawData
import com.velrarix.feature_home.reseller.viewModel.ResellerListViewModel
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

class ResellerListActivity : BaseComponentActivity() {
    /**
     * The single source of record data; the first load, month changes, pull-to-refresh, load-more
     * and the empty-state tap all call into it with the selected month.
     */
    val viewModel by viewModels<ResellerListViewModel>()
    /**
     * Set in onCreateBefore, where a missing extra yields 0F, so AmountCompose then prints 0.00.
     */
    var totalRevenue: Float? = null
    /**
     * Shown as received, with no number formatting, unlike totalRevenue.
     */
    var withdrawable: String? = null

    /**
     * Both fields are plain properties, not Compose state, so AmountCompose only shows the values
     * they hold when it composes; they are filled here from the launching intent.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        totalRevenue = intent.getFloatExtra("param_total_vevenue", 0F)
        withdrawable = intent.getStringExtra("param_withdrawable")
    }

    @Composable
    override fun InitScreen() {
        // Holds null until the LiveData first emits; RecordCompose treats that the same as an
        // empty list.
        val recordData = viewModel.mRecordData.observeAsState()
        val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        val coroutineScope = rememberCoroutineScope()
        // Grid cell index i maps to monthArray[i] as the label and to month i + 1 for the query.
        val monthArray = listOf(
            "1月",
            "2月",
            "3月",
            "4月",
            "5月",
            "6月",
            "7月",
            "8月",
            "9月",
            "10月",
            "11月",
            "12月"
        )

        // 1-based month number used for the record query
        val currentMonth = remember {
            // Calendar.MONTH is zero-based, so in March it returns 2 and the stored value becomes
            // "3".
            mutableStateOf("${Calendar.getInstance()[Calendar.MONTH] + 1}")
        }
        // Starts as a generic placeholder label rather than the current month name; it changes
        // only when a grid cell is tapped, together with currentMonth.
        val currentMonthText = remember {
            mutableStateOf("月份")
        }
        // Keyed on Unit, so this first fetch runs once when the screen enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.fetchWithDrawRecord(currentMonth.value)
        }
        // The drawer content is a header with a close icon followed by the month grid; the
        // trailing lambda is the screen behind it.
        HelmetDrawerBottom(
            drawerContent = {
                Column(Modifier.background(HelmetTheme.colors.white)) {
                    GapVertical(Modifier.padding(top = 8.dp))
                    Row(
                        Modifier
                            .height(46.dp)
                            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
                    ) {
                        HelmetTextContent(text = "选择月份",
                            modifier = Modifier.weight(1f),
                            fontSize = 16.sp,
                            color = HelmetTheme.colors.textPrice)

                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Close",
                            modifier = Modifier
                                .padding(end = 14.dp)
                                .size(24.dp)
                                .clickableNoRipple { coroutineScope.launch { drawerState.close() } },
                            tint = HelmetTheme.colors.textPrice
                        )
                    }
                    val iconPainter = ResourceUtils.getPainter(R.drawable.select_month_bg)
                    GapVertical(Modifier.padding(top = 14.dp))
                    // Three items per row over four rows gives exactly the twelve month labels.
                    ImageTextContentGridCompose(
                        imagePainter = iconPainter,
                        textArray = monthArray,
                        offsetX = 0.dp,
                        offsetY = 14.dp,
                        rowItemCount = 3,
                        columnItemCount = 4,
                        imageWidth = 100.dp,
                        imageHeight = 60.dp,
                        textColor = HelmetTheme.colors.textPrice,
                        imageAlpha = 1f,
                        textSize = 16.sp,
                        columnAlignment = Alignment.CenterHorizontally,
                        spaceHorizontal = 14.dp,
                        spaceVertical = 14.dp,
                        onClick = {
                            currentMonth.value = "${it.toInt() + 1}"
                            currentMonthText.value = monthArray[it.toInt()]
                            coroutineScope.launch {
                                // close() suspends until the drawer has finished closing, so the
                                // fetch for the new month is only requested after that, inside the
                                // same coroutine.
                                drawerState.close()
                                viewModel.fetchWithDrawRecord(currentMonth.value)
                            }

                        }
                    )
                }
            },
            drawerState = drawerState
        ) {
            Column(Modifier.background(HelmetTheme.colors.bgScreen).fillMaxSize()) {
                AmountCompose(Modifier.padding(top = 14.dp))
                // Tapping the month label opens the drawer; open() is a suspend call, so it runs
                // in the remembered coroutine scope.
                ImageTextCompose(
                    painter = ResourceUtils.getPainter(R.drawable.arrow_down_select),
                    text = currentMonthText.value,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 16.dp),
                    fontSize = 16.sp,
                    unitPosition = UnitPosition.AFTER,
                    spacing = 6.dp
                ) {
                    coroutineScope.launch {
                        drawerState.open()
                    }
                }
                // The MutableState is passed itself, not its value, so the refresh, load-more and
                // retry lambdas read the month selected at the moment of the gesture.
                RecordCompose(recordData.value, currentMonth)
            }

        }
    }

    @Composable
    private fun RecordCompose(
        dto: SwipePageDto<WithdrawData>?,
        currentMonth: MutableState<String>
    ) {

        // A null dto (nothing emitted yet) and an empty list both fall through to the empty
        // placeholder.
        if (dto != null && dto.list.isNotEmpty()) {
            // refreshState comes with the dto; onRefresh uses the same fetch as a month change,
            // while onLoadMore uses the separate load-more call, both for the selected month.
            SwipeLazyColumn(
                modifier = Modifier
                    .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                    .padding(14.dp),
                state = dto.refreshState,
                onRefresh = { viewModel.fetchWithDrawRecord(currentMonth.value) },
                onLoadMore = { viewModel.loadMoreWithDrawRecord(currentMonth.value) },
                content = {
                    itemsIndexed(
                        dto.list
                    ) { index, data ->
                        WithDrawalRecordCompose(data = data, index)
                    }
                }
            )
        } else
            EmptyCompose(
                painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                text = "暂无数据",
                onClick = { viewModel.fetchWithDrawRecord(currentMonth.value) }
            )
    }

    @Composable
    fun WithDrawalRecordCompose(data: WithdrawData, index: Int) {
        Column {
            // Adds the spacer only between rows, so the first record has no gap above it.
            if (index != 0) GapVertical(Modifier.padding(vertical = 14.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is chosen from withdrawalType; unknown types get the fallback drawable.
                Image(painter = ResourceUtils.getPainter(getWithdrawTypeRes(data.withdrawalType)), null, modifier = Modifier.size(28.dp))
                Spacer(modifier = Modifier.width(10.dp))
                Column {
                    HelmetItem(
                        content = {
                            Column {
                                HelmetTextContent(
                                    text = getWithdrawType(data.withdrawalType),
                                    modifier = Modifier,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                Text(
                                    text = "提现时间：${TimeUtils.getDateToString(data.createDate)}",
                                    color = HelmetTheme.colors.textHint,
                                    fontSize = 14.sp
                                )
                            }
                        },
                        right = {
                            HelmetTextContent(
                                text = "¥${data.price}",
                                fontSize = 16.sp,
                                color = HelmetTheme.colors.textPrice
                            )
                            HelmetTextContent(
                                text = getWithdrawTypeReSult(data.withdrawalStatus),
                                color = HelmetTheme.colors.textRed, fontSize = 14.sp
                            )

                        }
                    )
                }
            }
            // Non-empty only for failed or refused records, so other statuses get no reason line;
            // the start padding moves the text past the 28dp icon and 10dp spacer.
            if (getWithdrawTypeShow(data).isNotEmpty()) {
                Text(
                    text = getWithdrawTypeShow(data),
                    modifier = Modifier.padding(start = 39.dp),
                    color = HelmetTheme.colors.textPrice,
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * Any type other than WxPay or AliPay yields an empty title.
     */
    private fun getWithdrawType(type: String): String {
        return when (type) {
            "WxPay" -> "提现至微信"
            "AliPay" -> "提现至支付宝"
            else -> ""
        }
    }

    /**
     * Maps the four known status strings to display labels; any other status, including different
     * letter case, shows nothing.
     */
    fun getWithdrawTypeReSult(status: String): String {
        return when (status) {
            "success" -> {
                "已提现"
            }
            "failed" -> {
                "提现失败"
            }
            "refuse" -> {
                "已拒绝"
            }
            "withdrawing" -> {
                "提现中"
            }
            else -> ""
        }
    }

    /**
     * Failed records take their reason from subMsg and refused ones from describe; each is
     * interpolated as is after a fixed prefix.
     */
    private fun getWithdrawTypeShow(data: WithdrawData): String {
        return when (data.withdrawalStatus) {
            "failed" -> {
                "失败原因：${data.subMsg}"
            }
            "refuse" -> {
                "拒绝原因：${data.describe}"
            }
            else -> ""
        }
    }

    /**
     * The two payment icons come from the feature_user module's resources, and the fallback comes
     * from this module.
     */
    private fun getWithdrawTypeRes(type: String): Int {
        return when (type) {
            "WxPay" -> com.velrarix.feature_user.R.drawable.ic_wechat
            "AliPay" -> com.velrarix.feature_user.R.drawable.ic_alipay
            else -> R.drawable.home_navigation_me_unselected
        }
    }

    @Composable
    private fun AmountCompose(modifier: Modifier) {
        HelmetColumnCard(modifier = modifier.fillMaxWidth(), contentPadding = PaddingValues(14.dp)) {
            // Formats with two decimals in the default locale, so 1234.5 becomes 1234.50.
            val name = "%.2f".format(totalRevenue)
            HelmetTextContent(text = "总收益：${name}", modifier = Modifier.fillMaxWidth())
            GapVertical(Modifier.padding(vertical = 16.dp))
            HelmetTextContent(
                text = "可提现：${withdrawable}",
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * Supplies the screen title for the base activity.
     */
    override fun initTitle(): String {
        return "提现记录"
    }
}
