/*
 * Shows the progress of an order return and refund as a Compose screen. InitScreen gets
 * OrderRefundScheduleViewModel, observes its schedule list as state, and layers a full-width
 * background image under a column of three parts: the top bar, a row of five step titles, and a
 * scrolling area holding the schedule card and an info card. Tapping the fold strip in the
 * schedule card flips a saveable flag held in the composable and passes the new value to the view
 * model's onClickFold. The rows drawn always come from the view model's mShowScheduleList.
 */
package com.velrarix.feature_home.order

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel

import com.example.common_tools.utils.StatusBarUtil
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetColumnCard
import com.velrarix.core_common.compose.HelmetImageBack
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.RefundScheduleItemData
import com.velrarix.feature_home.order.viewModel.OrderRefundScheduleViewModel

import kotlin.jvm.internal.Ref

import unnamed.HelmetTheme

/**
 * 订单退款进度
 */
class OrderReturnedScheduleActivity : BaseComponentActivity() {
    companion object {
        /**
         * Log tag used by OverviewCompose.
         */
        private const val TAG = "OrderRefundScheduleActivity"
    }

    /**
     * The three calls run in this order each time the base class asks for status bar setup: the
     * root view stops fitting system windows, the status bar is made translucent, and the
     * dark-theme flag is set to false.
     */
    override fun initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false)
        StatusBarUtil.setTranslucentStatus(this)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
    }

    @Composable
    override fun InitScreen() {
        // viewModel() returns the same instance across recompositions and configuration changes of
        // this activity, so the list and fold handling are not lost on rotation.
        val model: OrderRefundScheduleViewModel = viewModel()
        // showList is null until the LiveData first holds a value, and ScheduleCompose draws
        // nothing for null.
        val showList by model.mShowScheduleList.observeAsState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(HelmetTheme.colors.bgScreen),
            contentAlignment = Alignment.TopStart
        ) {
            // Box stacks its children, so this image is drawn first and sits behind the whole
            // column, scaled to the screen width from the top-start corner.
            Image(
                painter = ResourceUtils.getPainter(R.drawable.order_bg_schedule),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                TopBar()
                // The overview is laid out before the scrolling content, so it stays fixed while
                // only ContentCompose scrolls.
                OverviewCompose(Modifier.padding(horizontal = 14.dp, vertical = 26.dp))
                // The lambda forwards the new fold state from ScheduleCompose to the view model.
                ContentCompose(
                    showList,
                    { model.onClickFold(it) }
                )
            }
        }
    }


    /**
     * 模块化 卡包
     */
    @Composable
    private fun ContentCompose(
        showList: List<RefundScheduleItemData>?,
        onClickFold: (Boolean) -> Unit
    ) {
        // Only this column scrolls, because the outer column in InitScreen has no scroll modifier.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start
        ) {
            ScheduleCompose(showList = showList, onClickFold = onClickFold)
            //更多
            HelmetColumnCard(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(14.dp),
                content = OrderReturnedScheduleComposables.basicInfoContent
            )
        }
    }

    /**
     * 进度详细
     */
    @Composable
    private fun ScheduleCompose(showList: List<RefundScheduleItemData>?, onClickFold: (Boolean) -> Unit) {
        // rememberSaveable keeps the flag through configuration changes. It starts false, so the
        // first tap sends true.
        var isFold by rememberSaveable { mutableStateOf(false) }
        // When the list is null or empty, the whole card is skipped, including the fold strip, so
        // onClickFold cannot be called.
        if (!showList.isNullOrEmpty()) {
            HelmetColumnCard(contentPadding = PaddingValues(14.dp)) {
                // Every item receives the full list size, so each row can show its position out of
                // the total.
                showList.forEachIndexed { index, data ->
                    ScheduleItemCompose(data, index, showList.size)
                }
                // 折叠 / 展开
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp)
                        .clickable {
                            // The flag is flipped before the callback, so onClickFold receives the
                            // new value and not the old one.
                            isFold = !isFold
                            onClickFold(isFold)
                        }
                )
            }
        }
    }

    /**
     * 进度详细 条目
     */
    @Composable
    fun ScheduleItemCompose(
        data: RefundScheduleItemData,
        index: Int,
        totalSize: Int
    ) {
        ConstraintLayout(modifier = Modifier) {
            // Two references let the content text be placed relative to the index label instead of
            // the parent.
            val (indexText, content) = createRefs()
            // The label is one-based. For example, index 0 in a list of 3 shows "1/3", and index 2
            // shows "3/3".
            Text(
                text = "${index + 1}/$totalSize",
                modifier = Modifier.constrainAs(indexText) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )
            // The row text is whatever toString() of RefundScheduleItemData returns.
            Text(
                text = data.toString(),
                modifier = Modifier.constrainAs(content) {
                    // The content starts 6 dp after the label's end and shares its top edge, so
                    // long content grows to the right and downward from the label.
                    start.linkTo(indexText.end, 6.dp)
                    top.linkTo(indexText.top)
                }
            )
        }
    }

    /**
     * 状态概述
     */
    @Composable
    private fun OverviewCompose(modifier: Modifier = Modifier) {
        //假设数据 类型
        val data = listOf("退货申请中", "退货中", "商家收到货", "银行处理","已到账")
        //假设数据 索引
        val indexRef = Ref.ObjectRef<ConstrainedLayoutReference>()
        // indexRef is created anew on each composition, so at this point its element is always the
        // initial null.
        Log.i(TAG, "OverviewCompose：${indexRef.element}")
        //假设数据 当前进度
        val currentIndex = 1
        // The rounded background comes from the theme's card shape, and the 10 dp padding is
        // applied inside it.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    HelmetTheme.colors.bgOrderSchedule,
                    HelmetTheme.shapes.bgCard
                )
                .padding(10.dp),
            contentAlignment = Alignment.Center
        ) {
            ConstraintLayout(modifier = Modifier) {
                // With five titles, item 0 is pinned to the parent start and items 1 to 4 each
                // follow the one before, which forms a single left-to-right row.
                data.forEachIndexed { index, title ->
                    val itemRef = createRef()
                    // The constrainAs block runs later, at measure time, so the previous entry's
                    // reference is read here, while the loop is at this entry.
                    val previous = indexRef.element
                    Text(
                        text = title,
                        modifier = Modifier.constrainAs(itemRef) {
                            // The first item has no previous reference, so it anchors to the
                            // parent start. Every later item sits 10 dp after the one before it.
                            if (previous == null) {
                                start.linkTo(parent.start)
                            } else {
                                start.linkTo(previous.end, 10.dp)
                            }
                            // All titles share the parent top, so they line up on one baseline
                            // row, not a staircase.
                            top.linkTo(parent.top)
                        },
                        color = HelmetTheme.colors.textWhite,
                        fontSize = 12.sp,
                        fontWeight = if (index == currentIndex) FontWeight.SemiBold else FontWeight.Normal
                    )
                    // 记录上一个条目，用于链式约束
                    indexRef.element = itemRef
                }
            }
        }
    }

    /**
     * Builds a back button on the left, a centred icon with the status title inside the action
     * bar, and a centred line of text under the bar.
     */
    @Composable
    private fun TopBar() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            HelmetActionBar(backgroundColor = Color.Transparent) {
                // The Box lets the back button and the title row each align on their own within
                // the bar: one to the centre start, the other to the centre.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    //返回按钮
                    HelmetImageBack(
                        this@OrderReturnedScheduleActivity,
                        modifier = Modifier.align(Alignment.CenterStart),
                        backColor = HelmetTheme.colors.textWhite
                    )
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = ResourceUtils
                                .getPainter(R.drawable.order_ic_state_underway_wihte),
                            ""
                        )
                        Text(
                            text = "退货中",
                            modifier = Modifier.padding(start = 6.dp),
                            color = HelmetTheme.colors.textWhite,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
            // This Box sits outside the action bar, so the text appears below it and spans the
            // full width.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = "待商家审核，还剩22小时44分钟",
                    color = HelmetTheme.colors.textWhite,
                    fontSize = 12.sp,
                )
            }
        }
    }


}
