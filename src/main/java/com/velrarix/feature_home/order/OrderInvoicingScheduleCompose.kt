package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.core_common.compose.HelmetImageSelect
import com.velrarix.core_common.compose.HelmetRadioButton
import com.velrarix.core_common.compose.RadioButtonConfig
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.model.OrderInvoiceDetailData
import unnamed.HelmetTheme

// Joins OrderInvoicingScheduleActivity's calls to the content pieces written beside it.

/** The bottom bar of the schedule screen: the activity's own reapply bar. */
@Composable
internal fun initScreenBottomBar(data: OrderInvoiceDetailData, activity: OrderInvoicingScheduleActivity) {
    activity.BottomBar()
}

/** The order card: the order lines, then state, number and creation time. */
@Composable
internal fun ColumnScope.orderInfoCardContent(
    data: OrderInvoiceDetailData,
    modifier: Modifier,
    activity: OrderInvoicingScheduleActivity
) {
    val column = this
    with(InvoicingOrderInfoContent(data, modifier, activity)) { column.invoke() }
}

/** The invoice card: invoice text, overview and the invoice detail rows. */
@Composable
internal fun ColumnScope.invoiceInfoCardContent(data: OrderInvoiceDetailData, activity: OrderInvoicingScheduleActivity) {
    InvoiceInfoComposeContent(data, activity).invoke(this)
}

/**
 * The invoicing steps in a horizontal chain: per step a spacer, a step icon, a spacer and the
 * label, with a connector line to the next step. Steps up to selectIndex are marked reached.
 */
@Composable
internal fun overviewConstraintContent(
    scope: ConstraintLayoutScope,
    changed: Int,
    list: List<String>,
    selectIndex: Int
) {
    var transitionLast: ConstrainedLayoutReference? = null
    with(scope) {
        list.forEachIndexed { index, item ->
            val (spacerStart, spacerEnd, image, text, line) = createRefs()
            val last = transitionLast
            Spacer(
                Modifier
                    .constrainAs(spacerStart) {
                        if (last != null) start.linkTo(last.end, margin = (-15).dp) else start.linkTo(parent.start)
                    }
                    .width(20.dp)
                    .height(1.dp)
            )
            transitionLast = line
            HelmetImageSelect(
                selectIndex >= index,
                ResourceUtils.getPainter(R.drawable.order_ic_invoicing_schedule_arrive),
                ResourceUtils.getPainter(R.drawable.order_ic_invoicing_schedule),
                Modifier.constrainAs(image) { start.linkTo(spacerStart.end) }
            )
            Spacer(
                Modifier
                    .constrainAs(spacerEnd) { start.linkTo(image.end) }
                    .width(20.dp)
                    .height(1.dp)
            )
            Text(
                text = item,
                modifier = Modifier.constrainAs(text) {
                    top.linkTo(image.bottom, margin = 4.dp)
                    start.linkTo(spacerStart.start)
                    end.linkTo(spacerEnd.end)
                },
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp
            )
            // Connectors go only between steps.
            if (index < list.size - 1) {
                HelmetRadioButton(
                    selectIndex >= index,
                    Modifier.constrainAs(line) {
                        start.linkTo(spacerEnd.end, margin = (-15).dp)
                        top.linkTo(image.top, margin = 7.dp)
                    },
                    DpSize(40.dp, 2.dp),
                    RadioButtonConfig(HelmetTheme.colors.bgOrderScheduleLine),
                    RadioButtonConfig(HelmetTheme.colors.bgOrderScheduleLine)
                )
            }
        }
    }
}
