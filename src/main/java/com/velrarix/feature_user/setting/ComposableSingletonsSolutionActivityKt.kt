package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared content lambdas. lambda_2 and lambda_3 require a RowScope receiver, and lambda_1 takes
 * none.
 */
@Suppress("unused")
object `ComposableSingletons$SolutionActivityKt` {
    internal var lambda_1: @Composable () -> Unit =
        `ComposableSingletons$SolutionActivityKt$1`.lambda_1
    internal var lambda_2: @Composable RowScope.() -> Unit =
        `ComposableSingletons$SolutionActivityKt$2`.lambda_2
    internal var lambda_3: @Composable RowScope.() -> Unit =
        `ComposableSingletons$SolutionActivityKt$3`.lambda_3
}
