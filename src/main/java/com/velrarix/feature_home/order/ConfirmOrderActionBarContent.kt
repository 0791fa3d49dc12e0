/*
 * Supplies the confirm-order screen's action bar as a composable function object. It draws
 * HelmetActionBar for the given activity, with the confirm-order title read from string resources.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.velrarix.core_common.compose.HelmetActionBar
import com.velrarix.feature_home.R

private class ConfirmOrderActionBarContent(
    private val activity: ConfirmOrderActivity
) : (Composer, Int) -> Unit {

    override fun invoke(it: Composer, i: Int) {
        // When the flags in i, masked with 0xb, equal 2 and the composer is skipping, the earlier
        // output is kept and nothing below runs.
        if ((i and 0xb) == 2 && it.skipping)
            it.skipToGroupEnd()
        else {
            // Start and end tracing use the same check, so each started trace event is also ended.
            if (isTraceInProgress())
                traceEventStart(
                    1584922171,
                    i,
                    -1,
                    "com.velrarix.feature_home.order.ConfirmOrderActivity.InitScreen.<anonymous>.<anonymous> (ConfirmOrderActivity.kt:172)"
                )

            HelmetActionBar(
                activity = activity,
                title = stringResource(R.string.title_confirm_order)
            )
            if (isTraceInProgress())
                traceEventEnd()
        }
    }

}
