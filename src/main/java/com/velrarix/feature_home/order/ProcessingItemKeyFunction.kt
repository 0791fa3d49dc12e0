/*
 * Turns a per-item key lambda into a per-index one for the processing list; a null index throws.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.order.model.AfterSaleItemData

/**
 * 处理中
 */
internal class ProcessingItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<AfterSaleItemData?>
) : Function1<Int?, Any?> {
    override fun invoke(index: Int?): Any? {
        return key(items[index!!])
    }
}
