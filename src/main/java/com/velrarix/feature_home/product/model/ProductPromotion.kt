/*
 * Describes a promotion by title, integer type and list of content strings.
 */
package com.velrarix.feature_home.product.model

data class ProductPromotion(
    val title: String,
    val type: Int,
    val contents:List<String>
) {

    /**
     * Known type values; nothing in the class checks that type matches one of them.
     */
    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_COUPON = 1
    }
}
