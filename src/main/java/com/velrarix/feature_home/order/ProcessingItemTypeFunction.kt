/*
 * Turns a per-item content-type lambda into a per-index one; a null or out-of-range index throws.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.order.model.AfterSaleItemData

internal class ProcessingItemTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<AfterSaleItemData?>
) : Function1<Int?, Any?> {
    override fun invoke(index: Int?): Any? {
        return contentType(items[index!!])
    }
}
