/*
 * Click action that only forwards to the type handler it wraps.
 */
package com.velrarix.feature_home.order

class OnClickTypeAction(private val onClickType: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClickType.invoke()
    }
}
