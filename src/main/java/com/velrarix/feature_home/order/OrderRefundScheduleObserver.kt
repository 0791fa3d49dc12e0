/*
 * Lets a plain (Any?) -> Unit function act as a LiveData Observer; every onChanged value is handed
 * to that function unchanged.
 */
package com.velrarix.feature_home.order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OrderRefundScheduleObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Derived from the wrapped function so it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
