/*
 * Switches the view model's strategy state on; the value passed is always true.
 */
package com.velrarix.feature_home.product

internal class EnableStrategyAction(
    private val activity: GroupBookingSucActivity,
) : () -> Unit {
    override fun invoke() = activity.viewModel.updateStrategyState(true)
}
