/*
 * Layout callback that stores the laid-out node's measured height, in pixels, into shared mutable
 * state for other code to read.
 */
package com.velrarix.core_common.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class HelmetDrawerBottomHeight(private val drawerHeight: MutableState<Float>) :
    Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        drawerHeight.value = it.size.height.toFloat()
    }
}
