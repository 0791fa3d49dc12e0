package com.velrarix.feature_work.devices.helmet.work

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to Observer; wrappers around the same function compare and hash alike.
 */
internal class TreatHelmetObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is TreatHelmetObserverAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
