/*
 * Click handler selecting Alipay: it updates the shared selection state, then the view model's pay
 * mode.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal class AlipayAction(
    private val selectPayMethodType: MutableState<Int>,
    private val activity: BaseProductDetailActivity,
):Function0<Unit> {
    override fun invoke() {
        // Value 2 marks Alipay here, while WeChatPayAction writes 1 and HuaBeiPayAction writes 3.
        selectPayMethodType.value = 2
        activity.viewModel.modifyPayMode("ALIPAY")
    }
}
