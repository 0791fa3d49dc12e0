/*
 * Action that only sets isShowState to true, however often it is called.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.runtime.MutableState

class ShowHeatDialogAction(private val isShowState: MutableState<Boolean>) :
  Function0<Unit> {
  override fun invoke() {
    isShowState.value = true
  }
}
