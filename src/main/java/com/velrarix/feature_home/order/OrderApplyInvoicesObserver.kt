/*
 * Wraps a one-argument function as a lifecycle Observer and passes each changed value to it.
 */
package com.velrarix.feature_home.order

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class OrderApplyInvoicesObserver(private val function: Function1<Any?, *>) :
    FunctionAdapter,
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override operator fun equals(other: Any?): Boolean {
        // Equal only to another Observer that is also a FunctionAdapter with an equal delegate;
        // hashCode uses the same delegate, so the two agree.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
