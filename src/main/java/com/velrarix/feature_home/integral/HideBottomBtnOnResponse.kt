/*
 * Response callback that hides the bottom button by setting the shared state to false; the
 * response contents are ignored.
 */
package com.velrarix.feature_home.integral

import androidx.compose.runtime.MutableState

import com.velrarix.core_data.network.NetworkResponse

class HideBottomBtnOnResponse(private val isShowBottomBtn: MutableState<Boolean>) : (NetworkResponse<*>) -> Unit {
  override fun invoke(it: NetworkResponse<*>) {
    this.isShowBottomBtn.value = false
  }
}
