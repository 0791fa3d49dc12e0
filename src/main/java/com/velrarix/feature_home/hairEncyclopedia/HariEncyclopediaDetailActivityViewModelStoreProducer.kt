/*
 * Supplies the activity's ViewModelStore at each call, so ViewModels are scoped to that activity's
 * lifetime.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HariEncyclopediaDetailActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
