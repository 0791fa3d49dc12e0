/*
 * An Int callback that discards its argument, so invoking it does nothing.
 */
package com.velrarix.core_common.compose

private object CustomWebViewIntCallback : (Int) -> Unit {
    override fun invoke(it: Int) {
    }
}
