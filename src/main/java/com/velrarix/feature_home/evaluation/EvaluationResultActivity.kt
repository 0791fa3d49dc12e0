/*
 * Shows the confirmation screen after a first or follow-up review is submitted, then lists other
 * orders still waiting for the same kind of review. The result data and review type come from
 * intent extras. The type picks the texts, the status key sent to the view model and which page of
 * uiState is drawn. The list is refreshed on first composition, on swipe refresh or load-more, and
 * when an Int event arrives on the default EventBus. Registration in onCreateBefore is paired with
 * unregistration in onDestroy. Each item row routes to the edit screen with the single order item
 * and the matching type.
 */
package com.velrarix.feature_home.evaluation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetNormalButton
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.evaluation.model.EvaluateResultData
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.HelmetTheme
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import com.velrarix.core_common.compose.HelmetBorderButton
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle

@AndroidEntryPoint
class EvaluationResultActivity : Hilt_EvaluationResultActivity() {
    /**
     * Read from the "param_parcelable" extra and stays null if that extra is absent, in which case
     * the view-review button does nothing.
     */
    var resultData: EvaluateResultData? = null
    /**
     * Every if/else below tests only for TYPE_WAIT, so any other value, not just TYPE_ADD, takes
     * the follow-up branch; only onStateChange matches the two constants exactly.
     */
    var evaluationType = TYPE_WAIT
    /**
     * Shared by the composables and the EventBus handler, so refreshes from either path land in
     * the same uiState.
     */
    val viewModel: EvaluationCenterViewModel by viewModels()

    /**
     * These values also travel as "param_type" extras, and OrderWaitItemCompose writes them as the
     * literals 1 and 2, so changing a constant means changing those literals too.
     */
    companion object {
        const val TYPE_WAIT = 1 //待点评
        const val TYPE_ADD = 2 //待追评

    }

    /**
     * Registering with the default bus is balanced by the unregister in onDestroy; EventBus throws
     * if the same subscriber registers twice.
     */
    override fun onCreateBefore() {
        super.onCreateBefore()
        resultData = intent.getParcelableExtra("param_parcelable")
        // A missing extra defaults to TYPE_WAIT, so an intent without "param_type" shows the
        // first-review texts and list.
        evaluationType = intent.getIntExtra("param_type", TYPE_WAIT)
        EventBus.getDefault().register(this)
    }

    @Composable
    override fun InitScreen() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            HelmetActionBar(
                activity = this@EvaluationResultActivity,
                title = if (evaluationType == TYPE_WAIT) "评价成功" else "追评成功",
            )
            // Box stacks its children: the background image draws first at full width, with its
            // height taken from its aspect ratio, and the result screen is drawn over it from the
            // top.
            Box(modifier = Modifier.fillMaxSize()) {
                Image(
                    painter = ResourceUtils.getPainter(id = R.drawable.evaluation_bg_result),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                EvaluationResultScreen()
            }
        }
    }


    @Composable
    private fun EvaluationResultScreen() {
        // collectAsState with no initial value works on a StateFlow, and each new emission
        // recomposes this screen with the current pages.
        val uiState by viewModel.uiState.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(top = 26.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = ResourceUtils.getPainter(id = R.drawable.evaluation_ic_success),
                    contentDescription = ""
                )
                Text(
                    text = if (evaluationType == TYPE_WAIT) "评价成功，感谢您！" else "追评成功，感谢您！",
                    modifier = Modifier.padding(start = 10.dp),
                    color = HelmetTheme.colors.textWhite,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }

            Row(
                modifier = Modifier.padding(top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                HelmetNormalButton(
                    text = "返回首页",
                    bgColor = Color.Transparent,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    border = BorderStroke(1.dp, HelmetTheme.colors.borderWhite)
                ) {
                    // Finishing after routing keeps Back from returning to this result screen.
                    ActivityManager.router("/Home/Main")
                    finish()
                }
                HelmetNormalButton(
                    text = "查看评价",
                    modifier = Modifier.padding(start = 20.dp),
                    bgColor = Color.Transparent,
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    border = BorderStroke(1.dp, HelmetTheme.colors.borderWhite)
                ) {
                    // Uses reviewId from the submitted result as "param_id"; a null resultData
                    // makes the click a no-op.
                    resultData?.also {
                        val bundle = Bundle().apply {
                            putInt("param_id", it.reviewId)
                        }
                        ActivityManager.router("/Home/EvaluationDetail", bundle)
                    }

                }
            }
            // Keyed on Unit, so the first refresh runs once when this composable enters
            // composition, not on every recomposition caused by uiState.
            LaunchedEffect(Unit) {
                viewModel.refreshEvaluationList(
                    if (evaluationType == TYPE_WAIT) {
                        "beforeEvaluate"
                    } else "appendEvaluate"
                )
            }
            // The status key must match the page it reads: "beforeEvaluate" goes with
            // beforeEvaluationPage and "appendEvaluate" with appendEvaluationPage, or refreshes
            // would update a page that is not shown.
            if (evaluationType == TYPE_WAIT) {
                waitEvaluationCompose(uiState.beforeEvaluationPage, "beforeEvaluate")
            } else {
                waitEvaluationCompose(uiState.appendEvaluationPage, "appendEvaluate")
            }
        }
    }

    /**
     * Takes Int events posted to the default bus and, under the default thread mode, runs on the
     * posting thread. A 1 refreshes pending first reviews, a 2 refreshes pending follow-ups, and
     * null or any other value is ignored. For example, posting 2 while this screen shows TYPE_WAIT
     * refreshes the append page, which this screen does not show.
     */
    @Subscribe
    fun onStateChange(type: Int?) {
        when (type) {
            TYPE_WAIT -> {
                viewModel.refreshEvaluationList("beforeEvaluate")
            }

            TYPE_ADD -> {
                viewModel.refreshEvaluationList("appendEvaluate")
            }
            else -> {}
        }
    }


    /**
     * Draws one page: a card with a header and a swipe list when the list has entries, otherwise
     * the empty placeholder. ordersReviewStatus is both the key sent to the view model and the
     * selector of the item type.
     */
    @Composable
    private fun waitEvaluationCompose(
        dto: SwipePageDto<EvaluationItemModel>,
        ordersReviewStatus: String
    ) {
        if (dto.list.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 26.dp)
                    .background(
                        HelmetTheme.colors.bgCard,
                        HelmetTheme.shapes.bgCard
                    )
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HelmetTextContent(
                    text = if (evaluationType == TYPE_WAIT) "这些宝贝也在等待评价哦！" else "这些宝贝也在等待追评哦",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Both lambdas re-query with the same status key, so refreshing and paging stay on
                // the list being shown.
                SwipeLazyColumn(
                    dto.refreshState, {
                        viewModel.refreshEvaluationList(ordersReviewStatus)
                    }, {
                        viewModel.loadMoreEvaluationList(ordersReviewStatus)
                    },
                    Modifier
                ) {
                    items(dto.list) {
                        // A model whose orderItems is null or empty still takes an item slot but
                        // draws nothing, and so does a status other than the two known keys.
                        if (!it.orderItems.isNullOrEmpty()) {
                            if (ordersReviewStatus == "beforeEvaluate") {
                                OrderWaitItemCompose(model = it, type = TYPE_WAIT)
                            } else if (ordersReviewStatus == "appendEvaluate") {

                                OrderWaitItemCompose(model = it, type = TYPE_ADD)
                            }
                        }
                    }
                }
            }
        } else {
            // Shown whenever the page's list is empty, whatever its refreshState, so this branch
            // has no swipe list to refresh from.
            EmptyCompose(
                painter = ResourceUtils.getPainter(R.drawable.order_img_empty),
                text = "没有更多啦"
            )
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreateBefore, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}

/**
 * Draws one row for each non-null order item of the model and skips null entries. type picks the
 * button label and the "param_type" sent to the edit screen.
 */
@Composable
private fun OrderWaitItemCompose(
    model: EvaluationItemModel, type: Int,
    modifier: Modifier = Modifier
) {
    model.orderItems?.forEach { item ->
        item?.let {
            // IntrinsicSize.Min limits the row to its children's minimum intrinsic height, so the
            // fixed 60.dp text column and the 60.dp thumbnail line up.
            Row(
                Modifier
                    .padding(top = 12.dp)
                    .height(IntrinsicSize.Min), Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                HelmetImageSquare(
                    ImageManager.loadImageDefaultPlaceholder(it.thumbnail),
                    60.dp
                )

                // weight(1f) gives the text column all the width left after the thumbnail, which
                // pushes the button row to the right edge.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(start = 10.dp)
                        .height(60.dp),
                    Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null product name shows as an empty title instead of failing.
                    HelmetTextProductTitle(text = it.productName ?: "", maxLines = 1)
                    // Joins the specification values with "-", so ["Red", "XL"] becomes "Red-XL"
                    // and an empty list gives empty text.
                    Text(
                        text = it.specificationList.joinToString("-"),
                        color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp
                    )

                    Row(
                        Modifier.fillMaxWidth(),
                        Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (type == EvaluationResultActivity.TYPE_WAIT) {
                            HelmetBorderButton(
                                "评价",
                                Modifier.width(72.dp),
                                borderColor = HelmetTheme.colors.textPrimary,
                                textColor = HelmetTheme.colors.textPrimary,
                                onClick = {
                                    ActivityManager.router(
                                        "/Home/EditEvaluation",
                                        Bundle().apply {
                                            // Here `it` is the order item from item?.let, not the
                                            // whole model, so the edit screen gets one item; the 1
                                            // equals TYPE_WAIT.
                                            putParcelable("param_parcelable", it)
                                            putInt("param_type", 1)
                                        }
                                    )
                                }
                            )
                        } else {
                            HelmetBorderButton(
                                "追评",
                                Modifier.width(72.dp),
                                borderColor = HelmetTheme.colors.textPrimary,
                                textColor = HelmetTheme.colors.textPrimary, onClick = {
                                    ActivityManager.router(
                                        "/Home/EditEvaluation",
                                        Bundle().apply {
                                            putParcelable("param_parcelable", it)
                                            // Same item parcel as the first-review button, with 2,
                                            // equal to TYPE_ADD, so the edit screen opens in
                                            // follow-up mode.
                                            putInt("param_type", 2)
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
