package com.velrarix.feature_home.order

// Resolves the key of the item at the given index
internal class ItemKeyByIndex(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * The index must be within items, or the list lookup throws. The key function runs again on
     * every call.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
