/*
 * Supplies the activity's default ViewModelProvider.Factory, reading it from the activity each
 * time it is invoked.
 */
package com.velrarix.feature_home.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityDefaultFactory(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
