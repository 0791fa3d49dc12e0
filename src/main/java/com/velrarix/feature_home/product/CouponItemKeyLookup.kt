/*
 * Turns an index into a key by applying the key function to items[index].
 */
package com.velrarix.feature_home.product

class CouponItemKeyLookup(private val key: (Any?) -> Any, private val items: List<*>) :
    (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
