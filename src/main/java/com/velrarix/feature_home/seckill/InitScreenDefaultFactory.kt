/*
 * Returns the activity's default ViewModelProvider.Factory, which is read on each call rather than
 * at construction.
 */
package com.velrarix.feature_home.seckill

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class InitScreenDefaultFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
