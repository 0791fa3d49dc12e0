/*
 * Click handler with the same effect as ShowHeatDialogAction: it sets isShowState to true.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.runtime.MutableState

class ShowHeatDialogClick(private val isShowState: MutableState<Boolean>) :
  Function0<Unit> {
  override fun invoke() {
    isShowState.value = true
  }
}
