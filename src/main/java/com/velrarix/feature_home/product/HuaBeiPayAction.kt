/*
 * Click handler selecting HuaBei pay: it writes 3 to the shared selection state, then sets the
 * view model's pay mode.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal class HuaBeiPayAction(
    private val selectPayMethodType: MutableState<Int>,
    private val activity: BaseProductDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        selectPayMethodType.value = 3
        activity.viewModel.modifyPayMode("HUABEI_PAY")
    }
}
