/*
 * Lays out a receiver address summary inside a ConstraintLayout scope. When there is no data it
 * shows a prompt string. Otherwise it shows the name, the phone and an optional default tag in one
 * row, with the area and address on one ellipsized line below. The phone is placed after the
 * name's end and the tag after the phone's end. The scope's helpers hash is read before resetting,
 * and the caller's callback runs if the hash differs after composition.
 */
package com.velrarix.feature_home.integral

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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

@Composable
fun ConstraintLayoutScope.AddressInfoLayout(
    onHelpersChanged: () -> Unit,
    data: ReceiverData?
) {
    // Read before reset() so the final comparison covers what this composition changed.
    val hash = helpersHashCode

    // All four references are created in every case. The null branch uses none of them, and tagRef
    // is constrained only when the tag is shown.
    reset()
    val (consigneeRef, phoneRef, tagRef, areaRef) = createRefs()

    if (data == null) {
        Text(
            text = stringResource(id = R.string.click_add_address),
            color = HelmetTheme.colors.textContent,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    } else {
        Text(
            text = data.consignee ?: "",
            color = HelmetTheme.colors.textContent,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.constrainAs(consigneeRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
        )

        Text(
            text = data.phone ?: "",
            color = HelmetTheme.colors.textContent,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.constrainAs(phoneRef) {
                start.linkTo(consigneeRef.end, 10.dp)
                top.linkTo(consigneeRef.top)
            }
        )

        // A null isDefault counts as default, so only an explicit false hides the tag.
        if (data.isDefault != false) {
            AddressLabelCompose(
                label = stringResource(id = R.string.label_default),
                modifier = Modifier.constrainAs(tagRef) {
                    start.linkTo(phoneRef.end, 10.dp)
                    top.linkTo(phoneRef.top)
                }
            )
        }

        Text(
            text = data.areaName + data.address,
            color = HelmetTheme.colors.textAffiliated,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.constrainAs(areaRef) {
                // Only the start is linked here, and the line sits 6dp below the consignee name.
                start.linkTo(parent.start)
                top.linkTo(consigneeRef.bottom, 6.dp)
                width = Dimension.fillToConstraints
            }
        )
    }

    // Helper constraints changed during this composition
    if (helpersHashCode != hash) {
        // This runs only when helpersHashCode differs from the value captured before reset().
        // Equal values skip the callback.
        onHelpersChanged()
    }
}
