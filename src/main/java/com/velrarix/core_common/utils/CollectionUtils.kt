/*
 * Helpers that replace list items matching a predicate, either in a new list or in place, and
 * refill a mutable list.
 */
package com.velrarix.core_common.utils

fun <T> List<T>.mapItem(predicate: (T) -> Boolean, newItem: T): List<T> {
    return map {
        if (predicate(it)) newItem else it
    }
}

fun <T> MutableList<T>.updateItem(predicate: (T) -> Boolean, newItem: T) {
    forEachIndexed { index, t ->
        if (predicate(t)) {
            set(index, newItem)
            // Returns at the first match, so any later matching items stay unchanged.
            return
        }
    }
}

fun <T> MutableList<T>.update(list: List<T>) {
    clear()
    addAll(list)
}
