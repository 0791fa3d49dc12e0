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

@AndroidEntryPoint
class EvaluationResultActivity : BaseComponentActivity() {
    var resultData: EvaluateResultData? = null
    var evaluationType = TYPE_WAIT
    val viewModel: EvaluationCenterViewModel by viewModels()

    companion object {
        const val TYPE_WAIT = 1 //待点评
        const val TYPE_ADD = 2 //待追评

    }

    override fun onCreateBefore() {
        super.onCreateBefore()
        resultData = intent.getParcelableExtra("param_parcelable")
        // A missing extra falls back to TYPE_WAIT; every check below treats any value other than
        // TYPE_WAIT as the append case.
        evaluationType = intent.getIntExtra("param_type", TYPE_WAIT)
        // Registered before InitScreen runs, so refresh events are caught from the start; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
    }

    @Composable
    override fun InitScreen() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            HelmetActionBar(
                activity = this@EvaluationResultActivity,
                title = if (evaluationType == TYPE_WAIT) "评价成功" else "追评成功",
            )
            // The Box layers the result content over the full-width background image.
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
                    containerColor = Color.Transparent,
                    contentPaddings = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    border = BorderStroke(1.dp, HelmetTheme.colors.borderWhite)
                ) {
                    // The result page is closed after routing, so Back from home does not return
                    // here.
                    ActivityManager.router("/Home/Main")
                    finish()
                }
                HelmetNormalButton(
                    text = "查看评价",
                    modifier = Modifier.padding(start = 20.dp),
                    containerColor = Color.Transparent,
                    contentPaddings = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    border = BorderStroke(1.dp, HelmetTheme.colors.borderWhite)
                ) {
                    // With no result data the button does nothing; otherwise the review id is
                    // passed to the detail page as "param_id".
                    resultData?.also {
                        val bundle = Bundle().apply {
                            putInt("param_id", it.reviewId)
                        }
                        ActivityManager.router("/Home/EvaluationDetail", bundle)
                    }

                }
            }
            // Keyed on Unit, so the first page is fetched once when this enters composition, not
            // on every recomposition.
            LaunchedEffect(Unit) {
                viewModel.refreshEvaluationList(
                    if (evaluationType == TYPE_WAIT) {
                        "beforeEvaluate"
                    } else "appendEvaluate"
                )
            }
            // The status strings here must match those used in the LaunchedEffect and
            // onStateChange, or the shown page and the refreshed page diverge.
            if (evaluationType == TYPE_WAIT) {
                waitEvaluationCompose(uiState.beforeEvaluationPage, "beforeEvaluate")
            } else {
                waitEvaluationCompose(uiState.appendEvaluationPage, "appendEvaluate")
            }
        }
    }

    /**
     * EventBus delivers every posted Int here on the posting thread, since no thread mode is
     * given. Only TYPE_WAIT and TYPE_ADD trigger a refresh of the matching list; any other value
     * is ignored.
     */
    @Subscribe
    fun onStateChange(type: Int) {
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


    @Composable
    private fun waitEvaluationCompose(
        dto: SwipePageDto<EvaluationItemModel>,
        ordersReviewStatus: String
    ) {
        // An empty page shows the empty placeholder instead of the card, so a pull-to-refresh is
        // not available until the list has items.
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
                    textContent = if (evaluationType == TYPE_WAIT) "这些宝贝也在等待评价哦！" else "这些宝贝也在等待追评哦",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Refresh and load-more reuse the same status string, so paging stays on the list
                // this card shows.
                SwipeLazyColumn(
                    dto.refreshState, {
                        viewModel.refreshEvaluationList(ordersReviewStatus)
                    }, {
                        viewModel.loadMoreEvaluationList(ordersReviewStatus)
                    },
                    Modifier
                ) {
                    items(dto.list) {
                        // Orders with a null or empty orderItems list are skipped rather than
                        // drawn as empty rows.
                        if (!it.orderItems.isNullOrEmpty()) {
                            // Any status other than the two known strings renders nothing for that
                            // row.
                            if (ordersReviewStatus == "beforeEvaluate") {
                                OrderWaitItemCompose(model = it, listType = TYPE_WAIT)
                            } else if (ordersReviewStatus == "appendEvaluate") {

                                OrderWaitItemCompose(model = it, listType = TYPE_ADD)
                            }
                        }
                    }
                }
            }
        } else {
            EmptyCompose(
                imgPainter = ResourceUtils.getPainter(R.drawable.order_img_empty),
                emptyText = "没有更多啦"
            )
        }

    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreateBefore; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
