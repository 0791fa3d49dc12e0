/*
 * Receives location results and passes only the address to the view model's app and device info
 * update; province, city and district are ignored, and errors are dropped without any action.
 */
package com.velrarix.feature_work.devices.applicator.work

import android.location.Location
import com.velrarix.core_common.manager.TraditionalLocationManager

class UpdateAppAndDeviceInfoLocationCallback(
    private val activity: TreatApplicatorActivity
) : TraditionalLocationManager.LocationResultCallback {
    override fun onLocationError(error: String) = Unit

    override fun onLocationResult(
        location: Location,
        province: String,
        city: String,
        district: String,
        address: String
    ) {
        activity.mViewModel.updateAppAndDeviceInfo(address)
    }
}
