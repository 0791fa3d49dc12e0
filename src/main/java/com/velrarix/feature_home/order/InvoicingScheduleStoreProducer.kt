/*
 * Returns the activity's ViewModelStore each time it is invoked, read at call time, not at
 * construction.
 */
package com.velrarix.feature_home.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class InvoicingScheduleStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
