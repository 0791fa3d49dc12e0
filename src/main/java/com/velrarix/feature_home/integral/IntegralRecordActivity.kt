/*
 * Shows one month of point records: a header row with a month picker and a summary built from two
 * extra values, above a refreshable, pageable list of entries. The activity's view model holds the
 * record data as LiveData, and the screen observes it as Compose state. The selected month is a
 * string from "1" to "12" held in remembered state. That same string is passed to every query: the
 * first load, a month change, pull-to-refresh, the empty-view retry and load-more. The bottom
 * drawer is opened and closed only from coroutines launched in the composition scope.
 */
package com.velrarix.feature_home.integral

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Text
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.common_tools.utils.DateTimeUtils
import com.velrarix.core_common.compose.DrawerPickerCompose
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetDrawerBottom
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.UnitPosition
import com.velrarix.core_common.model.SwipePageDto_Extra
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.IntegralRecordItemData
import com.velrarix.feature_home.integral.viewModel.IntegralRecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.HelmetTheme

/**
 * Hilt injects through the generated base class Hilt_IntegralRecordActivity, so this class must
 * extend it.
 */
@AndroidEntryPoint
class IntegralRecordActivity : Hilt_IntegralRecordActivity() {

    /**
     * The viewModels delegate creates the view model lazily and scopes it to this activity, so
     * loaded data survives a configuration change.
     */
    val viewModel by viewModels<IntegralRecordViewModel>()


    @Composable
    override fun InitScreen() {
        // The picker index and the month number differ by one. Index 0 is "1月" and month "1", so
        // month n is at index n-1.
        val monthList = listOf("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月")

        // The observed value is null until the view model posts data, and later code handles that
        // case.
        val mRecordData = viewModel.mRecordData.observeAsState()

        val coroutineScope = rememberCoroutineScope()
        // The drawer starts closed and is opened only by tapping the month label.
        val mBottomDrawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)

        //当前月份
        val mCurrentMonth = remember { mutableStateOf((Calendar.getInstance().get(Calendar.MONTH) + 1).toString()) }

        // Shows a placeholder until a month is chosen, even though the current month is already
        // being queried.
        val mCurrentMonthText = remember { mutableStateOf("月份") }

        // A Unit key makes this run once when first composed, loading the current month's records.
        LaunchedEffect(Unit) {

            viewModel.queryRecord(mCurrentMonth.value)
        }

        // The drawer content is the month picker, and the content slot holds the header and the
        // list.
        HelmetDrawerBottom(
            drawerState = mBottomDrawerState,
            drawerContent = {

                DrawerPickerCompose(monthList, mCurrentMonth.value.toInt() - 1, 3, {
                    coroutineScope.launch {
                        mBottomDrawerState.close()
                    }
                }, {
                    coroutineScope.launch {
                        mCurrentMonth.value = (it + 1).toString()
                        mCurrentMonthText.value = monthList[it]
                        viewModel.queryRecord(mCurrentMonth.value)
                        mBottomDrawerState.close()
                    }
                })
            },
            content = {
                Column(modifier = Modifier
                        .background(HelmetTheme.colors.bgScreen)
                        .fillMaxSize()) {
                    Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        ImageTextCompose(
                                ResourceUtils.getPainter(R.drawable.arrow_down_select),
                                mCurrentMonthText.value,
                                modifier = Modifier.padding(horizontal = 14.dp, vertical = 16.dp),
                                fontSize = 16.sp,
                                unitPosition = UnitPosition.AFTER,
                                spacing = 6.dp,
                                onClick = {
                                    coroutineScope.launch {
                                        mBottomDrawerState.open()

                                    }
                                })
                        // Before data arrives, extra1 and extra2 fall back to a single space, so
                        // the summary still renders with blank numbers.
                        val extra1 = mRecordData.value?.extra1 ?: " "
                        val extra2 = mRecordData.value?.extra2 ?: " "
                        // Weight 1 with end alignment pushes the summary to the right of the month
                        // label, and long text is ellipsized.
                        Text(text = "获得" + extra1 + " 扣除" + extra2,
                                color = HelmetTheme.colors.textContent,
                                fontSize = 14.sp,
                                modifier = Modifier
                                        .weight(1f)
                                        .padding(end = 10.dp),
                                textAlign = TextAlign.End,
                                overflow = TextOverflow.Ellipsis)
                    }


                    // The shared month state is passed in so refresh and load-more query the month
                    // currently selected.
                    IntegralRecordItemCompose(mRecordData.value,mCurrentMonth)
                }
            }
        )

    }


    @Composable
    fun IntegralRecordItemCompose(data: SwipePageDto_Extra<IntegralRecordItemData>?,mCurrentMonth: MutableState<String>) {

        data?.list?.let {
            if (it.isEmpty()) {
                EmptyCompose(ResourceUtils.getPainter(R.drawable.product_img_empty), "暂无数据") { viewModel.queryRecord(mCurrentMonth.value) }
                return
            }

            // Pull-to-refresh reloads the month, and load-more asks the view model for the next
            // page of the same month. The refresh state comes from the data object.
            SwipeLazyColumn(
                    state = data.refreshState,
                    onRefresh = { viewModel.queryRecord(mCurrentMonth.value) },
                    onLoadMore = { viewModel.queryRecordMore(mCurrentMonth.value) },
                    modifier = Modifier
                            .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
                            .fillMaxSize()) {
                // Inside items, it refers to the record item, not the list.
                items(it) {
                    Row(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = { })
                                    .padding(horizontal = 14.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column {
                            HelmetTextContent(it.name, fontSize = 14.sp)
                            HelmetTextContent(DateTimeUtils.getDateToString(it.createDate), modifier = Modifier.padding(top = 8.dp), fontSize = 12.sp)
                        }
                        // Records without an algorithm type show no amount. "add" gets a "+"
                        // prefix and "subtract" a "-" prefix, so point 5 with "add" shows "+5".
                        // Colour depends only on whether point is at least zero.
                        it.algorithmType?.let { type ->
                            Text(text = when (type) {
                                "add" -> "+"
                                "subtract" -> "-"
                                else -> ""
                            } + it.point, color = if (it.point >= 0) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textPrice, fontSize = 16.sp)
                        }
                    }
                }
            }
        } ?: EmptyCompose(ResourceUtils.getPainter(R.drawable.product_img_empty), "暂无数据") {
            viewModel.queryRecord(mCurrentMonth.value)
        }
    }

    /**
     * Supplies the title shown for this screen.
     */
    override fun initTitle(): String {
        return "黑豆记录"
    }


}
