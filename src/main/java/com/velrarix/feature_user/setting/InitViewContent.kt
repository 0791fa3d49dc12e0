/*
 * Composable wrapper that, when invoked, renders whatever the activity's getContent draws.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.Composable

class InitViewContent(
    private val activity: InvoiceUpdateActivity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        activity.getContent()
    }

}
