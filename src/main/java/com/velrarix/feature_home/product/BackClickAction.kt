/*
 * Exposes the activity's back handling as a no-argument function object.
 */
package com.velrarix.feature_home.product

internal class BackClickAction(private val activity: BaseProductDetailActivity) :
    () -> Unit {
    override fun invoke() {
        activity.onBackClick()
    }
}
