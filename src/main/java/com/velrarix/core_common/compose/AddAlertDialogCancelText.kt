/*
 * Renders the cancel ButtonInfo's text as a Material Text. The RowScope receiver means it must be
 * invoked within a Row scope.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class AddAlertDialogCancelText constructor(
    private val cancel: ButtonInfo,
) {
    @Composable
    operator fun RowScope.invoke() = Text(text = cancel.text)
}
