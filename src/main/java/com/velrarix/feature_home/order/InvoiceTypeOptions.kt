/*
 * Shows the title-type labels as a horizontal radio group inside a box. Selecting index i stores i
 * in the shared selectedIndex state, which moves the highlight. It then sends typeList[i], the
 * label rather than the index, to the view model, so the index must lie within typeList.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetRadioGroupHorizontalText

class InvoiceTypeOptions(
    private val typeList: List<String>,
    private val selectedIndex: MutableState<Int>,
    private val activity: OrderApplyInvoicesActivity
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        HelmetRadioGroupHorizontalText(
            options = typeList,
            selectedIndex = selectedIndex.value,
            cornerRadius = 10.dp,
            onItemSelected = { index ->
                selectedIndex.value = index
                activity.viewModel.onInvoiceTitleTypeChange(typeList[index])
            }
        )
    }
}
