/*
 * Renders the activity's screen by calling its getContent from a composable lambda.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.Composable

class InitViewContent(
    private val activity: OrderApplyInvoicesActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.getContent()
    }
}
