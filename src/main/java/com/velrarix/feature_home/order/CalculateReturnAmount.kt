/*
 * Suspending callback that has the view model work out the return amount for one order item.
 */
package com.velrarix.feature_home.order

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class CalculateReturnAmount(
    private val orderItemId: Ref.ObjectRef<Int?>,
    private val activity: OrderApplyAfterSalesActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The box is read at call time, so later writes are seen; null skips the call.
        orderItemId.element?.let { activity.viewModel.calculateReturnAmount(it) }
    }
}
