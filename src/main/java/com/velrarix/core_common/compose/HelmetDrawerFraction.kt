package com.velrarix.core_common.compose

/** Computes the drawer's fraction between [minValue] and [maxValue] from its current offset. */
internal class HelmetDrawerFraction(
    val minValue: Float,
    val maxValue: Float,
    val drawerState: DrawerState,
) : () -> Float {
    /**
     * The offset is read on each call rather than captured, so the fraction follows the swipe as
     * it moves.
     */
    override fun invoke(): Float =
        calculateFraction(minValue, maxValue, drawerState.offset.value)
}
