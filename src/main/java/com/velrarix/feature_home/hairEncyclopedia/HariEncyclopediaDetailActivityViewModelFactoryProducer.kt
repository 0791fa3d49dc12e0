/*
 * Supplies the activity's default ViewModelProvider.Factory, read at each invocation rather than
 * at construction.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HariEncyclopediaDetailActivityViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
