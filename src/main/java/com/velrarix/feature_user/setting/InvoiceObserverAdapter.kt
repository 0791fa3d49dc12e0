/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each value to it.
 */
package com.velrarix.feature_user.setting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class InvoiceObserverAdapter(
    private val `function`: Function1<Any, Unit>
) : Observer<Any>, FunctionAdapter {
    /**
     * Adapters are equal when they wrap the same function, and hashCode uses that function, so
     * separate wrappers of one function compare equal in hashed collections too.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(t: Any) = function.invoke(t)

    override fun getFunctionDelegate(): Function<*> = function
}
