/*
 * Click handler selecting WeChat Pay: it writes 1 to the shared selection state, then sets the
 * view model's pay mode.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal class WeChatPayAction(
    private val selectPayMethodType: MutableState<Int>,
    private val activity: BaseProductDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        selectPayMethodType.value = 1
        activity.viewModel.modifyPayMode("WX_PAY")
    }
}
