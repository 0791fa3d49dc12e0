/*
 * Turns a per-coupon key selector into a function of list index; an out-of-range index throws.
 */
package com.velrarix.feature_home.order

import com.velrarix.feature_home.coupon.CouponItemData

class CouponItemsKey(private val key: (CouponItemData) -> Any?, private val items: List<CouponItemData>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key.invoke(items[index])
    }

}
