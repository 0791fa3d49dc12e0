/*
 * Turns the drawer state's current swipe offset into a vertical pixel offset, always keeping x at
 * zero.
 */
package com.velrarix.core_common.compose

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** Offsets the drawer vertically by its current swipe offset. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
internal class HelmetDrawerOffset(val drawerState: DrawerState): (Density) -> IntOffset {
    /**
     * Ties round toward positive infinity, so 12.5 becomes 13 and -12.5 becomes -12.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset(
            x = 0,
            y = drawerState.offset.value.roundToInt()
        )
}
