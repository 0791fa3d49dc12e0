/*
 * Gathers three reassignable composable lambdas: a receiverless reason hint plus resolved and
 * unresolved labels, which take a RowScope and so must run inside a Row.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("unused")
object `ComposableSingletons$SolutionActivityKt` {
    internal var lambda_1: @Composable () -> Unit =
        SolutionReasonHint.content
    internal var lambda_2: @Composable RowScope.() -> Unit =
        SolutionResolvedLabel.content
    internal var lambda_3: @Composable RowScope.() -> Unit =
        SolutionUnresolvedLabel.content
}
