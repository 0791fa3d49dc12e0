/*
 * Holds ready-made composable lambdas for the evaluation edit screen: a publish label, a short
 * hint about objective reviews, and a row pairing an edit icon with guidance text. Callers invoke
 * them inside their own layouts, and text colors are read from HelmetTheme.colors each time they
 * compose.
 */
package com.velrarix.feature_home.evaluation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.R
import unnamed.HelmetTheme

object EvaluationEditComposables {
    /**
     * Typed as a RowScope extension, so it can only be invoked from inside a Row's content.
     */
    internal val publishLabel: @Composable
    (RowScope.() -> Unit) = {
        Text(
            text = "发布",
            color = HelmetTheme.colors.textEvaluation,
            fontSize = 16.sp
        )
    }

    internal val objectiveReviewHint: @Composable
    (() -> Unit) = {
        Text(
            text = "客观真实的评价能帮助用户做决策",
            color = HelmetTheme.colors.textEvaluation,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Vertical centering lines up the 20dp icon with the 12sp text beside it.
     */
    internal val editHintRow: @Composable
    (() -> Unit) = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // FillBounds stretches the drawable to exactly 20dp by 20dp, whatever its own aspect
            // ratio.
            Image(
                painter = ResourceUtils.getPainter(R.drawable.evaluation_ic_edit),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.FillBounds
            )
            // Start padding leaves a 10dp gap between the icon and the text.
            Text(
                text = "从多个角度评价宝贝，可以帮助更多想买的人",
                modifier = Modifier.padding(start = 10.dp),
                color = HelmetTheme.colors.textAffiliated,
                fontSize = 12.sp
            )
        }
    }
}
