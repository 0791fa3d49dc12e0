/*
 * Renders a full-width column on the themed card background and shape, choosing its text by
 * whether an address was passed in.
 */
package com.velrarix.feature_home.presell

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.R
import com.velrarix.feature_home.shippingAddress.model.ShippingAddressData
import unnamed.HelmetTheme

/**
 * The delivery address card: consignee, phone and address, or the add-address prompt when there is
 * none. Tapping it calls onClick (the address picker).
 */
@Composable
fun MAddress(mAddress: ShippingAddressData?, onClick: () -> Unit) {
    // clickable sits before padding, so the padded 14dp border is part of the tap area too.
    Column(
        Modifier
            .fillMaxWidth()
            .background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard)
            .clickable(onClick = onClick)
            .padding(14.dp)
    ) {
        // Null shows one smaller 12sp line instead of the two-line layout.
        if (mAddress == null) {
            Text(stringResource(R.string.click_add_address), color = HelmetTheme.colors.textContent, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        } else {
            // Two spaces separate the fields: consignee "A" and phone "123" show as "A  123".
            Text("${mAddress.consignee}  ${mAddress.phone}", color = HelmetTheme.colors.textContent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(mAddress.areaName + mAddress.address, Modifier.padding(top = 6.dp), color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp)
        }
    }
}
