/*
 * Wraps a lambda as a LiveData Observer, and its equality and hash code follow the wrapped
 * function.
 */
package com.velrarix.feature_home.product

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ProductDetailObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Two adapters wrapping the same lambda compare equal; anything else is unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
