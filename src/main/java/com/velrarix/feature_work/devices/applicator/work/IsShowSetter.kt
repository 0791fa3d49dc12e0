/*
 * Callback that writes the given Boolean into isShowState, and Compose readers of that state then
 * recompose.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.runtime.MutableState

class IsShowSetter(private val isShowState: MutableState<Boolean>) :
  Function1<Boolean, Unit> {
  override fun invoke(isShow: Boolean) {
    isShowState.value = isShow
  }
}
