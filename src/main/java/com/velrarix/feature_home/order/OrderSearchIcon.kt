/*
 * Draws the search icon as a fixed 15dp square image; the drawable comes from core_common's R, so
 * the ic_search resource must exist in that module, not in feature_home.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.R
import com.velrarix.core_common.utils.ResourceUtils

internal val orderSearchIcon: @Composable () -> Unit = {
    Image(
        painter = ResourceUtils.getPainter(R.drawable.ic_search),
        contentDescription = "",
        modifier = Modifier.size(15.dp)
    )
}
