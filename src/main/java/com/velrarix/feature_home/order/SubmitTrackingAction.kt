/*
 * Sends the tracking number and express name from shared state to the view model for the given
 * after-sale id, then posts "processing" on the default EventBus.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel
import org.greenrobot.eventbus.EventBus

internal class SubmitTrackingAction(private val afterSaleID:Int?,private val viewModel:AfterSaleViewModel,private val logisticsNo:MutableState<String>,private val expressName:MutableState<String>) :
    ()->Unit{
    override fun invoke() {
        // A null afterSaleID skips both the submission and the event.
        afterSaleID?.let {
            viewModel.fillTrackingNo(logisticsNo.value, expressName.value,it)
            EventBus.getDefault().post("processing")
        }
    }
}
