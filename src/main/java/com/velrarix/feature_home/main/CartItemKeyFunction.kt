/*
 * Turns an (index, item) key function into an index-only one by reading the item at that index.
 */
package com.velrarix.feature_home.main

import com.velrarix.feature_home.main.model.CartItemData

internal class CartItemKeyFunction(
    private val key: Function2<Int, CartItemData, Any>,
    private val items: List<CartItemData>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
