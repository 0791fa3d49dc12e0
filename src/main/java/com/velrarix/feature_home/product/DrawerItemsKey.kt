/*
 * Maps a list index to its item's key through the supplied key lambda.
 */
package com.velrarix.feature_home.product

internal class DrawerItemsKey(private val key: (item: Any) -> Any, private val items: List<Any>) :
    Function1<Int, Any> {

    override fun invoke(index: Int) = key(items[index])
}
