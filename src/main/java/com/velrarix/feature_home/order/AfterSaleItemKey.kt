/*
 * Turns a per-item key function into an index-based lookup over a fixed list; an index outside
 * items throws.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.order.model.AfterSaleItemData

private class AfterSaleItemKey(private val key: (AfterSaleItemData) -> Any, private val items: List<AfterSaleItemData>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
