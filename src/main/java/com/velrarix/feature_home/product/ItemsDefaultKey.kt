/*
 * Fallback key function that returns null for every item, including null items.
 */
package com.velrarix.feature_home.product

/**
 * 列表项的默认函数：对任意项都返回 null
 */
object ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
