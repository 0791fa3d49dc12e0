package com.velrarix.feature_home.order

// Resolves the content type of the item at the given index
internal class ItemContentTypeByIndex(
    private val contentType: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * The index must be within items, or the list lookup throws. The content type is worked out
     * again on every call.
     */
    override fun invoke(index: Int): Any {
        return contentType.invoke(items[index])
    }

}
