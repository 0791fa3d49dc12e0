/*
 * Draws a left-to-right progress row of statuses inside a ConstraintLayout scope. For each Status,
 * it places a leading spacer, an icon that is checked or unchecked from isDefault, a trailing
 * spacer and a caption below. Every item except the last also gets a connector bar. Items chain
 * through transitionLast, a holder shared across iterations: each item stores its connector
 * reference there, and the next item anchors its leading spacer to it.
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

class OverviewConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val list: List<Status>,
    private val transitionLast: Ref.ObjectRef<ConstrainedLayoutReference?>,
) {
    @Composable
    operator fun invoke() {
        // Resets the scope before any references are created, so each composition pass starts from
        // a clean reference set.
        scope.reset()
        with(scope) {
            list.forEachIndexed { index, status ->
                val (txt, spa, ic, describe, transition) = createRefs()
                Log.i("OrderAfterSaleDetailActivity", "OverviewCompose: transitionLast：${transitionLast.element}")
                Spacer(
                    modifier = Modifier
                        .constrainAs(txt) {
                            // Chain after the previous item's connector, or to the parent for the first item
                            if (index > 0 && transitionLast.element != null) {
                                // The -15dp pulls this spacer back over the previous connector.
                                // The connector spans spa.end-15dp to spa.end+25dp, so this spacer
                                // starts at spa.end+10dp, and the next icon starts 30dp past the
                                // previous trailing spacer.
                                start.linkTo(transitionLast.element!!.end, margin = -15.dp)
                            } else {
                                start.linkTo(parent.start)
                            }
                            // Stores this item's connector reference for the next item; the last
                            // item's reference stays unused because no bar is placed on it.
                            transitionLast.element = transition
                        }
                        .width(20.dp)
                        .height(1.dp)
                )
                // The same flag selects the icon image and colours the connector that follows this
                // item.
                val itemChecked = status.isDefault
                val checkedPainter =
                    ResourceUtils.getPainter(R.drawable.order_ic_schedule_overview_selected)
                val unCheckedPainter =
                    ResourceUtils.getPainter(R.drawable.order_ic_schedule_overview_unselected)
                HelmetImageSelect(
                    itemChecked,
                    checkedPainter,
                    unCheckedPainter,
                    Modifier.constrainAs(ic) {
                        start.linkTo(txt.end)
                    },
                )

                Spacer(
                    modifier = Modifier
                        .constrainAs(spa) {
                            start.linkTo(ic.end)
                        }
                        .width(20.dp)
                        .height(1.dp)
                )
                Text(
                    text = status.describes,
                    color = HelmetTheme.colors.textWhite,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .constrainAs(describe) {
                            // The caption sits 4dp below the icon. Its ends are linked to the
                            // outer edges of two 20dp spacers, so it is centred under the icon.
                            top.linkTo(ic.bottom, margin = 4.dp)
                            start.linkTo(txt.start)
                            end.linkTo(spa.end)
                        }
                )
                // Skipping the last item leaves no trailing bar after the final status.
                if (index < list.size - 1) {
                    Log.i("OrderAfterSaleDetailActivity", "OverviewCompose: transition：$transition")
                    // The 40dp by 2dp bar uses bgOrderSchedule when selected and bgCard otherwise.
                    HelmetRadioButton(
                        selected = itemChecked,
                        modifier = Modifier.constrainAs(transition) {
                            start.linkTo(spa.end, margin = (-15).dp)
                            top.linkTo(ic.top, margin = 7.dp)
                        },
                        size = DpSize(40.dp, 2.dp),
                        selectedConfig = RadioButtonConfig(HelmetTheme.colors.bgOrderSchedule),
                        unselectedConfig = RadioButtonConfig(HelmetTheme.colors.bgCard)
                    )
                }
            }
        }
    }
}
