/*
 * Maps a list index to the content type of the item stored there.
 */
package com.velrarix.feature_home.order

class OrderItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) :
    (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
