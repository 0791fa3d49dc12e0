/*
 * Draws one shipping address row as a composable lambda object run inside a ConstraintLayout
 * scope. The row holds a location icon, the consignee and phone side by side, an optional default
 * label, a one-line ellipsized address below them and an optional edit arrow at the right. Each
 * invocation decides from its flags whether to skip, resets the scope and builds the constrained
 * children. Afterwards it compares the scope's helper hash from before and after and calls
 * onHelpersChanged when the hash moved. Most children are positioned relative to nameRef, so
 * moving the name shifts them too.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.Image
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

import com.velrarix.core_common.compose.ImageTextCompose
import com.velrarix.core_common.compose.UnitPosition
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.compositions.AddressLabelCompose
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData

import unnamed.HelmetTheme

internal class NormalAddressConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val changedBits: Int,
    private val onHelpersChanged: () -> Unit,
    private val data: ShippingAddressData,
    private val canChange: Boolean
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The group is recomposed when the masked flags, xor 2, are non-zero or the composer is
        // not skipping; otherwise the whole group is skipped.
        if ((flags and 11 xor 2) != 0 || !composer.skipping) {
            // The hash is captured before reset so that helper changes made during this pass show
            // up in the final comparison.
            val referenceHashCode = scope.helpersHashCode
            // Clears the references and helpers from the previous pass so that createRefs starts
            // fresh.
            scope.reset()
            // For example, changedBits = 0 gives 0 or 8 = 8. Since 8 and 14 = 8 is non-zero, the
            // next step keeps 8, and 8 and 91 = 8 ≠ 18 lets the body run.
            val childChangedBits = changedBits shr 3 and 112 or 8
            // When those low bits are empty, they are filled with 4 if composer.changed(scope)
            // reports a change, or 2 if it does not.
            val changed = if (childChangedBits and 14 == 0) childChangedBits or if (composer.changed(scope)) 4 else 2 else childChangedBits
            // The child content is skipped only when the masked value equals 18 and the composer
            // is skipping.
            if (changed and 91 != 18 || !composer.skipping) {
                with(scope) {
                    // All six references are created on every pass, even when the tag or edit
                    // child is not emitted.
                    val (imgRef, nameRef, peoplePhoneRef, tagRef, addressRef, modifyRef) = createRefs()
                    Image(
                        painter = ResourceUtils.getPainter(R.drawable.order_ic_location_user),
                        contentDescription = stringResource(R.string.address),
                        modifier = constrainAs(Modifier, imgRef) {
                            start.linkTo(parent.start)
                            // The icon aligns its top with the name rather than with the parent,
                            // so it follows the name's 11.dp top margin.
                            top.linkTo(nameRef.top)
                        }
                    )
                    Text(
                        text = data.consignee,
                        color = HelmetTheme.colors.textContent,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 13.sp,
                        modifier = constrainAs(Modifier, nameRef) {
                            start.linkTo(imgRef.end, 8.dp)
                            top.linkTo(parent.top, 11.dp)
                        }
                    )
                    Text(
                        text = data.phone,
                        color = HelmetTheme.colors.textContent,
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 13.sp,
                        modifier = constrainAs(Modifier, peoplePhoneRef) {
                            // Linking both top and bottom to the name centers the phone vertically
                            // on the name's line.
                            start.linkTo(nameRef.end, 7.dp)
                            top.linkTo(nameRef.top)
                            bottom.linkTo(nameRef.bottom)
                        }
                    )
                    // The label is emitted only for the default address. It sits 3.dp after the
                    // phone and is inset 1.5.dp from the phone's top and bottom.
                    if (data.isDefault) {
                        AddressLabelCompose(
                            text = stringResource(R.string.label_default),
                            modifier = constrainAs(Modifier, tagRef) {
                                start.linkTo(peoplePhoneRef.end, 3.dp)
                                top.linkTo(peoplePhoneRef.top, 1.5.dp)
                                bottom.linkTo(peoplePhoneRef.bottom, 1.5.dp)
                            }
                        )
                    }
                    // The address starts under the name, not the icon, and stops 80.dp short of
                    // the parent end. fillToConstraints makes the single-line ellipsis cut at that
                    // bound.
                    Text(
                        text = "地址：${data.areaName}${data.address}",
                        color = HelmetTheme.colors.textAffiliated,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = constrainAs(Modifier, addressRef) {
                            start.linkTo(nameRef.start)
                            top.linkTo(nameRef.bottom, 5.dp)
                            // This bottom link gives the row its 7.dp bottom margin.
                            bottom.linkTo(parent.bottom, 7.dp)
                            end.linkTo(parent.end, 80.dp)
                            width = Dimension.fillToConstraints
                        }
                    )
                    // The edit arrow appears only when canChange is true. It is centered between
                    // the name's top and the parent's bottom, 17.dp from the end, inside the space
                    // the address leaves free.
                    if (canChange) {
                        ImageTextCompose(
                            painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                            contentDesc = "修改",
                            textPadding = 10.dp,
                            textSize = 12.sp,
                            unitPosition = UnitPosition.AFTER,
                            modifier = constrainAs(Modifier, modifyRef) {
                                top.linkTo(nameRef.top)
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end, 17.dp)
                            }
                        )
                    }
                }
            } else composer.skipToGroupEnd()
            // Helpers added or removed during composition require a new measure pass
            if (scope.helpersHashCode != referenceHashCode) onHelpersChanged()
        } else composer.skipToGroupEnd()
    }
}
