/*
 * Wraps a Kotlin function as a LiveData Observer, passing each onChanged value straight to it.
 */
package com.velrarix.feature_home.order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrderRefundApplyObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Hashes the wrapped function, matching equals so adapters around one function hash alike.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
