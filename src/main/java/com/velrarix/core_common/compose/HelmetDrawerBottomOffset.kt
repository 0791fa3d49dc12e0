/*
 * Maps the drawer's current float offset to a whole-pixel vertical IntOffset with x fixed at 0.
 */
package com.velrarix.core_common.compose

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
internal class HelmetDrawerBottomOffset(private val drawerState: BottomDrawerState) : Function1<Density, IntOffset> {
    override fun invoke(it: Density): IntOffset = IntOffset(
        x = 0,
        y = drawerState.offset.roundToInt()
    )
}
