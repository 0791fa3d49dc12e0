/*
 * Draws a sort option as a tappable row of text followed by a 12dp icon, both chosen from checked.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.HelmetText
import unnamed.HelmetTheme

/** A sort option: its text and the checked or unchecked sort icon; a tap checks it. */
@Composable
fun OptionCompose(
    uncheckedPainter: Painter,
    checkedPainter: Painter,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A tap reports the opposite of checked, so tapping a checked option passes false; the caller
    // decides the new state.
    Row(Modifier.clickable { onCheckedChange(!checked) }, verticalAlignment = Alignment.CenterVertically) {
        // Checked text uses textPrimary, unchecked text uses textContent.
        HelmetText(text, color = if (checked) HelmetTheme.colors.textPrimary else HelmetTheme.colors.textContent)
        // The icon is decorative (null description) and sits 2dp after the text.
        Image(if (checked) checkedPainter else uncheckedPainter, contentDescription = null, Modifier.padding(start = 2.dp).size(12.dp))
    }
}
