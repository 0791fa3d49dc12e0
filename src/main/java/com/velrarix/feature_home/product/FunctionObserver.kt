/*
 * Adapts a Boolean callback to a lifecycle Observer whose identity is the wrapped function.
 */
package com.velrarix.feature_home.product

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

//把function包装成Observer，按function判等
internal class FunctionObserver(private val function: (Boolean) -> Unit) :
    Observer<Boolean>, FunctionAdapter {
    override fun onChanged(t: Boolean) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches when the delegates are equal, not
        // only another FunctionObserver; hashCode follows the same delegate.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
