/*
 * Describes an after-sale list row with integer codes. The type selects the 退货, 换货 or 未申请 label
 * through getTypeStr, and the companion object names the state codes.
 */
package com.velrarix.feature_home.order.model

data class AftersalesItemData(
    val imageUrl: String,
    val title: String,
    val productLabel: String,
    val orderNo: String,
    val count: Int,
    val type: Int,
    val state: Int,
    val isOverdue: Boolean = false
) {
    fun getTypeStr(): String{
        // TYPE_NORMAL and any code not listed here fall to 未申请.
        return when(type){
            TYPE_RETURNED -> "退货"
            TYPE_REPLACEMENT -> "换货"
            else -> "未申请"
        }
    }

    companion object {
        const val STATE_APPLY = 1
        const val STATE_PROCESSING = 2
        const val STATE_COMPLETED = 3
        const val TYPE_NORMAL = 0
        const val TYPE_RETURNED = 1
        const val TYPE_REPLACEMENT = 2
    }
}
