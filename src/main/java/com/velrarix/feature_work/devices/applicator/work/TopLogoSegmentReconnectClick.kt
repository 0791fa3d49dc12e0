/*
 * Click action for the connection-state text: in the reconnect state only, it sets the
 * reconnect-click value to 0 and then starts a new BLE scan.
 */
package com.velrarix.feature_work.devices.applicator.work

internal class TopLogoSegmentReconnectClick(
    private val activity: TreatApplicatorActivity
) : () -> Unit {
    override fun invoke() {
        if (activity.mViewModel.isReConnectState() == true) {
            activity.mViewModel.updateReConnectClicked(0)
            activity.rescanBle()
        }
    }
}
