/*
 * Shows the cancel ButtonInfo's text in a Material Text. As a RowScope extension invoke, it is
 * callable only with a Row receiver.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class AddNormalDialogCancelText constructor(
    private val cancel: ButtonInfo,
) {
    @Composable
    operator fun RowScope.invoke() = Text(text = cancel.text)
}
