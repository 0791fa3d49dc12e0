/*
 * Runs one-time feature setup. It installs the global StateLayout provider, then initializes three
 * device caches with the application context. isInit makes repeat calls return early.
 */
package com.velrarix.feature_work

import com.airsaid.statelayout.StateLayout
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.widget.stateLayout.CommonStateProvider

object AppInit {
    var isInit = false
    fun init() {
        if (isInit) return
        StateLayout.setGlobalStateProvider(CommonStateProvider())
        CombCache.init(AppUtils.getContext())
        HelmetCache.init(AppUtils.getContext())
        com.velrarix.feature_work.devices.applicator.work.ApplicatorCache.init(AppUtils.getContext())
        // The flag is set only after every step has finished, so if an init throws, the next call
        // runs the whole setup again.
        isInit = true
    }
}
