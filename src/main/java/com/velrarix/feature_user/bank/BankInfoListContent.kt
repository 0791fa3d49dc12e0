/*
 * Shows the bank items as a lazy list, with one activity-drawn BankItemCompose row per item, read
 * from the observed state each time it runs.
 */
package com.velrarix.feature_user.bank

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.velrarix.feature_user.bank.model.BankItemData

internal class BankInfoListContent(
    private val bindBankInfoList: State<List<BankItemData>?>,
    private val activity: BankManagerActivity
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // A null list adds no rows, which is the same result as an empty list.
        bindBankInfoList.value?.let {
            lazyColumn.items(it) { item ->
                activity.BankItemCompose(item)
            }
        }
    }
}
