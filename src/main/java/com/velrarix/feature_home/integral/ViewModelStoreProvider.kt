/*
 * Returns the activity's ViewModelStore when invoked, deferring the lookup until a caller needs
 * it.
 */
package com.velrarix.feature_home.integral

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = this.activity.viewModelStore
}
