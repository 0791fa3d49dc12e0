package com.velrarix.feature_home.order

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.velrarix.core_common.base.BaseComponentActivity
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import com.velrarix.feature_home.order.compositions.AddressLabelCompose
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import unnamed.HelmetTheme

/**
 * Shows the selected shipping address as a card, or a prompt when data is null. Tapping anywhere
 * on the card opens the address picker.
 */
@Composable
fun AddressItemCompose(
    activity: BaseComponentActivity,
    data: ShippingAddressData?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                HelmetTheme.colors.bgCard,
                HelmetTheme.shapes.bgCard
            )
            .clickable {
                // Opens the address list in selection mode
                val bundle = Bundle()
                bundle.putBoolean("param_select", true)
                // The picked address comes back to activity tagged with request code 5, so this
                // number must match the activity's result handling.
                ActivityManager.routerResult("/Home/MyShippingAddress", bundle, activity, 5)
            }
            .padding(start = 10.dp, top = 10.dp, end = 14.dp, bottom = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Image(
                painter = ResourceUtils.getPainter(R.drawable.order_ic_location),
                contentDescription = stringResource(R.string.address)
            )
            // Zero width plus weight 1 lets this block take only the space left between the two
            // images, keeping the arrow at the end and letting the address line shorten.
            ConstraintLayout(modifier = Modifier
                .padding(start = 10.dp)
                .width(0.dp)
                .weight(1f)) {
                val (
                    tvName,
                    tvPhone,
                    tvLabel,
                    tvAddress
                ) = createRefs()
                // With no address, a single prompt is shown. It has no constraints, so it sits at
                // the top-start corner, and the card still opens the picker.
                if (data == null) {
                    Text(
                        text = stringResource(R.string.click_add_address),
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                } else {
                    Text(
                        text = data.consignee,
                        modifier = Modifier.constrainAs(tvName) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        text = data.phone,
                        modifier = Modifier.constrainAs(tvPhone) {
                            // Phone sits after the name on the same top line, 10dp apart. The
                            // default label follows the phone the same way.
                            start.linkTo(tvName.end, margin = 10.dp)
                            top.linkTo(tvName.top)
                        },
                        color = HelmetTheme.colors.textContent,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // The label is drawn only for the default address. Otherwise its reference
                    // stays unused and nothing is linked to it.
                    if (data.isDefault()) {
                        AddressLabelCompose(
                            stringResource(R.string.label_default),
                            Modifier.constrainAs(tvLabel) {
                                start.linkTo(tvPhone.end, margin = 10.dp)
                                top.linkTo(tvPhone.top)
                            })
                    }
                    // Area and street are joined with no separator and cut to one line with an
                    // ellipsis.
                    Text(
                        text = data.areaName + data.address,
                        modifier = Modifier.constrainAs(tvAddress) {
                            top.linkTo(tvName.bottom, margin = 6.dp)
                            start.linkTo(parent.start)
                            width = Dimension.fillToConstraints
                        },
                        color = HelmetTheme.colors.textAffiliated,
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Image(
                painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.arrow_right_more),
                contentDescription = ""
            )
        }
    }
}
