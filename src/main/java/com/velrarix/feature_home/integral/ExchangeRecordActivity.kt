/*
 * Shows a paged list of exchange records in Compose and reloads it from the view model each time
 * the screen resumes. InitScreen observes the view model's mSignList LiveData and hands it to
 * ContentCompose. ContentCompose draws nothing until data arrives, shows an empty placeholder for
 * an empty list, and otherwise shows a list with pull-to-refresh and load-more. Each row routes to
 * the order detail screen with its record in a Bundle, and getStatusStr turns status codes into
 * labels.
 */
package com.velrarix.feature_home.integral

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.compose.HelmetTextArrowRight
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.ExchangeRecordItemData
import com.velrarix.feature_home.integral.viewModel.ExchangeRecordViewModel
import com.velrarix.feature_home.product.compositions.HelmetImageProductCompose
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 *兑换记录
 */
@AndroidEntryPoint
class ExchangeRecordActivity : Hilt_ExchangeRecordActivity() {
    /**
     * Created lazily on first access and scoped to this activity, so the composables below share
     * one instance.
     */
    val viewModel by viewModels<ExchangeRecordViewModel>()

    @Composable
    override fun InitScreen() {
        // Starts as null until the LiveData first emits, which is why ContentCompose takes a
        // nullable dto.
        val signList by viewModel.mSignList.observeAsState()
        val owner = LocalLifecycleOwner.current
        // Reload the records every time the screen is resumed
        LaunchedEffect(Unit) {
            // The block runs each time the lifecycle reaches RESUMED and is cancelled when it
            // drops below. Keying LaunchedEffect on Unit starts this loop once, not on every
            // recomposition.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.queryRecord()
            }
        }
        Scaffold(
            topBar = {
                HelmetActionBar(this, title = "兑换记录")
            },
            backgroundColor = HelmetTheme.colors.bgActionBar,
        ) {
            GapVertical()
            // The Scaffold's inner padding is passed on so the list content is laid out below the
            // top bar.
            ContentCompose(signList, Modifier.padding(it))
        }
    }

    @Composable
    private fun ContentCompose(dto: SwipePageDto<ExchangeRecordItemData>?, modifier: Modifier) {
        // A null dto means no data has been emitted yet, so nothing is drawn.
        dto ?: return
        if (dto.list.isEmpty()) {
            EmptyCompose(
                painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                text = "暂无数据",
            ) {
                // Tapping the empty placeholder runs the same first-page query as pull-to-refresh.
                viewModel.queryRecord()
            }
            return
        }
        // The dto's refreshState drives the list's refresh indicator. A pull calls queryRecord and
        // reaching the end calls loadMoreRecord.
        SwipeLazyColumn(
            state = dto.refreshState,
            onRefresh = {
                viewModel.queryRecord()
            },
            onLoadMore = {
                viewModel.loadMoreRecord()
            },
            modifier = modifier
                .padding(top = 14.dp),
        ) {
            items(dto.list) {
                ExchangeRecordItemCompose(it)
            }
        }
    }

    @Composable
    fun ExchangeRecordItemCompose(data: ExchangeRecordItemData, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier
                .clickable {
                    val bundle = Bundle()
                    // The whole record goes into the Bundle as a Parcelable under this key, so the
                    // receiving screen has to read the same key.
                    bundle.putParcelable("param_parcelable", data)
                    ActivityManager.router("/Home/ExchangeOrderDetail", bundle)
                }
                .padding(start = 14.dp, end = 14.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetImageProductCompose(url = data.thumbnail, 44.dp)
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
            ) {
                HelmetTextProductTitle(data.productName, fontSize = 14.sp)
                // The label is the points, the unit text and the quantity. For example,
                // exchangePoint 200 and quantity 3 give "200黑豆   x3".
                HelmetTextAffiliated(
                    (data.exchangePoint.toString() + "黑豆   x" + data.quantity),
                    modifier = Modifier.padding(top = 10.dp),
                    fontSize = 14.sp
                )
            }
            HelmetTextArrowRight(
                text = getStatusStr(data.status),
                color = HelmetTheme.colors.textHint,
                fontSize = 16.sp
            )
        }
    }

    /**
     * The match is exact and case-sensitive. Any code not listed, for example "Shipped", gives an
     * empty string, so the row's arrow text is blank.
     */
    fun getStatusStr(status: String) = when (status) {
        "pendingShipment" -> "待发货"
        "completed" -> "成功"
        "failed" -> "已失败"
        "received" -> "已收货"
        "waitingBalancePayment" -> "预售待付尾款"
        "canceled" -> "已取消"
        "close" -> "已关闭"
        "pendingPayment" -> "待付款"
        "shipped" -> "待收货"
        else -> ""
    }
}
