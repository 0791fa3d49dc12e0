/*
 * Renders the agree ButtonInfo's text as a Material Text. It needs a RowScope receiver, so it can
 * only be invoked inside a Row scope.
 */
package com.velrarix.core_common.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

private class AddAlertDialogAgreeText constructor(
    private val agree: ButtonInfo,
) {
    @Composable
    operator fun RowScope.invoke() = Text(text = agree.text)
}
