/*
 * Supplies ViewModel CreationExtras: the optional producer's result when non-null, otherwise the
 * activity's default extras, also used when no producer is given.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class HariEncyclopediaDetailActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
