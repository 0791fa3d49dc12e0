/*
 * Zero-argument action that asks the activity to check the camera, passing an OpenScanBindAction
 * built over the same context, activity and logisticsNo state.
 */
package com.velrarix.feature_home.order

import android.content.Context
import androidx.compose.runtime.MutableState

internal class CheckCameraAction(private val activity: OrderAfterSaleDetailActivity,private val context: Context,private val logisticsNo:MutableState<String>) : ()->Unit{
    override fun invoke() {
        activity.checkCamera(
            context,
            OpenScanBindAction(context, activity, logisticsNo)
        )
    }
}
