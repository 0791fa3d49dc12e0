/*
 * Adapts a per-item content-type function to an index-based one via items[index].
 */
package com.velrarix.feature_home.evaluation

class EditComposeItemsContentType(
    private val contentType: (Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
