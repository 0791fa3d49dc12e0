/*
 * Draws a row of steps inside a ConstraintLayout scope as a composable lambda. For each label it
 * places a spacer, a step icon, a second spacer and the text, plus a radio-style marker between
 * steps, all linked through refs created per item. Steps up to selectIndex use the reached icon
 * and a selected marker. After drawing, any change to the scope's helpers is reported through
 * onHelpersChanged.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.velrarix.core_common.compose.HelmetImageSelect
import com.velrarix.core_common.compose.HelmetRadioButton
import com.velrarix.core_common.compose.RadioButtonConfig
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import unnamed.HelmetTheme
import kotlin.jvm.internal.Ref

class OverviewStepsConstraintContent(
    private val scope: ConstraintLayoutScope, private val changed: Int, private val onHelpersChanged: () -> Unit, private val list: List<String>, private val selectIndex: Ref.IntRef, private val transitionLast: Ref.ObjectRef<Any?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer, changedFlags: Int
    ) {
        // Skips the whole group only when the masked change flags pass and the composer reports it
        // may skip.
        if ((changedFlags and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This snapshot is taken before reset so the check at the end can tell whether drawing
            // changed the helpers.
            val helpersHashCode = scope.helpersHashCode
            // Clears the previous composition's refs so createRefs starts from an empty scope.
            scope.reset()
            val constraintLayoutScope = scope
            val i = (changed shr 3 and 112) or 8
            // Draws unless both the combined flags and the composer allow skipping.
            if ((if (i and 14 == 0) i or (if (composer.changed(constraintLayoutScope)) 4 else 2) else i) and 91 != 18 || composer.skipping.not()) {

                // An empty list draws nothing but still runs the helpers check.
                list.forEachIndexed { index, item ->
                    val (reference_V1, reference_RV, reference_IMG, reference_T, reference_RB) = constraintLayoutScope.createRefs()

                    //间距
                    Spacer(modifier = with(constraintLayoutScope) {
                        Modifier
                            .constrainAs(reference_V1, constrainBlock = ConstrainSpacerLambda(transitionLast, reference_RB))
                            .width(20.dp)
                            .height(1.dp)
                    })

                    //图标
                    HelmetImageSelect(selectIndex.element >= index, ResourceUtils.getPainter(R.drawable.order_ic_invoicing_schedule_arrive), ResourceUtils.getPainter(R.drawable.order_ic_invoicing_schedule), modifier = with(constraintLayoutScope) {
                        // An icon is reached when its index is at most selectIndex: with
                        // selectIndex 1 and three items, items 0 and 1 are reached. remember keeps
                        // the constraint block until its ref key changes.
                        Modifier.constrainAs(reference_IMG, constrainBlock = remember(reference_V1) { ConstrainReferenceLambda(reference_V1) })
                    })


                    //占位
                    Spacer(modifier = with(scope) {
                        // scope and constraintLayoutScope are the same object, so all modifiers
                        // constrain within one layout.
                        Modifier
                            .constrainAs(reference_RV, constrainBlock = remember(reference_IMG) { ConstrainReference2Lambda(reference_IMG) })
                            .width(20.dp)
                            .height(1.dp)
                    })


                    Text(text = item, modifier = with(scope) {
                        Modifier.constrainAs(reference_T, constrainBlock = remember(reference_IMG, reference_V1, reference_RV) { ConstrainTextLambda(reference_IMG, reference_V1, reference_RV) })
                    }, HelmetTheme.colors.textContent, fontSize = 12.sp


                    )




                    // Only items before the last get a marker: three items yield two markers.
                    if (index < list.size - 1) {

                        val isSelected = selectIndex.element >= index
                        val size = DpSize(width = 40.dp, height = 2.dp)
                        // Both configs are built from the same theme color.
                        val borderColor = HelmetTheme.colors.bgOrderScheduleLine
                        val contentColor = HelmetTheme.colors.bgOrderScheduleLine

                        HelmetRadioButton(isSelected, modifier = with(scope) {
                            Modifier.constrainAs(reference_RB, constrainBlock = remember(reference_RV, reference_IMG) { ConstrainRadioLambda(reference_RV, reference_IMG) })
                        }, size, defaultRadioButtonConfig = RadioButtonConfig(contentColor), overrideRadioButtonConfig = RadioButtonConfig(borderColor)

                        )
                    }

                }

            } else {
                composer.skipToGroupEnd()
            }

            // Notifies the caller only when the helpers hash differs from the snapshot taken
            // before reset.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged.invoke()
            }
        }
    }
}
