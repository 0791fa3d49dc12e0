/*
 * Adapts a Kotlin lambda into a LiveData Observer that passes each value to it and compares equal
 * by that lambda.
 */
package com.velrarix.feature_home.order

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChangedObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches only another Observer that also exposes a delegate, and only when both delegates
        // are equal, so two wrappers of one lambda count as the same observer.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
