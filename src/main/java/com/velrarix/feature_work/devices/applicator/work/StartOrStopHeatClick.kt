/*
 * Click handler that calls the activity's startOrStopHeat with no arguments and no checks of its
 * own.
 */
package com.velrarix.feature_work.devices.applicator.work

/**
 * 开始或停止制热
 */
class StartOrStopHeatClick(private val activity: TreatApplicatorActivity) :
  Function0<Unit> {
  override fun invoke() {
    activity.startOrStopHeat()
  }
}
