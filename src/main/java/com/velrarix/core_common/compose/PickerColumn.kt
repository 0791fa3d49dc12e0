/*
 * Scroll-wheel pickers for Compose. Each wheel is a LazyColumn padded with blank rows, so its
 * first and last entries can reach a centered band marked by two dividers one row apart. A wheel
 * writes its choice into a MutableState that the caller owns. It scrolls to the stored value once
 * on first composition. When a drag or fling ends, it reads the row now in the band, stores it,
 * and animates a partly scrolled row into place. DataTimePicker stacks six number-keyed wheels for
 * a date and time, PickerColumn is the position-based generic wheel, PickerColumnString draws text
 * rows with it, and DrawerPickerCompose adds cancel and confirm actions that report the shared
 * index.
 */
package com.velrarix.core_common.compose

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.velrarix.core_common.utils.DateUtil
import com.velrarix.core_common.utils.getDayOfMonth
import com.velrarix.core_common.utils.getHour
import com.velrarix.core_common.utils.getMinute
import com.velrarix.core_common.utils.getMonthh
import com.velrarix.core_common.utils.getSecond
import com.velrarix.core_common.utils.getYearr
import kotlinx.coroutines.launch
import unnamed.HelmetTheme
import java.util.Date
import java.util.LinkedList

/**
 * Log tag for the initial-scroll message in PickerColumn.
 */
private const val TAG = "PickerColumn"

/**
 * Shows six wheels seeded from date, each keeping its selection in its own rememberSaveable state,
 * so a later change of date does not move wheels already in composition.
 */
@Composable
fun DataTimePicker(
    date: Date = Date()
) {
    val itemHeight = 50.dp
    // The Box centers the divider pair over the row of wheels, so the band lines up with the
    // middle row of each five-row wheel viewport.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(), contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val year = getYearr(date)
            val selectYear = rememberSaveable { mutableStateOf(year) }
            // Years run newest first, from the year of date down to 1980. For example, 2024 gives
            // 45 entries with 2024 at the top.
            val yearList = LinkedList<Pair<Int, String>>()
            var k = year
            while (1979 < k) {
                yearList.add(k to "${k}年")
                k--
            }
            DatePickerColumn(yearList, itemHeight, 70.dp, selectYear)

            val month = getMonthh(date)
            val selectMonth = rememberSaveable { mutableStateOf(month) }
            DatePickerColumn((1..12).map { it to "${it}月" }, itemHeight, 50.dp, selectMonth)

            val dayOfMon = getDayOfMonth(date)
            val selectDay = rememberSaveable { mutableStateOf(dayOfMon) }
            // Reading selectYear.value and selectMonth.value here makes this scope recompose with
            // a new day list whenever the year or month wheel stores a value. Any count other than
            // 28, 29 or 30 falls back to 31 days.
            val dayCount = DateUtil.getDayCountOfMonth(selectYear.value, selectMonth.value)
            val dayList31 = arrayListOf<Pair<Int, String>>()
            for (l in 1 until 32) {
                dayList31.add(l to "${l}日")
            }
            val dayList30 = arrayListOf<Pair<Int, String>>()
            for (l in 1 until 31) {
                dayList30.add(l to "${l}日")
            }
            val dayList29 = arrayListOf<Pair<Int, String>>()
            for (l in 1 until 30) {
                dayList29.add(l to "${l}日")
            }
            val dayList28 = arrayListOf<Pair<Int, String>>()
            for (l in 1 until 29) {
                dayList28.add(l to "${l}日")
            }
            val dayList = when (dayCount) {
                28 -> dayList28
                29 -> dayList29
                30 -> dayList30
                else -> dayList31
            }
            // No itemWidth is passed, so each day row takes the width of its text.
            DatePickerColumn(dayList, itemHeight, valueState = selectDay)

            val hour = getHour(date)
            val selectHour = rememberSaveable { mutableStateOf(hour) }
            // Hours, minutes and seconds start at 0 while months and days start at 1. The initial
            // scroll matches on these numbers, not on positions.
            DatePickerColumn((0 until 24).map { it to "${it}时" }, itemHeight, 50.dp, selectHour)

            val minute = getMinute(date)
            val selectMinute = rememberSaveable { mutableStateOf(minute) }
            DatePickerColumn((0 until 60).map { it to "${it}分" }, itemHeight, 50.dp, selectMinute)

            val second = getSecond(date)
            val selectSecond = rememberSaveable { mutableStateOf(second) }
            DatePickerColumn((0 until 60).map { it to "${it}秒" }, itemHeight, 50.dp, selectSecond)
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Bottom padding of one row height separates the two dividers, giving a band exactly
            // one item tall.
            Divider(
                modifier = Modifier.padding(start = 15.dp, end = 15.dp, bottom = itemHeight),
                thickness = 1.dp
            )
            Divider(
                modifier = Modifier.padding(start = 15.dp, end = 15.dp),
                thickness = 1.dp
            )
        }

    }
}

/**
 * A wheel keyed by the Int in each pair: valueState holds that Int, not a position. The LazyColumn
 * is six rows tall minus half a row of padding at each end, so five rows show. Two blank rows
 * before and after the list put the entry whose position equals firstVisibleItemIndex in the
 * middle row.
 */
@Composable
fun DatePickerColumn(
    pairList: List<Pair<Int, String>>,
    itemHeight: Dp,
    itemWidth: Dp? = null,
    valueState: MutableState<Int>,
    focusColor: Color = MaterialTheme.colors.primary,
    unfocusColor: Color = Color(0xFFC5C7CF)
) {
    val dataPickerCoroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    var value by valueState
    LazyColumn(
        modifier = Modifier
            .height(6 * itemHeight)
            .padding(top = itemHeight / 2, bottom = itemHeight / 2),
        state = listState
    ) {
        item {
            Box(modifier = Modifier.height(itemHeight))
        }
        item {
            Box(modifier = Modifier.height(itemHeight))
        }
        // Keys come from pair.first, so the numbers in pairList must be distinct, because
        // LazyColumn requires unique keys.
        itemsIndexed(pairList, key = { _, pair -> pair.first }) { index, pair ->
            // two spacer rows sit above the list, so the centered row is the first visible index
            val isSelected = listState.firstVisibleItemIndex == index
            val widthModifier = if (itemWidth != null) Modifier.width(itemWidth) else Modifier
            Box(
                modifier = widthModifier
                    .height(itemHeight)
                    .clickable {
                        // Tapping scrolls the row's position to the top, which the two leading
                        // blanks turn into the middle row. The value itself is written when this
                        // animated scroll ends.
                        dataPickerCoroutineScope.launch {
                            listState.animateScrollToItem(index)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The highlight follows the live scroll position rather than valueState, so the
                // centered row changes color during a drag before any value is stored.
                Text(
                    text = pair.second,
                    color = if (isSelected) focusColor else unfocusColor,
                    fontSize = 16.sp
                )
            }
        }
        item {
            Box(modifier = Modifier.height(itemHeight))
        }
        item {
            Box(modifier = Modifier.height(itemHeight))
        }
    }
    // While a scroll runs this branch stays in composition. The recomposition that sees the scroll
    // end drops the branch, and the onDispose below performs the settle.
    if (listState.isScrollInProgress) {
        LaunchedEffect(key1 = Unit) {
        }
        val currentScrollOffset by
            remember { mutableStateOf(listState.firstVisibleItemScrollOffset) }
        val currentItemIndex by
            remember { mutableStateOf(listState.firstVisibleItemIndex) }
        if (
            listState.firstVisibleItemIndex <= currentItemIndex
            && listState.firstVisibleItemIndex >= currentItemIndex
        ) {
            listState.firstVisibleItemScrollOffset
            currentScrollOffset
        }
        DisposableEffect(Unit) {
            onDispose {
                // scrolling stopped: take the centered row as the new value
                val index = listState.firstVisibleItemIndex
                // The row whose top is at or above the viewport edge is taken even if most of it
                // has scrolled away. With 50 dp rows and an offset of 40, that earlier row still
                // wins. getOrNull leaves the value unchanged when pairList is empty.
                pairList.getOrNull(index)?.let { value = it.first }
                if (listState.firstVisibleItemScrollOffset != 0) dataPickerCoroutineScope.launch {
                    // Snaps a partly scrolled row to a whole row; a row already in place is left,
                    // so the settle passes end.
                    listState.animateScrollToItem(index)
                }
            }
        }
    }

    // Runs once on entry into composition. It finds the first position whose number equals the
    // stored value, or 0 if none matches, and jumps there without animation. For example, 2020 in
    // a year list starting at 2024 is position 4. Because the key is Unit, a later change of
    // pairList does not rerun it.
    LaunchedEffect(key1 = Unit) {
        var tempPosition = 0
        for (index in pairList.indices) {
            if (value == pairList[index].first) {
                tempPosition = index
                break
            }
        }

        dataPickerCoroutineScope.launch {
            listState.scrollToItem(index = tempPosition)
        }
    }
}

@Preview
@Composable
fun PreviewPicker() {
    // Unless today is the 10th to 13th, the stored day matches none of the entries, so the wheel
    // starts at the first one.
    val dayOfMon = getDayOfMonth(Date())
    val selectDay = rememberSaveable { mutableStateOf(dayOfMon) }
    DatePickerColumn(
        listOf(10 to "10ds", 11 to "11ds", 12 to "12ds", 13 to "13ds"),
        40.dp,
        valueState = selectDay
    )
}


/**
 * Draws each string in focusColor when its index equals the shared selection and in unfocusColor
 * otherwise. Two dividers one itemHeight apart are centered over the wheel to mark the middle row.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
fun PickerColumnString(
    list: List<String>,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 40.dp,
    initIndex: MutableState<Int>,
    showItemCount: Int = 3,
    fontSize: TextUnit = 16.sp,
    focusColor: Color = HelmetTheme.colors.textContent,
    unfocusColor: Color = HelmetTheme.colors.textHint,
    align: Alignment = Alignment.Center
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        PickerColumn(list = list, initIndex = initIndex, itemHeight = itemHeight, showItemCount = showItemCount) { _, item, isSelected ->
            val textColor: Color = if (isSelected) {
                focusColor
            } else {
                unfocusColor
            }

            Text(
                text = item,
                modifier = Modifier.align(align),
                color = textColor,
                fontSize = fontSize
            )
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                modifier = Modifier.padding(
                    bottom = itemHeight
                ),
                thickness = 1.dp
            )
            Divider(thickness = 1.dp)
        }
    }
}

/**
 * A position-based wheel: initIndex holds the list position of the selection. It is read for the
 * initial scroll and written on a tap or when scrolling stops. showItemCount rows are visible, and
 * (showItemCount - 1) / 2 blank rows pad each end. With the default of 3 that is one blank row, so
 * the element at position firstVisibleItemIndex lands in the middle row.
 */
@Composable
fun <T> PickerColumn(
    list: List<T>,
    initIndex: MutableState<Int>,
    modifier: Modifier = Modifier,
    itemHeight: Dp = 40.dp,
    showItemCount: Int = 3,
    item: @Composable BoxScope.(
        index: Int,
        item: T,
        isSelected: Boolean
    ) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    var selectIndex by initIndex
    // spacer rows above and below so the first and last items can reach the center
    val emptyCount = (showItemCount - 1) / 2
    LazyColumn(
        modifier = modifier
            .height(showItemCount * itemHeight),
        state = listState
    ) {
        items(emptyCount) {
            Box(
                modifier = Modifier
                    .height(itemHeight)
            ) {
            }
        }

        itemsIndexed(list) { index, element ->
            val isSelected = selectIndex == index
            // Rows get the caller's modifier as well as the LazyColumn, so a size or background
            // passed in also applies to each row.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .clickable {
                        // Unlike DatePickerColumn, a tap sets the selection at once. The highlight
                        // follows selectIndex, so it moves only on a tap or once scrolling stops.
                        selectIndex = index
                        coroutineScope.launch {
                            listState.animateScrollToItem(index)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                item(index, element, isSelected)
            }
        }

        items(emptyCount) {
            Box(
                modifier = Modifier
                    .height(itemHeight)
            ) {
            }
        }
    }

    // Once on entry, jumps so that the stored index is centered, logging that index at error level
    // first.
    LaunchedEffect(Unit) {
        Log.e(TAG, "PickerColumn: LaunchedEffect selectIndex:$selectIndex")
        coroutineScope.launch {
            listState.scrollToItem(selectIndex)
        }
    }

    if (listState.isScrollInProgress) {
        DisposableEffect(Unit) {
            onDispose {
                // scrolling stopped: the centered row becomes the selection
                selectIndex = listState.firstVisibleItemIndex
                // As in DatePickerColumn, the row whose top is past the viewport edge is chosen
                // even when it is mostly hidden, then animated into full view.
                if (listState.firstVisibleItemScrollOffset != 0) coroutineScope.launch {
                    listState.animateScrollToItem(selectIndex)
                }
            }
        }
    }
}

/**
 * A wheel under a cancel and confirm header. The selection lives in one saveable state shared with
 * the wheel, so confirm reports the index the wheel last stored. The selectIndex argument seeds
 * that state only when it is first remembered.
 */
@Composable
fun DrawerPickerCompose(
    list: List<String>,
    selectIndex: Int = 0,
    showItemCount: Int,
    onClickCancel: () -> Unit,
    onClickConfirm: (index: Int) -> Unit
) {
    val selectIndex1 = rememberSaveable { mutableStateOf(selectIndex) }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HelmetTopAppBar {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel reports nothing. Confirm passes the current shared index.
                Text(
                    text = "取消",
                    modifier = Modifier
                        .clickable { onClickCancel() }
                        .padding(14.dp),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 16.sp
                )
                Text(
                    text = "确定",
                    modifier = Modifier
                        .clickable { onClickConfirm(selectIndex1.value) }
                        .padding(14.dp),
                    color = HelmetTheme.colors.textRed,
                    fontSize = 16.sp
                )
            }
        }
        // showItemCount passes through to the wheel, while item height, font and colors keep
        // PickerColumnString's defaults.
        PickerColumnString(
            list = list,
            modifier = Modifier
                .fillMaxWidth(),
            initIndex = selectIndex1,
            showItemCount = showItemCount
        )
    }
}
