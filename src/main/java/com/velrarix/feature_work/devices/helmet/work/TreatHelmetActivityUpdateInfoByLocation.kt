/*
 * Returns a callback that forwards each received location's address to the view model's app and
 * device info update.
 */
package com.velrarix.feature_work.devices.helmet.work

import com.velrarix.core_common.manager.Location

internal fun TreatHelmetActivity.updateAppAndDeviceInfoByLocation(): (Location) -> kotlin.Unit {
    return fun (it: Location) {

        mViewModel.updateAppAndDeviceInfo(it.address)
    }
}
