/*
 * Lays out a horizontal progress track of refund statuses inside a ConstraintLayout scope, with
 * one segment per status. Each segment is a 20dp spacer, a selected or unselected icon, another
 * 20dp spacer and a label beneath. Every segment except the last also gets a bar that links it to
 * the next segment. Segments chain through the shared transitionLast reference, which holds the
 * previous segment's bar so the next segment can attach to it. Helper state is reset before the
 * children are declared, and the callback fires only when the helpers hash differs across that
 * pass.
 */
package com.velrarix.feature_home.order

import android.util.Log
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
import com.velrarix.feature_home.order.model.Status
import kotlin.jvm.internal.Ref
import unnamed.HelmetTheme

class RefundScheduleOverviewContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val list: List<Status>,
    private val transitionLast: Ref.ObjectRef<ConstrainedLayoutReference>
) : @Composable () -> Unit  {

    @Composable
    override fun invoke() {
        // Captured before reset() so the check at the end can tell whether declaring these
        // children changed the scope's helpers.
        val contentHashCode = scope.helpersHashCode
        with(scope) {
            reset()
            list.forEachIndexed { index, status ->
                val (ivStartNode, dscNode, ivEndNode, textNode, endIvRef) = createRefs()
                Log.i("OrderRefundScheduleActivity", "OverviewCompose: transitionLast：${transitionLast.element}")
                Spacer(
                    Modifier
                        .constrainAs(ivStartNode) {
                            // If a previous segment left its bar reference here, this segment
                            // starts 15dp before that bar's end so the two overlap; with nothing
                            // stored, it pins to the parent start.
                            if (transitionLast.element != null) {
                                start.linkTo(transitionLast.element!!.end, -15.dp)
                            } else {
                                start.linkTo(parent.start)
                            }
                            // Stores this segment's bar so the next segment chains to it.
                            transitionLast.element = endIvRef
                        }
                        .width(20.dp)
                        .height(1.dp)
                )

                HelmetImageSelect(
                    status.isDefault(),
                    ResourceUtils.getPainter(R.drawable.order_ic_schedule_overview_selected),
                    ResourceUtils.getPainter(R.drawable.order_ic_schedule_overview_unselected),
                    Modifier
                        .constrainAs(ivEndNode) {
                            start.linkTo(ivStartNode.end)
                        }
                )

                Spacer(
                    Modifier
                        .constrainAs(dscNode) {
                            start.linkTo(ivEndNode.end)
                        }
                        .width(20.dp)
                        .height(1.dp)
                )
                Text(
                    text = status.describes,
                    modifier = Modifier
                        .constrainAs(textNode) {
                            // Because it is linked on both sides, the label is centered across the
                            // span from the leading spacer's start to the trailing spacer's end,
                            // 4dp below the icon.
                            top.linkTo(ivEndNode.bottom, margin = 4.dp)
                            start.linkTo(ivStartNode.start)
                            end.linkTo(dscNode.end)
                        },
                    color = HelmetTheme.colors.textWhite,
                    fontSize = 10.sp
                )
                // Only segments before the last get a bar; with three statuses, indices 0 and 1
                // do.
                if (index < list.size - 1) {
                    Log.i("OrderRefundScheduleActivity", "OverviewCompose: transition：${endIvRef}")
                    HelmetRadioButton(
                        status.isDefault(),
                        Modifier
                            .constrainAs(endIvRef) {
                                // The 40dp by 2dp bar begins 15dp before the trailing spacer ends
                                // and sits 7dp below the icon's top.
                                start.linkTo(dscNode.end, -15.dp)
                                top.linkTo(ivEndNode.top, margin = 7.dp)
                            },
                        DpSize(40.dp, 2.dp),
                        RadioButtonConfig(HelmetTheme.colors.bgOrderSchedule),
                        RadioButtonConfig(HelmetTheme.colors.bgCard)
                    )
                }
            }
        }

        if (contentHashCode != scope.helpersHashCode) {
            onHelpersChanged()
        }
    }
}
