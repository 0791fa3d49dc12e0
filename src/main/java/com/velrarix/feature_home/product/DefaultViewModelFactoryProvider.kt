/*
 * Wraps the activity's default ViewModelProvider.Factory in a no-argument function, so it is only
 * read when invoke is called.
 */
package com.velrarix.feature_home.product

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
