/*
 * Lets a plain one-argument function act as a LiveData Observer, forwarding each change to it and
 * making wrappers compare and hash by the function they hold.
 */
package com.velrarix.feature_home.reseller

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality follows the wrapped function
class LiveDataObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Any object that is both an Observer and a FunctionAdapter matches when its delegate is
     * equal, whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Every value, null included, goes straight to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
