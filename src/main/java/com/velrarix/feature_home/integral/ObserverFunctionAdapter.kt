/*
 * Wraps a lambda as a LiveData Observer that forwards each value, with equality based on the
 * wrapped lambda.
 */
package com.velrarix.feature_home.integral

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Equal only to another observer that exposes an equal function delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && (other as? FunctionAdapter)?.let {
            getFunctionDelegate() == it.functionDelegate
        } ?: false
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Hashes the wrapped lambda so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
