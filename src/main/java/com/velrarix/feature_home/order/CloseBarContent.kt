/*
 * Draws a full-width header 14 dp below its top, with the fixed title centered and a close icon at
 * the end edge that calls onClickClose when tapped.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetImageClose
import com.velrarix.core_common.compose.HelmetTextTitleContent

private class CloseBarContent(private val onClickClose: () -> Unit) {
    /**
     * Declared as a BoxScope extension, so it can only be invoked inside a Box's content.
     */
    @Composable operator fun BoxScope.invoke() {
        Box(Modifier.fillMaxWidth().padding(top = 14.dp)) {
            HelmetTextTitleContent(
                "取消订单",
                Modifier.align(Alignment.Center)
            )
            HelmetImageClose(
                Modifier.align(Alignment.CenterEnd),
                onClick = remember(onClickClose) { CloseClick(onClickClose) }
            )
        }
    }
}
