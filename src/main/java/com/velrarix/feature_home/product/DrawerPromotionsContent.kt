package com.velrarix.feature_home.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.HelmetPrimaryButton

/**
 * Confirm button, fixed at 260x44 dp with 10 dp vertical padding, centered across the full width.
 */
@Composable
internal fun DrawerPromotionsContent(onClickClose: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
        content = {
            HelmetPrimaryButton(
                text = "确定",
                modifier = Modifier.align(Alignment.Center)
                    .padding(vertical = 10.dp)
                    .size(width = 260.dp, height = 44.dp)
            ) {
                // Tapping only forwards to the close callback.
                onClickClose()
            }
        })
}
