/*
 * Wraps an activity as a zero-argument function that returns its default
 * ViewModelProvider.Factory, so the factory is read only when the function is invoked.
 */
package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityDefaultViewModelFactoryLambda(
    private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
