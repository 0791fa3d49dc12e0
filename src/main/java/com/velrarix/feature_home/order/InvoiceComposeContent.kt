/*
 * Emits the invoice form into a column supplied by the caller. It shows invoice type and method
 * rows whose clicks go to the given lambdas, a selector for ordinary invoices, and an editable
 * title. Both selectedIndex and title are MutableState held by the caller, so edits here trigger
 * recomposition, and each title edit is also pushed to the activity's view model. The invoice
 * type, together with the selector index, decides whether the activity's unit details section is
 * added at the end.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetItemText
import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.feature_user.setting.model.InvoiceType

import unnamed.HelmetTheme

/**
 * invoiceType and invoiceMethod are fixed for the life of an instance, so changing them means
 * building a new instance, whereas selectedIndex and title are state holders that can change in
 * place and be read on each recomposition.
 */
class InvoiceComposeContent(
    private val invoiceType: String, private val onClickType: () -> Unit,
    private val invoiceMethod: String,
    private val onClickMethod: () -> Unit, private val activity: OrderApplyInvoicesActivity,
    private val typeList: List<String>,private val selectedIndex:  MutableState<Int>,
    private val title:  MutableState<String>
) {
    /**
     * Must be called from composable code; it emits the type, method, optional selector, title and
     * optional unit details rows in that order, separated by gaps.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        HelmetItemText(
            title = "发票类型",
            value = invoiceType,
            isShowArrow = true,
            paddingValues = PaddingValues(vertical = 14.dp),
            tvFontWeight = FontWeight.SemiBold,
            tvColor = HelmetTheme.colors.textHint,
            onClick = onClickType
        )
        GapVertical()
        HelmetItemText(
            title = "发票类型",
            value = invoiceMethod,
            isShowArrow = true,
            paddingValues = PaddingValues(vertical = 14.dp),
            tvFontWeight = FontWeight.SemiBold,
            tvColor = HelmetTheme.colors.textHint,
            onClick = onClickMethod
        )
        GapVertical()
        // For an ordinary invoice the selector lists typeList and writes the picked index into
        // selectedIndex; the item click does nothing, so only a change of selection has an effect.
        if (invoiceType == InvoiceType.ORDINARY.type) {
            HelmetItem(itemTitle = {
                SuperSelector(
                    typeList,
                    selectedIndex,
                    false,
                    true,
                    onSelectedChange = {
                        selectedIndex.value = it
                    },
                    onItemClick = {

                    },
                    border = BorderStroke(1.dp, HelmetTheme.colors.textFormColor),
                    spinnerModifier = Modifier.padding(end = 8.dp),
                    itemContentModifier = Modifier.padding(horizontal = 8.dp)
                )
            }, itemContent = {

            },)
            GapVertical()
        }

        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.CenterVertically) {
            Text("发票抬头", color = HelmetTheme.colors.textHint, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // Each title edit updates the local state first, so the field shows the new text at
            // once, then forwards it to the view model through onTitleChange.
            HelmetEditCompose(
                value = title.value,
                onValueChange = {
                    title.value =  it
                    activity.viewModel.onTitleChange(it)
                },
                modifier = Modifier.padding(horizontal = 10.dp),
                style = LocalTextStyle.current.copy(fontSize = 14.sp),
                isFocused = true,
                onFocusChange = {

                }
            )
        }
        GapVertical()
        // Special invoices always need the unit details; otherwise only when the second type is selected
        if (invoiceType == InvoiceType.SPECIAL.type) {
            activity.unitInvoiceCompose()
            GapVertical()
        } else {
            // Index 1 is the second entry of typeList: picking it in the selector above adds the
            // activity's unit details under the title, while index 0 leaves them out.
            if (selectedIndex.value == 1){
                activity.unitInvoiceCompose()
            }
        }
    }

}
