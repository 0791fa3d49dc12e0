package com.velrarix.feature_work.devices.applicator.record

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.common_tools.utils.ResourcesUtils

import unnamed.HelmetTheme

/**
 * Draws one rule entry: an orange dot and bold title, body text beneath, then a divider. titleId
 * and textId are string resource ids resolved through ResourcesUtils.
 */
@Composable
fun OrangeDotText(titleId: Int, textId: Int, isHideDivider: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Corner radius 5dp is half the 10dp size, so the dot renders as a circle.
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(Color(0xFFFE5C00), shape = RoundedCornerShape(5.dp))
            )
            Text(
                text = ResourcesUtils.getString(titleId),
                modifier = Modifier.padding(start = 8.dp),
                color = HelmetTheme.colors.textWhite,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
        }
        Text(
            text = ResourcesUtils.getString(textId),
            modifier = Modifier.padding(top = 8.dp),
            color = Color(0xFFECECEC),
            fontSize = 14.sp
        )
        // Hiding sets an ARGB color of 0 (zero alpha) rather than removing the Divider, so every
        // entry keeps the same height and spacing.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 13.dp),
            color = Color(if (isHideDivider) 0x0L else 0x99666666)
        )

    }
}
