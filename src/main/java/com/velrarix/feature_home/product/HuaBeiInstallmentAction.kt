/*
 * Click handler for one installment option: it stores the option's list index in the shared state,
 * then passes the option's period number to the view model.
 */
package com.velrarix.feature_home.product

import androidx.compose.runtime.MutableState
import com.velrarix.feature_home.order.model.PeriodInnerBean

@Suppress("FunctionName")
internal class HuaBeiInstallmentAction(
    private val selectHuaBeiIndex: MutableState<Int>,
    private val index: Int,
    private val activity: BaseProductDetailActivity,
    private val bean: PeriodInnerBean,
) : Function0<Unit> {
    override fun invoke() {
        selectHuaBeiIndex.value = index
        activity.viewModel.modifyFenqiNumber(bean.number)
    }
}
