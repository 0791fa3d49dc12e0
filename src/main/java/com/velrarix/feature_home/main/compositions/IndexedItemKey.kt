package com.velrarix.feature_home.main.compositions

// Maps a list index to the key built from that index and its item.
class IndexedItemKey<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when index is outside the items list.
     */
    override fun invoke(index: Int): Any =
        key(index, items.get(index))
}
