/*
 * Sends each received location's address to the activity's view model to update app and device
 * info.
 */
package com.velrarix.feature_home.main

import com.velrarix.core_common.manager.Location

class ResumeLocationUpdater(private val activity: MainActivity) : Function1<Location, Unit> {
    override fun invoke(location: Location) {
        activity.viewModel.updateAppAndDeviceInfo(location.address)
    }
}
