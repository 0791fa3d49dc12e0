/*
 * Exposes two reassignable lazy-list item lambdas, initialised from the FAQ title and feedback
 * entry contents, both needing a LazyItemScope receiver.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("unused")
object `ComposableSingletons$HelpCenterActivityKt` {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit =
        HelpCenterFaqTitle.content
    internal var lambda_2: @Composable LazyItemScope.() -> Unit =
        HelpCenterFeedbackItem.content
}
