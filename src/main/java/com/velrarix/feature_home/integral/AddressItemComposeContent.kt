/*
 * Draws one receiver address row inside a ConstraintLayout scope. With no phone it shows only an
 * add-address prompt; otherwise it places consignee, phone, an optional default label and a
 * one-line address through shared references. The helpers hash is read before the scope is reset
 * and checked afterwards, so onHelpersChanged fires only when the helpers differ after this pass.
 */
package com.velrarix.feature_home.integral

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.compositions.AddressLabelCompose
import com.velrarix.feature_home.order.model.ReceiverData
import unnamed.HelmetTheme

class AddressItemComposeContent(
    private val scope: ConstraintLayoutScope,
    private val outerChanged: Int,
    private val onHelpersChanged: () -> Unit,
    private val data: ReceiverData?
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // When the changed flags report no input change and the composer allows skipping, the
        // whole body is skipped and the earlier output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val hash = scope.helpersHashCode
        // Resetting clears the previous pass's references before new ones are created; the hash
        // read just before it is the baseline for the final check.
        scope.reset()
        // Skip the layout content when the scope is unchanged and recomposition may be skipped
        var scopeChanged = ((outerChanged shr 3) and 0x70) or 8
        if ((scopeChanged and 0xe) == 0) {
            scopeChanged = scopeChanged or (if (composer.changed(scope)) 4 else 2)
        }
        if ((scopeChanged and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Four references are created on every pass, even in the prompt branch, which
            // constrains none of them.
            val (ref0, ref1, ref2, ref3) = scope.createRefs()
            // True when data is null or its phone is null or empty; the prompt is then drawn
            // without constraints.
            if(data?.phone.isNullOrEmpty()){
                composer.startReplaceableGroup(-1370993376)
                Text(
                    text = stringResource(id = R.string.click_add_address),
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                composer.endReplaceableGroup()
            }else{
                // Each branch and the optional label open a replaceable group with its own key, so
                // switching branches replaces the slot contents instead of reusing them.
                composer.startReplaceableGroup(-1370993037)
                Text(
                    text = data?.consignee ?: "",
                    modifier = with(scope) {
                        Modifier.constrainAs(ref0) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                    },
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = data?.phone ?: "",
                    modifier = with(scope) {
                        Modifier.constrainAs(ref1) {
                            top.linkTo(ref0.top)
                            // Phone shares the consignee's top edge and starts 10dp after its end,
                            // so both sit on one line.
                            start.linkTo(ref0.end, margin = 10.dp)
                        }
                    },
                    color = HelmetTheme.colors.textContent,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                composer.startReplaceableGroup(-1370992098)
                // The label is shown unless isDefault is false, and it is chained 10dp after the
                // phone.
                if (data?.isDefault != false) {
                    AddressLabelCompose(
                        stringResource(id = R.string.label_default),
                        modifier = with(scope) {
                            Modifier.constrainAs(
                                ref2,
                                constrainBlock = {
                                    top.linkTo(ref1.top)
                                    start.linkTo(ref1.end, margin = 10.dp)
                                }
                            )
                        }
                    )
                }
                // The group is closed whether or not the label was emitted, so every start call
                // has a matching end.
                composer.endReplaceableGroup()
                Text(
                    text = "${data?.areaName}${data?.address}",
                    modifier = with(scope) {
                        // Placed 6dp under the consignee at the parent's start; with maxLines 1
                        // and ellipsis, a long address is cut to one line.
                        Modifier
                            .constrainAs(
                                ref3,
                                constrainBlock = {
                                    top.linkTo(ref0.bottom, margin = 6.dp)
                                    start.linkTo(parent.start)
                                    width = Dimension.fillToConstraints
                                }
                            )
                    },
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                composer.endReplaceableGroup()
            }
        }
        // Any change in the helpers since the reset is reported to the caller.
        if(hash != scope.helpersHashCode){
            onHelpersChanged()
        }
    }


}
