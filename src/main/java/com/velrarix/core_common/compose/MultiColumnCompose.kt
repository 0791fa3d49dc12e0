/*
 * Lays list items out as a grid of fixed-width rows without nesting scrollable containers. Each
 * function splits the list with chunked(columnCount) into rows of at most columnCount items and
 * renders each row as a Row. A short final row gets a weighted Spacer, so its items keep the same
 * width as in full rows when each item uses weight(1f). Two functions build every row inside a
 * plain Column, while multiItems emits each row as its own lazy item.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 多列组件，防止LazyColumn，LazyRow中发生嵌套滚动，暂不支持每行item数量不固定情况
 * @param list 数据列表
 * @param modifier 修饰符
 * @param columnCount 每行item数量，默认为2个
 * @param startDp 每行的起始内边距
 * @param content 单个Item的内容，每个Item需要通过 weight(1f) 适应行宽
 */
@Composable
fun <T> MultiColumnCompose(
    list: List<T>,
    modifier: Modifier = Modifier,
    columnCount: Int = 2,
    startDp: Dp = 14.dp,
    content: @Composable RowScope.(T) -> Unit
) {
    Column(modifier.fillMaxWidth()) {
        // chunked throws if columnCount is zero or negative; an empty list yields no rows.
        list.chunked(columnCount).forEach { rowList ->
            Row(Modifier.fillMaxWidth().padding(start = startDp)) {
                rowList.forEach { item ->
                    content(item)
                }
                if (rowList.size < columnCount) {
                    // Fills the missing slots: 5 items with columnCount 2 give rows of 2, 2 and 1,
                    // so the last row gets a Spacer of weight 1 and its item keeps half the width.
                    Spacer(Modifier.weight((columnCount - rowList.size).toFloat()))
                }
            }
        }
    }
}

@Composable
fun <T> MultiColumnIndexCompose(
    list: List<T>,
    modifier: Modifier = Modifier,
    columnCount: Int = 2,
    startDp: Dp = 14.dp,
    content: @Composable (Int, T) -> Unit
) {
    Column(modifier.fillMaxWidth()) {
        list.chunked(columnCount).forEachIndexed { rowIndex, rowList ->
            Row(Modifier.fillMaxWidth().padding(start = startDp, top = 5.dp)) {
                rowList.forEachIndexed { index, item ->
                    content.invoke((rowIndex * columnCount) + index, item)
                }
                if (rowList.size < columnCount) {
                    Spacer(Modifier.weight((columnCount - rowList.size).toFloat()))
                }
            }
        }
    }
}

fun <T> LazyListScope.multiItems(
    list: List<T>,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(10.dp, 10.dp, 10.dp),
    columnCount: Int = 2,
    content: @Composable RowScope.(item: T) -> Unit
) {
    val list2D = list.chunked(columnCount)
    // Each lazy item is one whole row.
    items(list2D) { listItem ->
        Row(modifier = modifier.fillMaxWidth().padding(paddingValues)) {
            listItem.forEach { item ->
                content(item)
            }
            if (listItem.size < columnCount) {
                Spacer(Modifier.weight((columnCount - listItem.size).toFloat()))
            }
        }
    }
}
