/*
 * Supplies the activity's view-model store each time it is invoked, for use when creating view
 * models.
 */
package com.velrarix.feature_user.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
