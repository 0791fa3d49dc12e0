package com.velrarix.feature_user.setting

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    /**
     * Hashes by the wrapped function so wrappers that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
