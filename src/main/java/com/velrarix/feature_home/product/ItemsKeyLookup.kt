/*
 * Maps a list index to the key that the supplied function gives for that item.
 */
package com.velrarix.feature_home.product

/**
 * 按下标取出列表项，并返回 [key] 对该项求得的 key
 */
class ItemsKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * The index must lie within items.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
