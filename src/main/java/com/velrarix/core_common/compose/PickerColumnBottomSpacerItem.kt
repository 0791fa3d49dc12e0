/*
 * Emits an empty spacer row one item high for a lazy list; the index argument is ignored, so every
 * call renders identical padding.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class PickerColumnBottomSpacerItem(private val itemHeight: Dp) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        Spacer(Modifier.height(itemHeight))
    }
}
