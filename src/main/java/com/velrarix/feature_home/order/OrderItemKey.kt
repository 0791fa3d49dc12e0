/*
 * Maps a list index to the key of the item stored at that position.
 */
package com.velrarix.feature_home.order

class OrderItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) :
    (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
