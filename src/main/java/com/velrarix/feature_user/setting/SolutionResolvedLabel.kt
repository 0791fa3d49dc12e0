/*
 * Draws the "已解决" (resolved) label: the applaud drawable placed beside its text through
 * ImageTextCompose.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_user.R

@Suppress("unused")
internal object SolutionResolvedLabel {
    /**
     * Takes a RowScope receiver, so it can only be invoked from inside a Row.
     */
    val content: @Composable RowScope.() -> Unit = {
        ImageTextCompose(
            ResourceUtils.getPainter(R.drawable.help_ic_applaud),
            "已解决"
        )
    }
}
