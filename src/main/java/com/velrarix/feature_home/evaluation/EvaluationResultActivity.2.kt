package com.velrarix.feature_home.evaluation

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.core_common.compose.HelmetBorderButton
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.evaluation.model.EvaluationItemModel
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import unnamed.HelmetTheme

/**
 * Renders one row per non-null order item. A null orderItems list or null entries produce no rows.
 */
@Composable
private fun OrderWaitItemCompose(
    model: EvaluationItemModel, type: Int,
    modifier: Modifier = Modifier
) {
    model.orderItems?.forEach { item ->
        item?.let {
            // IntrinsicSize.Min sizes the row to its tallest child's minimum height, so the image
            // and text column stay aligned.
            Row(
                Modifier
                    .padding(top = 12.dp)
                    .height(IntrinsicSize.Min), Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 60dp square matches the fixed 60dp height of the text column beside it.
                HelmetImageSquare(
                    ImageManager.loadImageDefaultPlaceholder(it.thumbnail),
                    60.dp
                )

                // weight(1f) gives the text column all the width left after the image.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(start = 10.dp)
                        .height(60.dp),
                    Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A missing product name shows as an empty title instead of failing.
                    HelmetTextProductTitle(product = it.productName ?: "", maxLines = 1)
                    // Specifications are joined with hyphens, so ["Red", "L"] becomes "Red-L". An
                    // empty list gives empty text.
                    Text(
                        text = it.specificationList.joinToString("-"),
                        color = HelmetTheme.colors.textAffiliated, fontSize = 12.sp
                    )

                    Row(
                        Modifier.fillMaxWidth(),
                        Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only type 1 shows the "评价" button. Every other value, including 0, gets
                        // the "追评" button.
                        if (type == 1) {
                            HelmetBorderButton(
                                "评价",
                                Modifier.width(72.dp),
                                borderColor = HelmetTheme.colors.textPrimary,
                                textColor = HelmetTheme.colors.textPrimary,
                                onClick = {
                                    ActivityManager.router(
                                        "/Home/EditEvaluation",
                                        Bundle().apply {
                                            // The edit screen gets the item under
                                            // "param_parcelable" and the mode under "param_type":
                                            // 1 here, 2 on the follow-up path.
                                            putParcelable("param_parcelable", it)
                                            putInt("param_type", 1)
                                        }
                                    )
                                }
                            )
                        } else {
                            HelmetBorderButton(
                                "追评",
                                Modifier.width(72.dp),
                                borderColor = HelmetTheme.colors.textPrimary,
                                textColor = HelmetTheme.colors.textPrimary, onClick = {
                                    ActivityManager.router(
                                        "/Home/EditEvaluation",
                                        Bundle().apply {
                                            putParcelable("param_parcelable", it)
                                            putInt("param_type", 2)
                                        }
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
