package com.velrarix.feature_home.product.compositions

/**
 * Maps a list position to the key of the item at that position.
 */
class ProductListItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    /**
     * Position must lie within items; key receives the element, not the index.
     */
    override fun invoke(position: Int) = key(items[position])
}
