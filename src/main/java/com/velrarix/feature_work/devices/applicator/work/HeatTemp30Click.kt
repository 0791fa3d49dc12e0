/*
 * Click handler that passes the fixed value 30 to setHeatTempClick.
 */
package com.velrarix.feature_work.devices.applicator.work

/**
 * 设置制热温度
 */
class HeatTemp30Click(private val activity: TreatApplicatorActivity) :
  Function0<Unit> {
  override fun invoke() {
    activity.setHeatTempClick(30)
  }
}
