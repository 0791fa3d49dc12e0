/*
 * Adapts an optional per-item content-type lambda into an index-based lookup. A null lambda yields
 * the shared default, which returns null for every index.
 */
package com.velrarix.feature_home.product.compositions

@Suppress("FunctionName")
internal fun <T> ItemContentType(
    items: List<T>,
    contentType: ((item: T) -> Any?)?
): ((index: Int) -> Any?) {
    val _contentType = contentType as ((Any?) -> Any?)?
    return when (contentType) {
        null -> ItemsDefaultContentType
        else -> ItemContentType(_contentType as (Any?) -> Any?, items)
    }
}

private class ItemContentType(
    private val contentType:(item:Any?) -> Any?,
    private val items:List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reads items[index], so index must be within the list.
        return contentType(items[index])
    }
}
