/*
 * Shows the user's coupons in three tabs: usable, used and expired. Each tab reads its page from
 * the view model's uiState and sends refresh and load-more requests back to it. The usable page is
 * queried as soon as the screen opens. The used and expired pages are queried the first time their
 * tab is composed, guarded by flags in status. Each coupon row can jump to the home route or open
 * a dialog with its rules.
 */
package com.velrarix.feature_home.coupon

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.core_common.compose.HelmetTextTabs
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.compositions.CouponItemCompose
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * 优惠券
 *
 */
@AndroidEntryPoint
class MyCouponActivity : Hilt_MyCouponActivity(){
    val viewModel: MyCouponViewModel by viewModels()

    // Flags for tabs whose first page has not been queried yet
    private val status = CouponStatus()

    @Composable
    override fun InitScreen() {
        val state by viewModel.uiState.collectAsState()

        // Keyed on Unit, so the first usable-page query runs once when the screen enters
        // composition. Later recompositions caused by uiState updates do not repeat it.
        LaunchedEffect(key1 = Unit) {
            viewModel.queryUsablePage()
        }

        Column {
            HelmetActionBar(this@MyCouponActivity, title = "我的优惠券")
            MyCouponContent(state)
        }
    }

    @Composable
    private fun MyCouponContent(state: MyCouponUiState, modifier: Modifier = Modifier) {
            // The tab index picks the content. Indices 0, 1 and 2 must follow the order of the
            // my_coupon string array, and any other index renders nothing.
            HelmetTextTabs(
                ResourceUtils.getStringArray(R.array.my_coupon).toList(),
                modifier,
                Modifier.background(HelmetTheme.colors.bgActionBar)
            ) { index ->
                when(index) {
                    // The usable tab needs no flag, because its first query already ran in
                    // InitScreen.
                    0 -> {
                        CouponUsableContent(
                            "UnUsed",
                            state.usablePage,
                            onRefresh = {
                                viewModel.queryUsablePage()
                            },
                            onLoadMore = {
                                viewModel.loadMoreUsablePage()
                            }
                        )
                    }

                    1 -> {
                        // status is a plain field, not Compose state, so clearing it causes no
                        // recomposition. Without the flag, every uiState change would recompose
                        // this tab and query the used page again.
                        if(status.status2){
                            viewModel.queryUsedPage()
                            status.status2= false
                        }
                        CouponUsableContent(
                            "Used",
                            state.usedPage,
                            onRefresh = {
                                viewModel.queryUsedPage()
                            },
                            onLoadMore = {
                                viewModel.loadMoreUsedPage()
                            }
                        )
                    }

                    2 -> {
                        // Works the same way as the used tab: the expired page is queried only on
                        // the first composition of tab 2. After that, only pull-to-refresh queries
                        // it again.
                        if(status.status3){
                            viewModel.queryExpirePage()
                            status.status3= false
                        }
                        CouponUsableContent(
                            "expire",
                            state.expirePage,
                            onRefresh = {
                                viewModel.queryExpirePage()
                            },
                            onLoadMore = {
                                viewModel.loadMoreExpiredPage()
                            }
                        )
                    }
                }
            }
    }

    /**
     * One list layout serves all three tabs. type is passed on as each item's status, and dto
     * supplies both the rows and the refresh state.
     */
    @Composable
    private fun CouponUsableContent(
        type:String,
        dto: SwipePageDto<CouponItemData>,
        modifier: Modifier = Modifier,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit
    ) {
            // The load-more footer is turned off for an empty list.
            SwipeLazyColumn(
                dto.refreshState,
                onRefresh,
                onLoadMore,
                modifier,
                showMore = dto.list.isNotEmpty()
            ) {

                // Rows are looked up by index in dto.list, so a newly delivered page replaces the
                // whole list on the next recomposition.
                if (dto.list.isNotEmpty()) {
                    items(dto.list.size){index->
                        val data = dto.list[index]
                        CouponItemCompose(
                            data,
                            status = type,
                            modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp),
                            onClickButton = {
                                ActivityManager.router("/Home/Main")
                                finish()
                            },
                            onClickRule = {
                                DialogManager.showNormalDialog(
                                    this@MyCouponActivity,
                                    title = "优惠券使用规则",
                                    content = data.couponIntroduction,
                                    agree = "关闭"
                                )
                            }
                        )
                    }
                } else {
                    // An empty page shows a single noCouponsItem row instead of coupons. Because
                    // showMore is also false, no load-more footer appears below it.
                    item(content = noCouponsItem)
                }
            }

    }
}
