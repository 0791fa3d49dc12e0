package com.velrarix.core_common.compose

/** Computes the drawer's fraction between [minValue] and [maxValue] from its current offset. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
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

/** Where pos lies between a and b, from 0 to 1. */
private fun calculateFraction(a: Float, b: Float, pos: Float) =
    ((pos - a) / (b - a)).coerceIn(0f, 1f)
