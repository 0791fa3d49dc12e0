/*
 * Opens a drawer chosen by the current activity type, but first sends users with no stored token
 * to the login code route.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.State
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.product.viewModel.GroupBookingSucState

internal class ShowDrawerAction(
    private val activity: GroupBookingSucActivity,
    private val uiState: State<GroupBookingSucState>,
) : () -> Unit {

    override fun invoke() {
        // A null token and an empty token both count as logged out, and the return keeps any
        // drawer from opening.
        if (UserCache.getToken().isNullOrEmpty()) {
            ActivityManager.router("/User/LoginCode")
            return
        }
        // ACTIVITY_TYPE_GROUP opens the share drawer; any other value opens group booking and loads product
        // detail.
        if (uiState.value.acType == GroupBookingSucActivity.ACTIVITY_TYPE_GROUP) {
            activity.showTypeDrawer(GroupBookingDrawerType.SHARE)
        } else {
            activity.showTypeDrawer(GroupBookingDrawerType.GROUP_BOOKING)
            activity.viewModel.queryProductDetail()
        }
    }
}
