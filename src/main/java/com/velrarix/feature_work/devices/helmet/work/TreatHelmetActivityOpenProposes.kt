/*
 * Refreshes the user's archival info, then hands the cached helmet state to the state router,
 * which picks the page to open.
 */
package com.velrarix.feature_work.devices.helmet.work

import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_work.devices.comb.FromTypeData
import com.velrarix.feature_work.devices.comb.SimpleHelmetStateRoute
import com.velrarix.feature_work.devices.comb.StateRoute

internal suspend fun TreatHelmetActivity.openProposes(): kotlin.Unit {
    mViewModel.queryUserArchivalInfo()

//                根据当前状态去跳转不同的页面

    StateRoute.toStateRoute(UserCache.getHelmetState().state,SimpleHelmetStateRoute(),FromTypeData(1))
}
