package com.velrarix.feature_home.product

internal class StrategyToggleAction(
    private val activity: GroupBookingSucActivity,
) : (Boolean) -> Unit {
    /**
     * The flag is passed through unchanged, so false switches the strategy off.
     */
    override fun invoke(flag: Boolean) = activity.viewModel.updateStrategyState(flag)
}
