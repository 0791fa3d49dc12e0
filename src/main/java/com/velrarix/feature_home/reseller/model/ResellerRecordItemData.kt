/*
 * Holds one reseller balance record and turns its numeric state into a display label.
 */
package com.velrarix.feature_home.reseller.model

data class ResellerRecordItemData(
    val title: String,      //标题
    val remaining: Double,    //余额
    val time: String,      //时间
    val nickname: String,   //昵称
    val incomeExpenses: Double,  //收支
    val state: Int          //状态
) {
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_PENDING = 2
        const val STATE_CLOSED = 3
    }

    /**
     * Only states 2 and 3 get a label; STATE_NORMAL and any unlisted value give an empty string.
     */
    fun getStateStr() = when (state) {
        STATE_PENDING -> "待结"
        STATE_CLOSED -> "已结"
        else -> ""
    }

}
