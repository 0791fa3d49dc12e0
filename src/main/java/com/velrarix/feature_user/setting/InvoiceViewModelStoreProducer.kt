/*
 * Supplies the activity's ViewModelStore, so the view models it builds are scoped to that
 * activity.
 */
package com.velrarix.feature_user.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class InvoiceViewModelStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
