/*
 * Wraps a Kotlin function as a lifecycle Observer, forwarding each changed value to it, with
 * equality and hashing taken from the wrapped function.
 */
package com.velrarix.feature_home.main

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter compares by its delegate;
        // everything else is unequal.
        return if (other !is Observer<*> || other !is FunctionAdapter) false else getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    override fun hashCode(): Int {
        // Hashes the delegate so equal adapters share a hash code.
        return getFunctionDelegate().hashCode()
    }
}
