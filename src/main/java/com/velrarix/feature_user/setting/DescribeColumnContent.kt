/*
 * Renders the description section of the feedback form inside a column: a heading, a hint line and
 * a text field bound two-way to the shared describe state. The caller owns that state, so the
 * typed text outlives this composable and can be read wherever else the state is held.
 */
package com.velrarix.feature_user.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetNormalEditCompose
import com.velrarix.core_common.compose.normalEditColors
import unnamed.HelmetTheme

class DescribeColumnContent(
    private val describe: MutableState<String>
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        Text(
            text = "01 问题/建议描述",
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = "请描述具体建议/问题发生的过程，越详细越高效的处理哦～",
            modifier = Modifier.padding(top = 14.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )

        // Each edit writes straight into describe.value, and that change recomposes the field with
        // the new text.
        HelmetNormalEditCompose(
            value = describe.value,
            onValueChange = remember(describe) { { it: String -> describe.value = it } },
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth(),
            hint = "请输入",
            textStyle = TextStyle.Default.copy(
                fontSize = 12.sp
            ),
            colors = normalEditColors(
                backgroundColor = HelmetTheme.colors.bgEditWhite,
            ),
            shape = HelmetTheme.shapes.bgEditRoundedCorner,
            contentPadding = PaddingValues(horizontal = 0.dp)
        )
    }
}
