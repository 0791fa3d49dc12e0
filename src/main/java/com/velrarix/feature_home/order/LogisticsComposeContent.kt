/*
 * Renders the after-sale card section where the user enters a logistics number and an express
 * company and then submits them, meant to be invoked inside a card's column. Both values live in
 * MutableState objects owned by the caller, so this class only reads them during composition and
 * writes them back from input callbacks. The logistics-number state is reached through a Ref's
 * element, and the same MutableState is handed to the text field, the scan icon's click handler
 * and the submit handler.
 */
package com.velrarix.feature_home.order

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.HelmetEditCompose
import com.velrarix.core_common.compose.HelmetPrimaryEnabledButton
import com.velrarix.core_common.compose.HelmetTextAffiliated
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.order.viewModel.AfterSaleViewModel
import kotlin.jvm.internal.Ref

//填写物流单号
internal class LogisticsComposeContent(
    private val logisticsNo: Ref.ObjectRef<MutableState<String>>,
    private val activity: OrderAfterSaleDetailActivity,
    private val context: Ref.ObjectRef<Context>,
    private val expressName: MutableState<String>,
    private val afterSaleId: Int?,
    private val viewModel: AfterSaleViewModel
) {

    // Content of the card; columnScope is the receiving card's column scope
    @Composable
    operator fun invoke(
        columnScope: ColumnScope
    ) {
        // First row: the label on the left and, on the right, an inner row holding the text field
        // and the scan icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetTextAffiliated(
                text = "填写物流单号",
                fontWeight = FontWeight.Medium,
            )
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reading the state's value here subscribes this composition to it, so each
                // keystroke written by onValueChange triggers a recomposition that also
                // re-evaluates the submit button's enabled flag. weight(1f) lets the field take
                // the inner row's leftover width beside the icon.
                HelmetEditCompose(
                    value = logisticsNo.element.value,
                    onValueChange = { logisticsNo.element.value = it },
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp)
                        .weight(1f),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    maxLines = 20,
                )
                // The click handler is a CheckCameraAction built from the activity, the context's
                // element and the same logistics-number MutableState the field edits. A new
                // instance is created on every recomposition.
                Image(
                    painter = ResourceUtils.getPainter(
                        com.velrarix.feature_home.R.drawable.ic_logistics_scan
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            onClick = CheckCameraAction(activity, context.element, logisticsNo.element)
                        ))
            }

        }
        // Visual spacer between the logistics-number row and the express-company row.
        GapVertical()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HelmetTextAffiliated(
                text = "物流公司",
                fontWeight = FontWeight.Medium,
            )
            // The remembered lambda is keyed on the expressName state object, so the same callback
            // instance is reused across recompositions until a different MutableState is passed
            // in.
            HelmetEditCompose(
                value = expressName.value,
                onValueChange = remember(
                    key1 = expressName,
                    calculation = { { value: String -> expressName.value = value } }),
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                maxLines = 1
            )
        }
        // End-aligned row so the submit button sits at the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // enabled is recomputed from both current values on each recomposition, so it follows
            // edits to either field. The click handler receives afterSaleId, which may be null,
            // plus the view model and both state objects.
            HelmetPrimaryEnabledButton(
                text = "提交",
                enabled = checkInput(logisticsNo.element.value, expressName.value),
                onClick = SubmitTrackingAction(afterSaleId, viewModel, logisticsNo.element, expressName)
            )
        }

    }
}
