/*
 * Builds the heat-control panel of the applicator screen as content for a Compose
 * ConstraintLayout: a heat banner with the current temperature, a four-row column of preference
 * radio buttons and a round start/stop heat button. The class is itself the composable lambda.
 * Each invoke resets the supplied ConstraintLayoutScope, recreates its references, places the
 * children, and calls onHelpersChanged if the scope's helper hash moved. Displayed values and
 * radio selections read and write fields of activity.mViewModel, and heat clicks go to
 * activity.onClickHeat. The clickable title and warning icon set the shared isShowState flag to
 * true, and the single-button dialog's button sets it back to false.
 */
package com.velrarix.feature_work.devices.applicator.work

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.example.common_tools.utils.ResourcesUtils
import com.velrarix.core_common.compose.customerSingleBtnDialog
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_work.R

/**
 * Implements the composable function type so an instance can be passed where ConstraintLayout
 * takes its content lambda. scope is that layout's scope, onHelpersChanged is its callback for
 * re-measuring when helpers change, isShowState drives the dialog, and activity supplies the view
 * model and the heat actions.
 */
class HeatSegmentConstraintContent(
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val isShowState: MutableState<Boolean>,
    val activity: TreatApplicatorActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Read before reset because reset changes the hash; the saved value is what the check at
        // the end compares against.
        val helpersHashCode = scope.helpersHashCode

        // Clears the references and helpers registered by the previous composition, so createRefs
        // starts over and constraints from earlier recompositions do not pile up.
        scope.reset()

        with(scope) {
            // All eight references exist before any child is placed, which is what lets a child
            // link to a reference declared further down.
            val (heatImageRef, curTempImageRef, titleRef, toastIconRef,
                curTempTextRef, tempUnitRef, prefRef, startStopRef) = scope.createRefs()

            Image(
                painter = ResourceUtils.getPainter(R.drawable.applicator_heat),
                contentDescription = "",
                modifier = Modifier.constrainAs(heatImageRef) {}
            )

            Text(
                text = stringResource(R.string.text_applicator_heat_title),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .constrainAs(titleRef) {
                        // Start and end both linked to the heat image's edges centre the title
                        // across that image, and the bottom link rests the title on the image's
                        // lower edge.
                        start.linkTo(heatImageRef.start)
                        end.linkTo(heatImageRef.end)
                        bottom.linkTo(heatImageRef.bottom)
                    }
                    .clickable {
                        // Raises the flag that the dialog at the end of invoke reads; the warning
                        // icon's click does the same, so either element opens it.
                        isShowState.value = true
                    },
                color = Color.White,
                fontSize = 16.sp
            )

            Image(
                painter = ResourceUtils.getPainter(com.example.common_tools.R.drawable.toast_ic_fail),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 2.dp, top = 2.dp)
                    .size(16.dp)
                    .constrainAs(toastIconRef) {
                        // Start at the title's end and bottom at the title's top place the 16dp
                        // icon just above and to the right of the title text.
                        start.linkTo(titleRef.end)
                        bottom.linkTo(titleRef.top)
                    }
                    .clickable {
                        isShowState.value = true
                    }
            )

            Image(
                painter = ResourceUtils.getPainter(R.drawable.applicator_cur_temp),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 141.dp)
                    .constrainAs(curTempImageRef) {
                        // Only a horizontal anchor is set here; the 141dp start padding pushes
                        // this image right of the heat image's start edge.
                        start.linkTo(heatImageRef.start)
                    }
            )

            Text(
                text = stringResource(R.string.text_applicator_heat_current_temperature),
                modifier = Modifier
                    .constrainAs(curTempTextRef) {
                        start.linkTo(heatImageRef.start)
                        // The bottom link puts this label directly above the current-temperature
                        // image.
                        bottom.linkTo(curTempImageRef.top)
                    }
                    .padding(start = 4.dp),
                color = Color.White,
                fontSize = 14.sp
            )

            val tempUnit = stringResource(R.string.text_applicator_heat__temperature_unit)
            Text(
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color(0xFF6DFDF8), fontSize = 28.sp)) {
                        // toInt drops any fraction, so if curTemp holds 36.8 the number shows as
                        // 36. It is followed by the unit string in 12sp against the number's 28sp,
                        // both in the same colour.
                        append(activity.mViewModel.curTemp.value.toInt().toString())
                    }
                    withStyle(style = SpanStyle(color = Color(0xFF6DFDF8), fontSize = 12.sp)) {
                        append(tempUnit)
                    }
                },
                modifier = Modifier
                    .constrainAs(tempUnitRef) {
                        // Spans from the heat image's start to the current-temperature label's end
                        // and sits on the heat image's bottom, so the reading lines up under that
                        // label.
                        start.linkTo(heatImageRef.start)
                        end.linkTo(curTempTextRef.end)
                        bottom.linkTo(heatImageRef.bottom)
                    }
                    .padding(start = 4.dp, end = 10.dp, bottom = 4.dp),
            )

            // The inner ConstraintLayout keeps its own scope, so the sixteen row references below
            // are separate from the outer eight and not covered by the outer reset and hash check.
            ConstraintLayout(
                modifier = Modifier
                    .padding(top = 16.dp, end = 76.dp)
                    .fillMaxWidth()
                    .constrainAs(prefRef) {
                        // Hangs below the heat image and takes its horizontal edges; fillMaxWidth
                        // together with the 76dp end padding sets how far the rows reach to the
                        // right.
                        top.linkTo(heatImageRef.bottom)
                        start.linkTo(heatImageRef.start)
                        end.linkTo(heatImageRef.end)
                    }
            ) {
                //弯曲
                val (bendImageRef, bendTextRef, bendLineRef, bendRadioRef,
                    depthImageRef, depthTextRef, depthLineRef, depthRadioRef,
                    shapeImageRef, shapeTextRef, shapeLineRef, shapeRadioRef,
                    tempImageRef, tempTextRef, tempLineRef, tempRadioRef) = createRefs()

                // The sixteen references, the most createRefs destructuring supplies, make four
                // rows of icon, label, divider and radio button. Each row's icon is linked to the
                // previous row's divider bottom, so the rows stack as bend, depth, shape and
                // temperature.
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.applicator_mach_type),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(bendImageRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                )

                Text(
                    text = stringResource(R.string.text_applicator_preference_tab_0),
                    modifier = Modifier
                        .constrainAs(bendTextRef) {
                            // Linking both top and bottom to the icon centres the label vertically
                            // beside it, with a 30dp gap from the icon's end.
                            top.linkTo(bendImageRef.top)
                            start.linkTo(bendImageRef.end)
                            bottom.linkTo(bendImageRef.bottom)
                        }
                        .padding(start = 30.dp),
                    fontSize = 15.sp,
                    color = Color.White
                )

                HorizontalDivider(
                    modifier = Modifier
                        .constrainAs(bendLineRef) {
                            // The divider runs 12dp below the icon, from the first icon's start
                            // edge to this row's radio button end; it links forward to
                            // bendRadioRef, which is declared only below.
                            top.linkTo(bendImageRef.bottom)
                            start.linkTo(bendImageRef.start)
                            end.linkTo(bendRadioRef.end)
                        }
                        .padding(top = 12.dp),
                    thickness = 1.dp,
                    color = Color(0xFF5592BC) // 自定义颜色#5592BC
                )

                // Shown as selected only while bendingFashion equals 0, and a click writes 0.
                // Nothing in this panel sets the field to any other value.
                RadioButton(
                    selected = activity.mViewModel.bendingFashion.value == 0,
                    onClick = { activity.mViewModel.bendingFashion.value = 0 },
                    modifier = Modifier
                        .constrainAs(bendRadioRef) {
                            // Centred on the row's label and pinned to the parent's end, so the
                            // four radio buttons form a right-aligned column.
                            top.linkTo(bendTextRef.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(bendTextRef.bottom)
                        },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color(0xFF50B2F8),
                        unselectedColor = Color(0xFFC2C2C5)
                    )
                )

                //穿刺深度
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.applicator_puncture_depth_type),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(depthImageRef) {
                        // Links to the bend row's divider, and the 11dp top padding spaces this
                        // row from that line.
                        top.linkTo(bendLineRef.bottom)
                        start.linkTo(parent.start)
                    }.padding(top = 11.dp)
                )

                Text(
                    text = stringResource(R.string.text_applicator_preference_tab_1),
                    modifier = Modifier
                        .constrainAs(depthTextRef) {
                            top.linkTo(depthImageRef.top)
                            start.linkTo(depthImageRef.end)
                            bottom.linkTo(depthImageRef.bottom)
                        }
                        .padding(start = 30.dp),
                    fontSize = 15.sp,
                    color = Color.White
                )

                HorizontalDivider(
                    modifier = Modifier
                        .constrainAs(depthLineRef) {
                            top.linkTo(depthImageRef.bottom)
                            // Like every divider after the first, it starts at bendImageRef's
                            // start, so all four lines share one left edge.
                            start.linkTo(bendImageRef.start)
                            end.linkTo(depthRadioRef.end)
                        }
                        .padding(top = 12.dp),
                    thickness = 1.dp,
                    color = Color(0xFF5592BC) // 自定义颜色#5592BC
                )

                // Same pattern as the bend row, driven by punctureType: selected at 0, and a click
                // writes 0.
                RadioButton(
                    selected = activity.mViewModel.punctureType.value == 0,
                    onClick = { activity.mViewModel.punctureType.value = 0 },
                    modifier = Modifier
                        .constrainAs(depthRadioRef) {
                            top.linkTo(depthTextRef.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(depthTextRef.bottom)
                        },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color(0xFF50B2F8),
                        unselectedColor = Color(0xFFC2C2C5)
                    )
                )

                //最佳形状
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.applicator_best_shape_type),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(shapeImageRef) {
                        // The 10dp top padding on this icon and the next one is 1dp less than the
                        // depth row's 11dp.
                        top.linkTo(depthLineRef.bottom)
                        start.linkTo(parent.start)
                    }.padding(top = 10.dp)
                )

                Text(
                    text = stringResource(R.string.text_applicator_preference_tab_2),
                    modifier = Modifier
                        .constrainAs(shapeTextRef) {
                            top.linkTo(shapeImageRef.top)
                            start.linkTo(shapeImageRef.end)
                            bottom.linkTo(shapeImageRef.bottom)
                        }
                        .padding(start = 30.dp),
                    fontSize = 15.sp,
                    color = Color.White
                )

                HorizontalDivider(
                    modifier = Modifier
                        .constrainAs(shapeLineRef) {
                            top.linkTo(shapeImageRef.bottom)
                            start.linkTo(bendImageRef.start)
                            end.linkTo(shapeRadioRef.end)
                        }
                        .padding(top = 12.dp),
                    thickness = 1.dp,
                    color = Color(0xFF5592BC) // 自定义颜色#5592BC
                )

                // Selection reads and writes bestFashion with the same single value, 0.
                RadioButton(
                    selected = activity.mViewModel.bestFashion.value == 0,
                    onClick = { activity.mViewModel.bestFashion.value = 0 },
                    modifier = Modifier
                        .constrainAs(shapeRadioRef) {
                            top.linkTo(shapeTextRef.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(shapeTextRef.bottom)
                        },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color(0xFF50B2F8),
                        unselectedColor = Color(0xFFC2C2C5)
                    )
                )

                //穿刺温度
                Image(
                    painter = ResourceUtils.getPainter(R.drawable.applicator_puncture_temp_type),
                    contentDescription = "",
                    modifier = Modifier.constrainAs(tempImageRef) {
                        top.linkTo(shapeLineRef.bottom)
                        start.linkTo(parent.start)
                        // This is the only child linked to the parent's bottom as well as to the
                        // divider above it, which ties the inner layout's lower edge to this last
                        // row.
                        bottom.linkTo(parent.bottom)
                    }.padding(top = 10.dp)
                )

                Text(
                    text = stringResource(R.string.text_applicator_preference_tab_3),
                    modifier = Modifier
                        .constrainAs(tempTextRef) {
                            top.linkTo(tempImageRef.top)
                            start.linkTo(tempImageRef.end)
                            bottom.linkTo(tempImageRef.bottom)
                        }
                        .padding(start = 30.dp),
                    fontSize = 15.sp,
                    color = Color.White
                )

                HorizontalDivider(
                    modifier = Modifier
                        .constrainAs(tempLineRef) {
                            top.linkTo(tempImageRef.bottom)
                            start.linkTo(bendImageRef.start)
                            end.linkTo(tempRadioRef.end)
                        }
                        .padding(top = 12.dp),
                    thickness = 1.dp,
                    color = Color(0xFF5592BC) // 自定义颜色#5592BC
                )

                // Reads and writes punctuateTemp, again only with the value 0.
                RadioButton(
                    selected = activity.mViewModel.punctuateTemp.value == 0,
                    onClick = { activity.mViewModel.punctuateTemp.value = 0 },
                    modifier = Modifier
                        .constrainAs(tempRadioRef) {
                            top.linkTo(tempTextRef.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(tempTextRef.bottom)
                        },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = Color(0xFF50B2F8),
                        unselectedColor = Color(0xFFC2C2C5)
                    )
                )

            }

            // A 48dp circle clipped before its background is drawn, so the colour fills only the
            // round shape. That colour comes from activity.getTempBtnBgColor, which is passed the
            // negation of isStartHeat.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, end = 8.dp)
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(activity.getTempBtnBgColor(!activity.mViewModel.isStartHeat.value))
                    .constrainAs(startStopRef) {
                        // The button's top lines up with the preference column's top at the outer
                        // parent's end.
                        top.linkTo(prefRef.top)
                        end.linkTo(parent.end)
                    }
                    .clickable {
                        // Clicks are handed to the activity; this panel changes no state here. The
                        // label below follows isStartHeat on the next composition.
                        activity.onClickHeat()
                    },
                contentAlignment = Alignment.Center
            ) {
                // When isStartHeat is true the button shows the start-heat string in white. When
                // it is false, it shows the stop-heat string in dark grey on the other background
                // from getTempBtnBgColor.
                val isStartHeat = activity.mViewModel.isStartHeat.value
                Text(
                    text = if (isStartHeat) ResourcesUtils.getString(R.string.text_applicator_start_heat) else ResourcesUtils.getString(
                        R.string.text_applicator_stop_heat
                    ),
                    color = if (isStartHeat) Color(0xFFFFFFFF) else Color(0xFF333333),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center
                )
            }

            // The dialog is given the current value of isShowState, and its button clears the
            // flag. With the two click handlers above, this makes a true/false round trip through
            // the one shared MutableState.
            customerSingleBtnDialog(
                isShowState.value,
                message = ResourceUtils.getString(R.string.text_applicator_preference_temp),
                onClick = {
                    isShowState.value = false
                }
            )
        }

        // If composing the children changed the helper hash (for example through added barriers,
        // guidelines or chains), the callback makes the owning ConstraintLayout re-measure. This
        // keeps the contract ConstraintLayout expects from its content even though no helpers are
        // created in the outer scope.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
