/*
 * Supplies the activity's default ViewModel factory on each call, as an object usable wherever a
 * factory-producing lambda is expected.
 */
package com.velrarix.feature_home.reseller

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ResellerListViewModelFactoryProvider(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisViewModels.defaultViewModelProviderFactory
}
