/*
 * Wraps the activity's getContent composable as a callable composable lambda object.
 */
package com.velrarix.feature_user.setting

import androidx.compose.runtime.Composable

class InitViewContentLambda(private val activity: UserInfoActivity) {

    @Composable
    operator fun invoke() {
        activity.getContent()
    }
}
