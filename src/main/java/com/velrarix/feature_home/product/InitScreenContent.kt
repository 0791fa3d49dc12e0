/*
 * Renders a screen from GroupBookingSucState as a swipe list whose refresh and load-more callbacks
 * go to the activity, plus a dialog driven by the same state. Both read uiState.value during
 * composition, so changes to it redraw them. countTime is only passed through to the list content.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.compose.customerSingleBtnCancelImgDialog
import com.velrarix.feature_home.R
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

import unnamed.HelmetTheme

@Composable
internal fun InitScreenContent(
    uiState: State<GroupBookingSucState>,
    activity: GroupBookingSucActivity,
    countTime: State<Long>
) {
    val refreshState = uiState.value.refreshState
    // showMore is true only when guessLike holds more than four items: five gives true, four gives
    // false.
    val bottomLine = uiState.value.guessLike.list.size > 4
    SwipeLazyColumn(
        refreshState,
        RefreshDataAction(activity),
        LoadMoreAction(activity),
        Modifier.fillMaxSize(),
        showMore = bottomLine,
        content = SwipeListContent(uiState, countTime, activity),
    )

    val bean = uiState.value.mGroupBookingSucBean
    // The dialog shows only when isClickedStrategy is true and the bean's description is
    // non-empty. A null bean or null description gives false.
    val show = if (uiState.value.isClickedStrategy) (bean?.description)?.isNotEmpty() ?: false else false
    // Cancelling passes false to StrategyToggleAction. descTex uses an empty string when the bean
    // is null.
    customerSingleBtnCancelImgDialog(
        cancelable = true,
        iShowDialog = show,
        submitAction = CustomerServiceAction(activity),
        cancelAction = { StrategyToggleAction(activity)(false) },
        backgroundColor = Color.White,
        title = ResourcesUtils.getString(R.string.text_group_booking_dilog_title),
        titleColor = HelmetTheme.colors.textContent,
        titleSize = 14.sp,
        descTex = bean?.description ?: "",
        descColor = HelmetTheme.colors.textContent,
        descTextAlign = TextAlign.Start,
        btnText = ResourcesUtils.getString(R.string.customer),
        btnColor = Color(0xFFFA2F21)
    )
}
