/*
 * Builds one HelmetItemText row with the fixed label 发票 and an arrow icon, on the themed card
 * background.
 */
package com.velrarix.feature_home.presell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetItemText
import unnamed.HelmetTheme

/** The invoice row: the chosen invoice name, tapping it calls onClick. */
@Composable
fun PreSellInvoice(nameInvoice: String, onClick: () -> Unit) {
    // Background comes before the horizontal padding, so the card colour also fills the 14dp
    // sides.
    HelmetItemText(
        "发票", nameInvoice,
        Modifier.background(HelmetTheme.colors.bgCard, HelmetTheme.shapes.bgCard).padding(horizontal = 14.dp),
        arrowIcon = true, onClick = onClick
    )
}
