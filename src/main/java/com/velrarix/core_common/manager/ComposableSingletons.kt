/*
 * Holds one shared composable lambda for row content, such as a button's, that shows the fixed
 * text "Availability".
 */
package com.velrarix.core_common.manager

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {

    object ImageManagerKt {
        // 按钮内容
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(text = "Availability")
        }
    }
}
