/*
 * Supplies the activity's default ViewModel factory, read each time it is invoked rather than
 * captured up front.
 */
package com.velrarix.feature_home.integral

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = this.activity.defaultViewModelProviderFactory
}
