/*
 * Shows a list of distribution users. InitScreen observes the view model's mResellerUserList
 * LiveData, starts the first load once, and passes the current page DTO to showUserItems. When
 * data is present, showUserItems draws a pull-to-refresh, load-more list: the date and nickname
 * sit on the left, and a commission label with the total price sits on the right. Otherwise it
 * shows an empty-state placeholder that reloads when clicked. All fetching goes through the view
 * model, and this screen only renders what it posts.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.common_tools.utils.DateTimeUtils
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.compose.EmptyCompose
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.reseller.model.ResellerUserItemData
import com.velrarix.feature_home.reseller.viewModel.ResellerUserViewModel

import unnamed.HelmetTheme

/**
 * 推销商系统 - 推销用户列表页面
 */
class ResellerUserActivity : BaseComponentActivity() {

    /**
     * The view model is scoped to this activity, so the list and paging state survive
     * recomposition and configuration changes.
     */
    val viewModel by viewModels<ResellerUserViewModel>()

    override fun initTitle() = "分销用户"

    @Composable
    override fun InitScreen() {
        // observeAsState has no initial value here, so it yields null until the LiveData first
        // emits. The first frames therefore show the empty placeholder.
        val mList = viewModel.mResellerUserList.observeAsState()
        // The Unit key runs the initial fetch once, when InitScreen enters composition, and not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.getDistributionUsers()
        }
        // Reading .value here makes the screen recompose each time the view model posts a new DTO.
        showUserItems(mList.value)
    }

    /**
     * 分销用户列表
     */
    @Composable
    private fun showUserItems(dto: SwipePageDto<ResellerUserItemData>?) {
        // A null DTO (not yet loaded) and an empty list both go to the else branch. So a refresh
        // that returns nothing replaces the list with the placeholder.
        if (dto != null && dto.list.isNotEmpty()) {
            // dto.refreshState drives the refresh and load-more indicator. Both callbacks only
            // call the view model, which must post an updated DTO for the list or indicator to
            // change.
            SwipeLazyColumn(
                state = dto.refreshState,
                onRefresh = { viewModel.getDistributionUsers() },
                onLoadMore = { viewModel.getDistributionUsersMore() },
                modifier = Modifier
                    .background(
                        color = HelmetTheme.colors.bgCard,
                        shape = HelmetTheme.shapes.bgCard
                    )
                    .padding(14.dp)
            ) {
                // The index is used only to add a gap above every row except the first. For
                // example, three rows get two gaps.
                itemsIndexed(dto.list) { ix, data ->
                    Column {
                        if (ix != 0) GapVertical(Modifier.padding(vertical = 10.dp))
                        HelmetItem(
                            content = {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // createDate is shown as text through
                                    // DateTimeUtils.getDateToString, in the hint colour.
                                    Text(
                                        text = DateTimeUtils.getDateToString(data.createDate),
                                        fontSize = 14.sp,
                                        color = HelmetTheme.colors.textHint,
                                    )
                                    HelmetTextContent(
                                        text = data.nickName,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        modifier = Modifier.padding(top = 10.dp)
                                    )
                                }
                            },
                            right = {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.End,
                                ) {
                                    Text(
                                        text = "分销佣金",
                                        fontSize = 14.sp,
                                        color = HelmetTheme.colors.textAffiliated,
                                    )
                                    // This uses string concatenation, so price is appended as text
                                    // after the fixed prefix character.
                                    HelmetTextContent(
                                        text = "总" + data.price,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        modifier = Modifier.padding(top = 10.dp)
                                    )
                                }
                            }
                        )
                    }
                }
            }
        } else {
            // The click calls the same first-page fetch as onRefresh. This is the only way to
            // retry from the empty state.
            EmptyCompose(
                painter = ResourceUtils.getPainter(R.drawable.product_img_empty),
                text = "暂无数据",
                onClick = { viewModel.getDistributionUsers() },
            )
        }
    }

}
