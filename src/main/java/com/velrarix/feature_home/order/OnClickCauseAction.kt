/*
 * Click action that only forwards to the cause handler it wraps.
 */
package com.velrarix.feature_home.order

class OnClickCauseAction(private val onClickCause: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClickCause.invoke()
    }
}
