/*
 * Response callback that sets the shared show-bottom-button state to false for whatever response
 * arrives, ignoring its content.
 */
package com.velrarix.feature_home.integral

import androidx.compose.runtime.MutableState

import com.velrarix.core_data.network.NetworkResponse

internal class HideBottomButtonOnResponse(private val isShowBottomBtn: MutableState<Boolean>) : (NetworkResponse<*>) -> Unit {

    override fun invoke(response: NetworkResponse<*>) {
        isShowBottomBtn.value = false
    }
}
