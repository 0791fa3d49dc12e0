/*
 * Lists distribution-commission records for one month, which the user picks in a bottom-drawer
 * picker. The month is held in composition state as a string from "1" to "12" and starts at the
 * device's current month. The first composition and every confirmed pick pass it to
 * viewModel.fetchDataList, and the view model's mRecordData LiveData feeds RecordCompose.
 * RecordCompose shows either an empty placeholder with a retry, or a swipe list whose refresh and
 * load-more call back into the view model with the same month. Two top-level helpers turn a
 * record's type and status codes into display text.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.DateTimeUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.DrawerPickerCompose
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.UnitPosition
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.reseller.model.ResellerDistributionRecordData
import com.velrarix.feature_home.reseller.viewModel.ResellerRecordViewModel
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

class ResellerRecordActivity : BaseComponentActivity() {

    /**
     * Resolved lazily on first access and scoped to this activity, so every fetch below works on
     * the same instance.
     */
    val viewModel: ResellerRecordViewModel by viewModels()

    @Composable
    override fun InitScreen() {
        // Holds null until the LiveData first emits, and RecordCompose treats that the same as an
        // empty list.
        val recordData by viewModel.mRecordData.observeAsState()

        // 底部抽屉的月份列表
        val monthList = listOf(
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
        // Tied to this composition, so it can run the drawer's suspend open and close from plain
        // click callbacks.
        val scope = rememberCoroutineScope()
        // The drawer starts closed and opens only through the month label's onClick.
        val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
        // 获取当前月份，用于底部抽屉的月份高亮
        val currentMonth = remember { mutableStateOf((Calendar.getInstance().get(Calendar.MONTH) + 1).toString()) }
        // The label starts as the generic "month" text, not the current month, and changes only
        // after a pick is confirmed. currentMonth comes from the zero-based Calendar.MONTH plus
        // one, so March gives 2 + 1 = "3".
        val currentMonthText = remember { mutableStateOf("月份") }

        // 请求列表数据
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once when the screen enters composition. Later month
            // changes fetch through the confirm callback, not through this effect.
            viewModel.fetchDataList(currentMonth.value)
        }

        HelmetDrawerBottom(
            drawerContent = {
                // 加载自定义的月份抽屉
                DrawerPickerCompose(
                    list = monthList,
                    selectIndex = currentMonth.value.toInt() - 1, // 根据月份数返回当前索引
                    showItemCount = 3, // 展示的个数
                    onClickCancel = {
                        scope.launch {
                            // Cancel only closes the drawer and leaves the month and label
                            // unchanged.
                            drawerState.close()
                        }
                    },
                    onClickConfirm = {
                        scope.launch {
                            // 每次选择月份需要更新记录并重新加载一次数据
                            currentMonth.value = (it + 1).toString()
                            // The picked index is zero-based. Index 4 sets currentMonth to "5" and
                            // the label to monthList[4], "5月".
                            currentMonthText.value = monthList[it]
                            // Reloads the first page for the new month before the drawer closes.
                            viewModel.fetchDataList(currentMonth.value)
                            drawerState.close()
                        }
                    },
                )
            },
            drawerState = drawerState
        ) {
            // The month selector sits above the record list on the screen background.
            Column(
                modifier = Modifier
                    .background(HelmetTheme.colors.bgScreen)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Shows the current month label with a down arrow after it, and tapping it opens
                // the month drawer.
                ImageTextCompose(
                    painter = ResourceUtils.getPainter(R.drawable.arrow_down_select),
                    text = currentMonthText.value,
                    modifier = Modifier
                        .padding(horizontal = 14.dp, vertical = 16.dp),
                    fontSize = 16.sp,
                    unitPosition = UnitPosition.AFTER,
                    spacing = 6.dp,
                    onClick = {
                        scope.launch {
                            drawerState.open()
                        }
                    }
                )
                // Passes the MutableState itself, so retry, refresh and load-more read whatever
                // month is selected when they fire.
                RecordCompose(recordData, currentMonth)
            }

        }
    }


    /**
     * Picks between an empty placeholder and the paged list. Every callback re-requests data for
     * the month currently held in currentMonth.
     */
    @Composable
    private fun RecordCompose(
        mRecordData: SwipePageDto<ResellerDistributionRecordData>?,
        currentMonth: MutableState<String>
    ) {
        // A null value means nothing has been emitted yet, and both cases offer a tap-to-reload.
        if (mRecordData == null || mRecordData.list.isEmpty()) {
            EmptyCompose(
                painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                text = "暂无数据",
                onClick = {
                    viewModel.fetchDataList(currentMonth.value)
                }
            )
        } else {
            // The DTO's refreshState drives the pull indicator. Refresh reloads from the start,
            // while load-more asks fetchDataListMore for the next part of the same month.
            SwipeLazyColumn(
                state = mRecordData.refreshState,
                onRefresh = {
                    viewModel.fetchDataList(currentMonth.value)
                },
                onLoadMore = {
                    viewModel.fetchDataListMore(currentMonth.value)
                },
                modifier = Modifier
                    .background(
                        color = HelmetTheme.colors.bgCard,
                        shape = HelmetTheme.shapes.bgCard
                    )
                    .fillMaxSize(),
            ) {
                // The index is used only to put a divider before every row except the first.
                itemsIndexed(mRecordData.list) { index, item ->
                    Column(
                        modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // 间隔竖线
                        if (index != 0) {
                            GapVertical(
                                modifier = Modifier
                                    .padding(vertical = 2.dp)
                            )
                        }
                        HelmetItem(
                            content = {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    // Appends the type suffix to the commission label.
                                    // "shareDownload" gives "分销佣金（分享下载）", and an unknown type
                                    // gives the bare label.
                                    HelmetTextContent(
                                        text = "分销佣金" + getRecordDes(item.distributionType),
                                        fontWeight = FontWeight.SemiBold,
                                        fontSize = 14.sp
                                    )
                                    // Formats the record's createDate through DateTimeUtils.
                                    Text(
                                        modifier = Modifier.padding(top = 10.dp),
                                        text = DateTimeUtils.getDateToString(item.createDate),
                                        color = HelmetTheme.colors.textHint,
                                        fontSize = 14.sp
                                    )
                                }
                            },
                            right = {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.End
                                ) {
                                    // Prefixed with "+" as income, in contrast to the "-" used for
                                    // withdrawals.
                                    Text(
                                        text = "+${item.price}",
                                        color = HelmetTheme.colors.textRed,
                                        fontSize = 16.sp
                                    )
                                    // Shows the member name in parentheses, then the settlement
                                    // status. "pending" gives "(name) 待结", and an unknown status
                                    // leaves only "(name) " with a trailing space.
                                    HelmetTextContent(
                                        modifier = Modifier.padding(top = 10.dp),
                                        text = "(${item.memberName}) ${
                                            getRecordStatus(
                                                item.distributionStatus
                                            )
                                        }",
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the screen title, "distribution records".
     */
    override fun initTitle(): String {
        return "分销记录"
    }
}

/**
 * Matches exactly and is case-sensitive: "shareDownload" gives the share-download suffix,
 * "buyGoods" the share-goods suffix, and any other value an empty string.
 */
fun getRecordDes(type: String): String =
    when (type) {
        "shareDownload" -> "（分享下载）"
        "buyGoods" -> "（分享商品）"
        else -> ""
    }

/**
 * "pending" gives the unsettled label, "success" the settled label, and any other value an empty
 * string, so the status text is simply left out.
 */
fun getRecordStatus(type: String): String =
    when (type) {
        "pending" -> "待结"
        "success" -> "已结"
        else -> ""
    }
