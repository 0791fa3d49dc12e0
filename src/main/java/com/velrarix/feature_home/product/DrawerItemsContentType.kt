/*
 * Turns an item-based content-type lambda into an index-based lookup over a fixed item list.
 */
package com.velrarix.feature_home.product

internal class DrawerItemsContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {

    override fun invoke(index: Int) = contentType(items[index])
}
