/*
 * Callback that calls the activity's showArea each time it is invoked.
 */
package com.velrarix.feature_user.setting

class PaperShowArea(
    private val activity: InvoiceUpdateActivity
) : () -> Unit {
    override fun invoke() {
        activity.showArea()
    }

}
