/*
 * Content type function that ignores its argument and always returns null.
 */
package com.velrarix.feature_home.order

object OrderItemNullContentType : (Any?) -> Any? {
    override fun invoke(obj: Any?) = null
}
