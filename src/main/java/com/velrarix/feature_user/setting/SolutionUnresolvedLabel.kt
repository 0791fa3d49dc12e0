/*
 * Draws the "未解决" (unresolved) label: the disapplaud drawable placed beside its text, mirroring
 * the resolved label.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.R

@Suppress("unused")
internal object SolutionUnresolvedLabel {
    /**
     * Needs a RowScope receiver, so callers must place it inside a Row.
     */
    val content: @Composable RowScope.() -> Unit = {
        ImageTextCompose(
            ResourceUtils.getPainter(R.drawable.help_ic_disapplaud),
            "未解决"
        )
    }
}
