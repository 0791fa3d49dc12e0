/*
 * Renders every record in recordList.list as a row of a lazy list. Each item and its position go
 * to the activity's WithDrawalRecordCompose, and invoke runs inside the LazyListScope passed in by
 * the list builder.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.reseller.model.WithdrawData

/**
 * 渲染列表
 */
class RecordListContent(
    private val recordList: SwipePageDto<WithdrawData>,
    private val activity: ResellerListActivity,
) :
    (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        val withdrawRecordList = recordList.list
        list.itemsIndexed(withdrawRecordList) { index, item ->
            activity.WithDrawalRecordCompose(item, index)
        }
    }
}
