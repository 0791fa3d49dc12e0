/*
 * Turns a per-item contentType function into a lookup by list index.
 */
package com.velrarix.feature_home.product

/**
 * 按下标取出列表项，并返回 [contentType] 对该项求得的内容类型
 */
class ItemsContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An index outside items throws from the list access.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
