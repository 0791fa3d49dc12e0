/*
 * No-argument callback that calls the activity's showArea each time it is invoked.
 */
package com.velrarix.feature_home.order

class ReceivePaperShowArea(private val activity: OrderApplyInvoicesActivity) : () -> Unit {
    override fun invoke() {
        activity.showArea()
    }
}
