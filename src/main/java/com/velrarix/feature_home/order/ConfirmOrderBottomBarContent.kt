/*
 * Draws the confirm-order bottom bar as a composable lambda that Compose calls with a Composer and
 * change flags. Each run either skips to the group end or calls the activity's OrderBottomBar with
 * the current amount, inside optional trace events.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Keeps the State itself rather than its value, so each run reads the latest amount.
 */
private class ConfirmOrderBottomBarContent(
    private val activity: ConfirmOrderActivity,
    private val amountPayDelegate: State<String?>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Unchanged inputs under 0xb while skipping reuse the previous bar.
        if ((changed and 0xb) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            if (isTraceInProgress())
                traceEventStart(
                    1176898556,
                    changed,
                    -1,
                    "com.velrarix.feature_home.order.ConfirmOrderActivity.InitScreen.<anonymous>.<anonymous> (ConfirmOrderActivity.kt:177)"
                )
            // Reading value here ties this bar to the amount state. Null shows as "0".
            activity.OrderBottomBar(
                totalPay = amountPayDelegate.value ?: "0"
            )
            if (isTraceInProgress())
                traceEventEnd()
        }
    }

}
