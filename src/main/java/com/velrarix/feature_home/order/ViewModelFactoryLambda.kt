/*
 * Supplies the activity's default ViewModelProvider.Factory, read at each call rather than at
 * construction.
 */
package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
