/*
 * Shows an evaluation centre with three tabs: orders waiting for a review, reviewed orders, and
 * orders open to a follow-up review. Each tab lists one paged list from EvaluationCenterViewModel,
 * selected by a status key ("beforeEvaluate", "afterEvaluate" or "appendEvaluate"). Refreshing or
 * paging asks the view model to fetch more, and the new pages come back through the observed
 * uiState, which recomposes the lists. The activity registers with the default EventBus in
 * onCreateBefore and unregisters in onDestroy, and Int events posted in between reload a list.
 * Buttons on waiting items open EditEvaluationActivity with the order item and an edit mode, and
 * the activity does not wait for a result.
 */
package com.velrarix.feature_home.evaluation

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetBorderButton
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.HelmetTextTabs
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.compositions.HelmetStarCompose
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.HelmetTheme

/**
 * Hilt injects this activity. Its EventBus subscription lasts from onCreateBefore until onDestroy,
 * so onStateChange can only be delivered between those two calls.
 */
@AndroidEntryPoint
class EvaluationCenterActivity : Hilt_EvaluationCenterActivity() {

    // 定义一个qStatus对象，标记"已评价"和"追评"标签是否还需要首次刷新
    private val qStatus = EvaluationStatus()

    /**
     * The viewModels delegate creates the view model lazily and keeps it across configuration
     * changes, so loaded pages outlive a rotation. Every composable in this class reads from and
     * calls into this one instance.
     */
    val viewModel by viewModels<EvaluationCenterViewModel>()

    /**
     * The registration is paired with the unregister in onDestroy. EventBus rejects registering
     * the same subscriber twice, so this must run only once per instance.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        // 注册事件总线
        EventBus.getDefault().register(this)
    }

    /**
     * Any Int posted on the default EventBus reaches this method. Only TYPE_WAIT and TYPE_ADD
     * trigger a reload; every other value is ignored. Nothing else here reloads a list when the
     * user comes back from EditEvaluationActivity, so this method and swipe-to-refresh are the only
     * update paths.
     */
    @Subscribe
    fun onStateChange(type: Int?) {
        // A null or unknown Int falls through to the else branch. The keys passed below must match
        // the ones the tabs use, or the reloaded list is not the one on screen.
        when (type) {
            TYPE_WAIT -> {
                // A reload of the waiting list also updates the count in the first tab's title,
                // because that title reads beforeEvaluationPage.pageDto.total.
                viewModel.refreshEvaluationList("beforeEvaluate")
            }
            TYPE_ADD -> {
                // This reloads the follow-up list even if that tab has never been opened, which
                // fills it before its first visit.
                viewModel.refreshEvaluationList("appendEvaluate")
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * collectAsState turns the view model's uiState into Compose state, so each new state
     * recomposes everything below with fresh pages.
     */
    @Composable
    override fun InitScreen() {

        val uiStates = viewModel.uiState.collectAsState()

        // With the constant key Unit, this effect runs once when InitScreen enters composition and
        // not on later recompositions. That gives the first tab its initial load on open.
        LaunchedEffect(key1 = Unit) {
            viewModel.refreshEvaluationList("beforeEvaluate")
        }

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 标题
            HelmetActionBar(
                activity = this@EvaluationCenterActivity,
                title = "评价中心"
            )

            // The current snapshot is passed down, so the tab composables never read the view
            // model's state themselves.
            EvaluationContent(uiStates.value)
        }

    }

    /**
     * Builds three tabs and picks the screen for each index. The first title embeds the waiting
     * total, so a total of 3 reads "待评价(3)". selectedIndex 0 opens the waiting tab, which
     * InitScreen has already started loading.
     */
    @Composable
    fun EvaluationContent(
        uiState: EvaluationUiState,
        modifier: Modifier = Modifier
    ) {

        HelmetTextTabs(
            listOf(
                "待评价(${uiState.beforeEvaluationPage.pageDto.total})",
                "已评价",
                "追评"
            ),
            modifier = modifier.background(HelmetTheme.colors.bgActionBar),
            tabItemContainerModifier = Modifier.background(
                HelmetTheme.colors.bgScreen
            ),
            selectedIndex = 0
        ) { index ->
            when (index) {
                0 -> {
                    // 显示待评价界面
                    WaitEvaluationScreen(uiState.beforeEvaluationPage, "beforeEvaluate")
                }
                // The reviewed tab has no load on screen open. It loads the first time this branch
                // composes while qStatus.status1 is still true.
                1 -> {
                    // 显示已评价界面
                    // 判断一下 status是否等于true 并做处理
                    if (qStatus.status1) {
                        // LaunchedEffect starts after this composition is applied, so the request
                        // goes out just after the tab first appears.
                        LaunchedEffect(Unit) {
                            viewModel.refreshEvaluationList("afterEvaluate")
                        }
                        qStatus.status1 = false
                    }
                    // The "afterEvaluate" key makes refresh and load-more on this tab fetch the
                    // reviewed list.
                    EvaluatedScreen(uiState.afterEvaluationPage, "afterEvaluate")
                }
                // The follow-up tab reuses WaitEvaluationScreen. Its key is not "beforeEvaluate",
                // so every row gets TYPE_ADD and shows the follow-up button.
                2 -> {
                    // 显示追评界面
                    if (qStatus.status2) {
                        // Same one-time gate as the reviewed tab, using status2. An EventBus
                        // TYPE_ADD event may already have loaded this list.
                        LaunchedEffect(Unit) {
                            viewModel.refreshEvaluationList("appendEvaluate")
                        }
                        qStatus.status2 = false
                    }
                    WaitEvaluationScreen(uiState.appendEvaluationPage, "appendEvaluate")
                }
            }
        }
    }

    /**
     * Both gestures forward ordersReviewStatus, so one composable can serve any list key. showMore
     * is false for an empty list, which hides the load-more footer until the first page has rows.
     */
    @Composable
    fun EvaluatedScreen(
        pageState: SwipePageDto<EvaluationItemModel>,
        ordersReviewStatus: String,
        modifier: Modifier = Modifier.background(HelmetTheme.colors.bgScreen),
    ) {

        // refreshState comes from the page itself, so the pull indicator follows the view model's
        // loading state for this list only.
        SwipeLazyColumn(
            state = pageState.refreshState,
            onRefresh = {
                viewModel.refreshEvaluationList(ordersReviewStatus)
            },
            onLoadMore = {
                viewModel.loadMoreEvaluationList(ordersReviewStatus)
            },
            modifier = modifier,
            showMore = pageState.list.isNotEmpty(),
            content = {
                items(pageState.list) { item ->
                    OrderEvaluatedItemCompose(
                        model = item
                    )
                }
            }
        )
    }

    /**
     * 待评价项
     */
    @Composable
    private fun WaitEvaluationScreen(
        pageState: SwipePageDto<EvaluationItemModel>,
        ordersReviewStatus: String,
        modifier: Modifier = Modifier.background(HelmetTheme.colors.bgScreen),
    ) {

        // Each row's button mode comes from the key. "beforeEvaluate" gives TYPE_WAIT (1), and any
        // other key, such as "appendEvaluate", gives TYPE_ADD (2).
        SwipeLazyColumn(
            state = pageState.refreshState,
            onRefresh = {
                viewModel.refreshEvaluationList(ordersReviewStatus)
            },
            onLoadMore = {
                viewModel.loadMoreEvaluationList(ordersReviewStatus)
            },
            modifier = modifier,
            showMore = pageState.list.isNotEmpty(),
            content = {
                items(pageState.list) { item ->
                    OrderWaitItemCompose(
                        item,
                        if (ordersReviewStatus == "beforeEvaluate") TYPE_WAIT else TYPE_ADD
                    )
                }
            }
        )
    }


    /**
     * 追评项
     */
    @Composable
    private fun AddEvaluationScreen(
        pageState: SwipePageDto<EvaluationItemModel>,
        evaluationList: List<EvaluationItemModel>?,
        modifier: Modifier = Modifier
    ) {

        // A null list draws nothing at all, while an empty list gives an empty LazyColumn. This
        // screen has no pull-to-refresh or paging, and every row gets TYPE_ADD.
        if (evaluationList == null) {
            return
        }

        LazyColumn(
            modifier = modifier,
            content = {
                items(evaluationList) { item ->
                    OrderWaitItemCompose(item, TYPE_ADD)
                }
            }
        )
    }

    /**
     * Draws one card per reviewed order: the order number, then for each non-null order item a
     * product row followed by its review text and a thank-you line. Tapping the card calls
     * OrderEvaluatedItemClick with the model and invokes what it returns.
     */
    @Composable
    internal fun OrderEvaluatedItemCompose(
        model: EvaluationItemModel,
        modifier: Modifier = Modifier
    ) {
        // The outer padding before background leaves a 10dp gap around the card, and the padding
        // after background insets the contents by 14dp inside it.
        Column(
            modifier = modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .background(
                    HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard
                )
                .padding(14.dp)
                .clickable {
                    // 已评价项点击事件
                    OrderEvaluatedItemClick(model)()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 订单编号
            Text(
                text = "订单编号：${model.sn}",
                color = HelmetTheme.colors.textHint,
                fontSize = 12.sp
            )

            // A null orderItems list leaves only the order number on the card, and null entries
            // inside the list are skipped.
            model.orderItems?.forEach {
                if (it != null) {
                    // 商品列表
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        // 商品图片
                        HelmetImageSquare(
                            painter = ImageManager.loadImageDefaultPlaceholder(it.thumbnail),
                            size = 60.dp,
                        )

                        // 商品信息
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 10.dp)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // 商品名称
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // A null productName shows as empty text. weight(1f) gives the
                                // name the rest of the row's width, and longer names are cut to
                                // one line with an ellipsis.
                                Text(
                                    text = it.productName ?: "",
                                    modifier = Modifier.weight(1f),
                                    color = HelmetTheme.colors.textAffiliated,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }

                            // 评分
                            Row(
                                modifier = Modifier
                                    .padding(top = 6.dp)
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "评分",
                                    color = HelmetTheme.colors.textContent,
                                    fontSize = 12.sp
                                )
                                // A null score draws as 0. The star row takes the width left
                                // between the "评分" label and the anonymous tag.
                                HelmetStarCompose(
                                    score = it.score ?: 0,
                                    modifier = Modifier
                                        .padding(start = 6.dp)
                                        .weight(1f),
                                )
                                // "已匿名" is always shown and is not derived from any field of the
                                // item.
                                Text(
                                    text = "已匿名",
                                    color = HelmetTheme.colors.textAffiliated,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }

                    // 评价内容
                    val content = it.content
                    // The review text is skipped only when content is null.
                    if (content != null) {
                        Text(
                            text = content,
                            modifier = Modifier.padding(top = 10.dp),
                            color = HelmetTheme.colors.textContent,
                            fontSize = 12.sp
                        )
                    }

                    // 状态
                    Text(
                        modifier = Modifier.padding(top = 18.dp),
                        text = "感谢您的用心评价!",
                        color = HelmetTheme.colors.textAffiliated,
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    /**
     * Draws one card per waiting or follow-up order, with one product row per non-null order item.
     * type picks which action button each row shows.
     */
    @Composable
    internal fun OrderWaitItemCompose(
        model: EvaluationItemModel,
        type: Int,
        modifier: Modifier = Modifier
    ) {
        // Same spacing as the reviewed card: a 10dp gap outside the card and a 14dp inset inside
        // it.
        Column(
            modifier = modifier
                .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                .background(
                    HelmetTheme.colors.bgCard,
                    shape = HelmetTheme.shapes.bgCard
                )
                .padding(14.dp)
                .clickable {
                    // 待评价项点击事件

                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 订单编号
            Text(
                text = "订单编号：${model.sn}",
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
            )

            // A null orderItems list shows only the order number, and null entries are skipped, so
            // those items get no button.
            model.orderItems?.forEach {
                if (it != null) {
                    // 商品列表
                    Row(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .height(IntrinsicSize.Min),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {

                        // 商品图片
                        HelmetImageSquare(
                            painter = ImageManager.loadImageDefaultPlaceholder(it.thumbnail),
                            size = 70.dp,
                        )

                        // The fixed 70dp height matches the 70dp image, so the title,
                        // specification and button are centred against the picture.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 10.dp)
                                .height(70.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // A null productName shows as empty text, limited to one line.
                            HelmetTextProductTitle(
                                maxLines = 1,
                                text = it.productName ?: ""
                            )
                            // Specifications are joined with "-", so ["Red", "L"] becomes "Red-L",
                            // and an empty list gives an empty line.
                            Text(
                                text = it.specificationList.joinToString(separator = "-"),
                                color = HelmetTheme.colors.textAffiliated,
                                fontSize = 12.sp
                            )

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Only TYPE_WAIT shows "评价" and opens the editor in
                                // STATE_WAIT_EVALUATION. Any other value shows "追评" and opens it
                                // in STATE_APPEND_EVALUATION.
                                if (type == TYPE_WAIT) {
                                    HelmetBorderButton(
                                        text = "评价",
                                        modifier = Modifier.width(72.dp),
                                        textColor = HelmetTheme.colors.textPrimary,
                                        borderColor = HelmetTheme.colors.textPrimary
                                    ) {
                                        // 评价事件
                                        val intent =
                                            Intent(this@EvaluationCenterActivity, EditEvaluationActivity::class.java)
                                                .putExtra(
                                                    EditEvaluationActivity.BUNDLE_ITEM_PRODUCT_MODEL,
                                                    it
                                                )
                                                .putExtra(
                                                    EditEvaluationActivity.BUNDLE_ITEM_EVALUATE_TYPE,
                                                    EditEvaluationActivity.STATE_WAIT_EVALUATION
                                                )
                                        // The order item travels as an Intent extra, so its type
                                        // must be Parcelable or Serializable for putExtra to
                                        // accept it. No result is awaited, and a reload here only
                                        // happens through an Int event on EventBus.
                                        startActivity(intent)
                                    }
                                } else {
                                    HelmetBorderButton(
                                        text = "追评",
                                        modifier = Modifier.width(72.dp),
                                        textColor = HelmetTheme.colors.textPrimary,
                                        borderColor = HelmetTheme.colors.textPrimary
                                    ) {
                                        // 追评事件
                                        val intent =
                                            Intent(this@EvaluationCenterActivity, EditEvaluationActivity::class.java)
                                                .putExtra(
                                                    EditEvaluationActivity.BUNDLE_ITEM_PRODUCT_MODEL,
                                                    it
                                                )
                                                .putExtra(
                                                    EditEvaluationActivity.BUNDLE_ITEM_EVALUATE_TYPE,
                                                    EditEvaluationActivity.STATE_APPEND_EVALUATION
                                                )
                                        // Same hand-off as above, except the editor opens in
                                        // follow-up mode for this order item.
                                        startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Unregistering pairs with onCreateBefore. Without it, EventBus would keep a reference to the
     * destroyed activity and keep delivering events to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销事件总线
        EventBus.getDefault().unregister(this)
    }

    /**
     * These two Ints are both the EventBus payloads that onStateChange reacts to and the row types
     * passed to OrderWaitItemCompose. Any Int 1 or 2 posted on the default bus reloads a list.
     */
    companion object {

        /**
         * 待评价状态
         */
        const val TYPE_WAIT = 1

        /**
         * 进入追评状态
         */
        const val TYPE_ADD = 2

    }
}
